package pl.edu.sybeto.synat.api.services.container.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

import pl.edu.sybeto.synat.api.services.ServiceState;
import pl.edu.sybeto.synat.api.services.registry.model.ServiceDescriptor;

/**
 * JAXB root bean bundling a registry ServiceDescriptor with a ServiceState and an array of manager
 * descriptors. The two-argument constructor fills descriptor and state, while the manager
 * descriptors stay null until setManagerDescriptors is called. toString lists every field by
 * reflection through Commons Lang.
 */
@XmlRootElement
public class ServiceInformation implements Serializable {

	private static final long serialVersionUID = 4330630561656710389L;

	private ServiceDescriptor descriptor;
	
	private ServiceState state;

	private ServiceManagerDescriptor[] managerDescriptors;
	
	/**
	 * No-argument constructor, which JAXB needs to create the object when reading XML; every field
	 * stays null.
	 */
	public ServiceInformation() {
	}
	public ServiceInformation(ServiceDescriptor descriptor, ServiceState state) {
		this.descriptor = descriptor;
		this.state = state;
	}

	public ServiceDescriptor getDescriptor() {
		return descriptor;
	}

	public ServiceState getState() {
		return state;
	}

	public void setDescriptor(ServiceDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public void setState(ServiceState state) {
		this.state = state;
	}

	/**
	 * Returns the stored array itself, not a copy, so element changes made by callers reach this
	 * object.
	 */
	public ServiceManagerDescriptor[] getManagerDescriptors() {
		return managerDescriptors;
	}

	public void setManagerDescriptors(ServiceManagerDescriptor[] managerDescriptors) {
		this.managerDescriptors = managerDescriptors;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

}
