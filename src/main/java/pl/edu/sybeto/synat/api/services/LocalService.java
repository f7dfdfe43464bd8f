package pl.edu.sybeto.synat.api.services;

/**
 * Service running in the local container.
 * 
 */
public interface LocalService {

    /**
     * @return identifier of this service instance
     */
    String getServiceId();

    /**
     * Sets identifier of this service instance.
     * 
     * @param serviceId
     *            service identifier
     */
    void setServiceId(String serviceId);

    /**
     * @return type of the service
     */
    String getServiceType();

    /**
     * @return version of the service
     */
    String getVersion();

}
