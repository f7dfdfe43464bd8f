/*
 * Mutable bean that pairs an application's name with the ApplicationSchemaManager that
 * initializes, upgrades, validates and drops the schemas of its bound services. Both fields start
 * null.
 */
package pl.edu.sybeto.synat.api.application;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Basic information about application. 
 * 
 */
public class ApplicationDescriptor {
    String applicationName;
    ApplicationSchemaManager schemaManager;
    
    public String getApplicationName() {
        return applicationName;
    }
    
    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }



    public ApplicationSchemaManager getSchemaManager() {
        return schemaManager;
    }



    public void setSchemaManager(ApplicationSchemaManager schemaManager) {
        this.schemaManager = schemaManager;
    }



    @Override
    public String toString() {
        // reflectionToString prints every field, so the schema manager appears through its own
        // toString.
        return ToStringBuilder.reflectionToString(this);
    }
}
