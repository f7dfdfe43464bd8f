/*
 * Holds one settings parameter of a service definition. XmlAccessType.FIELD makes JAXB write the
 * private fields directly, each bound to an element of the same name, so the class needs no
 * setters and its values only change through unmarshalling.
 */
package pl.edu.sybeto.synat.api.services.definition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Domain object representing service settings parameter, read from the <code>property</code>
 * elements of a service definition.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ServicePropertyImpl implements ServiceProperty {

	private static final long serialVersionUID = 5207795442093493180L;

	private String name;

	private String description;

	private String type;

	private String defaultValue;

	/**
	 * A primitive, so a property whose XML has no required element reads as false.
	 */
	private boolean required;

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public String getDefaultValue() {
		return defaultValue;
	}

	@Override
	public boolean isRequired() {
		return required;
	}

	@Override
	public String toString() {
		return "ServicePropertyImpl [name=" + name + ", description=" + description + ", type=" + type + ", defaultValue=" + defaultValue
		        + ", required=" + required + "]";
	}

}
