package pl.edu.sybeto.synat.api.application;

import pl.edu.sybeto.synat.api.services.registry.ServiceRegistryFacade;
import pl.edu.sybeto.synat.common.ResourcesValidationResult;

/**
 * Component managing schemas related to given application like database schema,
 * solr index configuration or solr index schema.
 * 
 * 
 */
public interface ApplicationSchemaManager {

    /**
     * Perform final initialization of the schema of services bound to application.
     * 
     * @param factory service registry
     * @param configuration application configuration
     */
    void initializeSchema(ServiceRegistryFacade factory, ApplicationConfiguration configuration);

    /**
     * Perform upgrades of the schema of services bound to application to bring them to the version expected by the current
     * version of application.
     * 
     * @param factory service registry
     * @param configuration application configuration
     */
    void upgradeSchema(ServiceRegistryFacade factory, ApplicationConfiguration configuration);
    
    /**
     * Validate schema of services bound to the application. The validation is used to confirm that
     * schemas version are compatible with the given application version. 
     * 
     * @param factory service registry
     * @param configuration application configuration
     * @return result of the validation
     */
    ResourcesValidationResult validateSchema(ServiceRegistryFacade factory, ApplicationConfiguration configuration);
    
    /**
     * Remove the schema of services bound to application
     * 
     * @param factory service registry
     * @param configuration application configuration
     */
    void dropSchema(ServiceRegistryFacade factory, ApplicationConfiguration configuration);

}
