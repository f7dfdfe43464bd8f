/*
 * JAXB-mapped, serializable service definition read from a serviceDefinition XML root. Field
 * access means JAXB fills the private fields directly, so element names follow the field names
 * unless an annotation sets them. It answers the ServiceDefinition interface from those fields and
 * hands out the properties as a fresh list. Identity rests only on serviceDefinitionId: two
 * definitions with the same id are equal and hash alike whatever their other fields hold.
 */
package pl.edu.sybeto.synat.api.services.definition;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Domain object representing service type.
 * 
 *
 */
@XmlRootElement(name="serviceDefinition")
@XmlAccessorType(XmlAccessType.FIELD)
public class SpringContextServiceDefinitionImpl implements ServiceDefinition {

	private static final long serialVersionUID = -4874849121505093434L;
	
	private String serviceDefinitionId;
    
    private String name;
    
    private String description;
    
    /**
     * An absent stateful element leaves the primitive at false.
     */
    @XmlElement(defaultValue = "false")
    private boolean stateful;
    
    /**
     * Read from property elements nested inside a properties wrapper; for example, a properties
     * element holding two property children gives a two-entry list. The field starts as an empty
     * list.
     */
    @XmlElementWrapper(name="properties")
    @XmlElement(name="property")
    private List<ServicePropertyImpl> properties = new ArrayList<ServicePropertyImpl>();
    
    private String mainContextPath;
    
    private String serviceBeanName;
    
    private String serviceInterfaceName;

	
    /* (non-Javadoc)
	 * @see pl.edu.sybeto.synat.api.services.definition.ServiceDefinition#getServiceDefinitionId()
	 */
	@Override
	public String getServiceDefinitionId() {
		return serviceDefinitionId;
	}

	public void setServiceDefinitionId(String serviceDefinitionId) {
		this.serviceDefinitionId = serviceDefinitionId;
	}

	/* (non-Javadoc)
	 * @see pl.edu.sybeto.synat.api.services.definition.ServiceDefinition#getName()
	 */
	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/* (non-Javadoc)
	 * @see pl.edu.sybeto.synat.api.services.definition.ServiceDefinition#getDescription()
	 */
	@Override
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
    /* (non-Javadoc)
	 * @see pl.edu.sybeto.synat.api.services.definition.ServiceDefinition#isStateful()
	 */
	@Override
	public boolean isStateful() {
		return stateful;
	}

	public void setStateful(boolean stateful) {
		this.stateful = stateful;
	}

	/* (non-Javadoc)
	 * @see pl.edu.sybeto.synat.api.services.definition.ServiceDefinition#getProperties()
	 */
	@Override
	public List<ServiceProperty> getProperties() {
		// Copies into a new list typed as the interface, since the field's element type differs.
		// Callers can add to or remove from the copy without changing this definition, though the
		// property objects themselves are shared.
		return new ArrayList<ServiceProperty>(properties);
	}

	/**
	 * Stores the given list itself; later getProperties calls copy whatever it holds at that time.
	 */
	public void setProperties(List<ServicePropertyImpl> properties) {
		this.properties = properties;
	}

	/* (non-Javadoc)
	 * @see pl.edu.sybeto.synat.api.services.definition.ServiceDefinition#getServiceInterfaceName()
	 */
	@Override
	public String getServiceInterfaceName() {
		return serviceInterfaceName;
	}

	public void setServiceInterfaceName(String serviceInterfaceName) {
		this.serviceInterfaceName = serviceInterfaceName;
	}

	@Override
	public int hashCode() {
		// Only the id feeds the hash, matching equals; a null id hashes to 31 (31 * 1 + 0).
		final int prime = 31;
		int result = 1;
		result = prime * result + ((serviceDefinitionId == null) ? 0 : serviceDefinitionId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares exact classes, so a subclass instance never equals this class even with the
		// same id.
		if (getClass() != obj.getClass())
			return false;
		SpringContextServiceDefinitionImpl other = (SpringContextServiceDefinitionImpl) obj;
		// Two null ids count as equal.
		if (serviceDefinitionId == null) {
			if (other.serviceDefinitionId != null)
				return false;
		} else if (!serviceDefinitionId.equals(other.serviceDefinitionId))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Unlike equals, this text lists every field.
		return "SpringContextServiceDefinitionImpl [serviceDefinitionId=" + serviceDefinitionId + ", name=" + name + ", description=" + description
		        + ", stateful=" + stateful + ", properties=" + properties + ", mainContextPath=" + mainContextPath + ", serviceBeanName="
		        + serviceBeanName + ", serviceInterfaceName=" + serviceInterfaceName + "]";
	}

    
	@Override
	public String getMainContextPath() {
		return mainContextPath;
	}

	@Override
	public String getServiceBeanName() {
		return serviceBeanName;
	}

	public void setMainContextPath(String mainContextPath) {
		this.mainContextPath = mainContextPath;
	}

	public void setServiceBeanName(String serviceBeanName) {
		this.serviceBeanName = serviceBeanName;
	}
	
}
