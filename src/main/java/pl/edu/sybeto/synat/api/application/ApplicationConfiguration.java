/*
 * Holds the settings of one application as a plain mutable bean: a descriptor with its name and
 * schema manager, a map of service bindings, and a configuration node for the bound services. Each
 * getter returns the stored reference as it is, and each setter replaces it. All three fields stay
 * null until a setter or code in the same package assigns them.
 */
package pl.edu.sybeto.synat.api.application;

import java.util.Map;

import pl.edu.sybeto.synat.api.services.configuration.ConfigurationNode;

/**
 * Represents application configuration from configuration file.
 * 
 */
public class ApplicationConfiguration {
    /**
     * Basic information about application.
     */
    ApplicationDescriptor applicationDescriptor;

    /**
     * Names of services bound to this application.
     */
    Map<String, String> serviceBindings;

    /**
     * Configurations of services bound to this application. 
     */
    ConfigurationNode servicesConfiguration;
    
    public Map<String, String> getServiceBindings() {
        return serviceBindings;
    }
    
    /**
     * Stores the caller's map itself, so later changes to that map show through
     * getServiceBindings.
     */
    public void setServiceBindings(Map<String, String> serviceBindings) {
        this.serviceBindings = serviceBindings;
    }
    
    
    public ApplicationDescriptor getApplicationDescriptor() {
        return applicationDescriptor;
    }
    
    public void setApplicationDescriptor(ApplicationDescriptor applicationDescriptor) {
        this.applicationDescriptor = applicationDescriptor;
    }



    public ConfigurationNode getServicesConfiguration() {
        return servicesConfiguration;
    }



    public void setServicesConfiguration(ConfigurationNode servicesConfiguration) {
        this.servicesConfiguration = servicesConfiguration;
    }

}
