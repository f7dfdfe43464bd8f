/*
 * Holds the registry record of one service as a serializable JAXB root bean: its identifiers,
 * type, version, a protocol-keyed feature map and a list of connection locations. The no-argument
 * constructor leaves everything unset except an empty feature map, as deserialization and XML
 * binding need. The LocalService constructor copies the id, type and version and starts with an
 * empty location list. Getters hand back the stored collections themselves, so changes made
 * through them change this descriptor.
 */
package pl.edu.sybeto.synat.api.services.registry.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

import pl.edu.sybeto.synat.api.services.LocalService;

/**
 * Service descriptor record containing information about service.
 * 
 * 
 */
@XmlRootElement
public class ServiceDescriptor implements Serializable {

    private static final long serialVersionUID = 9056094767679081641L;

    /**
     * Set only through its setter; both constructors leave it null.
     */
    private String globalId;
    
    private String serviceId;

    /**
     * Service type identifier, the same as in ServiceConfiguration
     */
    private String type;
    
    private String version;
    
    /**
     * Map where key is a protocol name.
     */
    private Map<String, String> features = new HashMap<String, String>();
    
    /**
     * Stays null after the no-argument constructor until a setter or binding fills it, so callers
     * must check for null before adding locations.
     */
    private List<ConnectionDescriptor> serviceLocations;

    public ServiceDescriptor() {
    }
    
    public ServiceDescriptor(LocalService service) {
        this();
        this.serviceId = service.getServiceId();
        this.type = service.getServiceType();
        this.version = service.getVersion();
        // features are not filled from the local service
        this.serviceLocations = new ArrayList<ConnectionDescriptor>();
    }

    public String getServiceId() {
        return serviceId;
    }
    
    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public Map<String, String> getFeatures() {
        return features;
    }

    public List<ConnectionDescriptor> getServiceLocations() {
        return serviceLocations;
    }

    public String getGlobalId() {
        return globalId;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Replaces the whole map, and null is accepted, so the initial empty map is not guaranteed.
     */
    public void setFeatures(Map<String, String> features) {
        this.features = features;
    }

    public void setServiceLocations(List<ConnectionDescriptor> serviceLocations) {
        this.serviceLocations = serviceLocations;
    }

    @Override
    public String toString() {
        // Reflection prints every field, including the contents of both collections.
        return ToStringBuilder.reflectionToString(this);
    }

}
