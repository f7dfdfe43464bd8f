package pl.edu.sybeto.synat.api.services;

import org.apache.commons.lang.StringUtils;

import pl.edu.sybeto.synat.events.EventBus;

/**
 * Class abstract-implementation for all the services.
 */
public abstract class ServiceBase implements LocalService {
    
    /**
     * Stays null until setServiceId is called; getServiceId returns null before that.
     */
    String serviceId = null;
    final String serviceType;
    final String version;
    EventBus eventBus;
    
    /**
     * Base constructor of {@link ServiceBase}. Fields initialization.
     * 
     * @param serviceType
     *            type of the service
     * @param version
     *            version of this service
     */
    protected ServiceBase(String serviceType, String version) {
        this.serviceType = serviceType;
        this.version = version;
    }
    
    /**
     * Sets event bus.
     * 
     * @param eventBus
     *            event bus
     */
    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }
    
    @Override
    public final String getServiceId() {
        return serviceId;
    }
    
    @Override
    public final void setServiceId(String serviceId) {
        // Once a non-empty id is stored, every further call throws, even with the same id. A null
        // or empty id can still be overwritten.
        if (StringUtils.isNotEmpty(this.serviceId)) {
            throw new IllegalArgumentException("serviceId can be defined only once.");
        }
        this.serviceId = serviceId;
    }
    
    @Override
    public final String getServiceType() {
        return serviceType;
    }
    
    @Override
    public String toString() {
        return "Service [id=" + serviceId + ", type=" + serviceType + "]";
    }
    
    @Override
    public final String getVersion() {
        return version;
    }
    
    /**
     * Null until setEventBus is called; subclasses must handle that case.
     */
    protected EventBus getEventBus() {
        return eventBus;
    }
    
}
