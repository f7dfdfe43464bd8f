package pl.edu.sybeto.synat.api.services;

/**
 * State of a service.
 * 
 */
public enum ServiceState {

    /**
     * These are the only values a service state can take.
     */
    RUNNING, STOPPED;

}
