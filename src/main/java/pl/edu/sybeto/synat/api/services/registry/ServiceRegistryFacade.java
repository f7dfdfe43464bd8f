package pl.edu.sybeto.synat.api.services.registry;

/**
 * Access point to the services registered in the service registry.
 * 
 */
public interface ServiceRegistryFacade {

}
