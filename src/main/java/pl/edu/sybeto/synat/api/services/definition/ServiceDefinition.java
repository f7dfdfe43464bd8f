package pl.edu.sybeto.synat.api.services.definition;

import java.io.Serializable;
import java.util.List;

/**
 * Domain object used for disclosing service type.
 * 
 *
 */
public interface ServiceDefinition extends Serializable {

	/**
	 * Returns service ID.
	 * <br />Once released cannot be changed or recycled, therefore UUIDs can be used as ID.
	 * 
	 * @return service ID.
	 */
	public String getServiceDefinitionId();
	
	/**
	 * Returns service name.
	 * <br />This name is used only for human use.
	 * 
	 * @return human-readable name.
	 */
	public String getName();
	
	/**
	 * Returns service description.
	 * <br />This description is used only for human use.
	 * 
	 * @return human-readable description.
	 */
	public String getDescription();
	
    /**
     * Returns service statefullness information.<br />
     * Information if service stores data locally or across multiple service instances.
     * 
     * @return service statefullness info.
     */
    public boolean isStateful();

	/**
     * Returns service properties.
     * <br />Type definitions are used for describing values of service properties
     * and determining if defined value for service property is valid one.
     * 
     * @return service properties definitions.
     */
	public List<ServiceProperty> getProperties();
	
	/**
	 * Returns main context path used to initialize service.
	 */
	public String getMainContextPath();
	
	/**
	 * Return service interface name.
	 */
	public String getServiceInterfaceName();
	
	/**
	 * Return the name of the service bean in the spring context.
	 */
	public String getServiceBeanName();
}
