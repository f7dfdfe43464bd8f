package pl.edu.sybeto.synat.api.services;

/**
 * Component that manages the services of a container.
 * 
 */
public interface ServiceManager {

}
