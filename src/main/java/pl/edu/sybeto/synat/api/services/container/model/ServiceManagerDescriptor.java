package pl.edu.sybeto.synat.api.services.container.model;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

import pl.edu.sybeto.synat.api.services.registry.model.ConnectionDescriptor;

/**
 * JAXB root bean pairing a manager type string with a list of ConnectionDescriptor locations. Both
 * fields start null and are returned as stored. toString prints every field by reflection through
 * Commons Lang ToStringBuilder.
 */
@XmlRootElement
public class ServiceManagerDescriptor implements Serializable {
	private static final long serialVersionUID = 4034093782954844907L;

	private String managerType;

	private List<ConnectionDescriptor> serviceLocations;

	/**
	 * Returns the list itself, so edits through it change this descriptor.
	 */
	public List<ConnectionDescriptor> getServiceLocations() {
		return serviceLocations;
	}

	public String getManagerType() {
		return managerType;
	}

	public void setManagerType(String managerType) {
		this.managerType = managerType;
	}

	public void setServiceLocations(List<ConnectionDescriptor> serviceLocations) {
		this.serviceLocations = serviceLocations;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
}
