package pl.edu.sybeto.synat.api.services.definition;

import java.io.Serializable;

/**
 * Domain object representing service settings parameter.
 * <br />Parameters are required to introspectively deploy appropriate instance 
 * of service implementation in container.
 * 
 *
 */
public interface ServiceProperty extends Serializable {

	/**
	 * Returns property name.
	 * <br />This name is used only for human use.
	 * 
	 * @return human-readable name.
	 */
	public String getName();
	
	/**
	 * Returns property description.
	 * <br />This description is used only for human use.
	 * 
	 * @return human-readable description.
	 */
	public String getDescription();
	
	/**
	 * Return property type.
	 * <br />Type is used for determining if defined value for service property is valid one.
	 * 
	 * @return property type.
	 */
	public String getType();
	
	/**
	 * Returns default value.
	 * <br />If return value is null or empty, then there must be value defined for container.
	 * 
	 * @return default value.
	 */
	public String getDefaultValue();
	
	/**
	 * Returns property requirement.
	 * <br />If property is required then
	 * there must be either default value or value defined for container.
	 * 
	 * @return true if property is required.
	 */
	public boolean isRequired();
}
