/*
 * Serializable JAXB bean that carries one service deployment: bundle, definition and service
 * identifiers, an instance configuration, a list of access entries and an integer priority. Its
 * clone shares the immutable identifier strings and priority. It rebuilds the instance and each
 * access through their own clone methods, and keeps a null instance or list as null, so the copy
 * can be changed without touching the source.
 */
package pl.edu.sybeto.synat.api.services.container.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Class defines structure used for exchanging between repository and container. It contains all parameters necessary to launch and configure
 * a service instance in container and to link it with other services.<br/>
 * Deployment is a part of whole container configuration.
 *
 *
 */
@XmlRootElement
public class ServiceDeployment implements Serializable, Cloneable
{
	private static final long serialVersionUID = 3250690511950540926L;
	
	/**
	 * Priority every new deployment starts with until setServicePriority replaces it.
	 */
	public static final Integer DEFAULT_PRIORITY = 0;

	private String bundleId;
	
	private String serviceDefinitionId;
	
	private String serviceId;
	
	private ServiceInstance serviceInstance;
	
	/**
	 * Starts as an empty list, so a fresh deployment has no accesses rather than null.
	 * setServiceAccesses may still store null, which clone keeps as null.
	 */
	private List<ServiceAccess> serviceAccesses = new ArrayList<ServiceAccess>();
	
	/**
	 * Defaults to DEFAULT_PRIORITY, so a deployment with no priority set reports 0.
	 */
	private Integer servicePriority = DEFAULT_PRIORITY;

	public List<ServiceAccess> getServiceAccesses()
	{
		return serviceAccesses;
	}

	public void setServiceAccesses(List<ServiceAccess> serviceAccesses)
	{
		this.serviceAccesses = serviceAccesses;
	}

	public String getBundleId()
	{
		return bundleId;
	}

	public void setBundleId(String bundleId)
	{
		this.bundleId = bundleId;
	}

	public String getServiceDefinitionId()
	{
		return serviceDefinitionId;
	}

	public void setServiceDefinitionId(String serviceDefinitionId)
	{
		this.serviceDefinitionId = serviceDefinitionId;
	}

	public String getServiceId()
	{
		return serviceId;
	}

	public void setServiceId(String serviceId)
	{
		this.serviceId = serviceId;
	}

	public ServiceInstance getServiceInstance()
	{
		return serviceInstance;
	}

	public void setServiceInstance(ServiceInstance serviceInstance)
	{
		this.serviceInstance = serviceInstance;
	}

	@Override
	public String toString()
	{
		// The priority is left out of this text.
		return "ServiceDeployment [bundleId=" + bundleId + ", serviceDefinitionId=" + serviceDefinitionId + ", serviceId=" + serviceId
		        + ", serviceInstance=" + serviceInstance + ", serviceAccesses=" + serviceAccesses + "]";
	}

	public void setServicePriority(Integer servicePriority)
	{
		this.servicePriority = servicePriority;
	}

	public Integer getServicePriority() {
		return servicePriority;
	}

	@Override
	public ServiceDeployment clone() {
		// Built through the constructor and setters rather than super.clone(), so each field
		// default is overwritten one by one below.
		ServiceDeployment clone = new ServiceDeployment();
		
		clone.setBundleId(bundleId);
		clone.setServiceDefinitionId(serviceDefinitionId);
		clone.setServiceId(serviceId);
		// A null instance stays null; otherwise ServiceInstance.clone gives a copy with its own
		// property map.
		clone.setServiceInstance(serviceInstance == null ? null : serviceInstance.clone());
		List<ServiceAccess> cloneAccesses;
		
		if (serviceAccesses == null) {
			cloneAccesses = null;
		} else {
			// The new list is sized to the source and filled with clones of each access in the
			// same order, so edits to the copied list or its accesses don't reach this deployment.
			cloneAccesses = new ArrayList<ServiceAccess>(serviceAccesses.size());
			
			for (ServiceAccess access : serviceAccesses) {
				cloneAccesses.add(access.clone());
			}
		}
		
		clone.setServiceAccesses(cloneAccesses);
		// Integer is immutable, so sharing the reference is enough.
		clone.setServicePriority(getServicePriority());
		
		return clone;
	}
	
	
}
