/*
 * JAXB root element and serializable bean that holds a whole list of service deployments together
 * with a Date timestamp. It only stores and returns both fields and adds no checks of its own.
 */
package pl.edu.sybeto.synat.api.services.container.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class DeploymentConfiguration implements Serializable
{
	private static final long serialVersionUID = -6784186523335602749L;

	private List<ServiceDeployment> services;
	
	private Date configurationTimestamp;

	/**
	 * Returns the stored list itself, so changes made through it reach this object; null until
	 * setServices is called.
	 */
	public List<ServiceDeployment> getServices()
	{
		return services;
	}

	public void setServices(List<ServiceDeployment> services)
	{
		this.services = services;
	}

	public Date getConfigurationTimestamp() {
		return configurationTimestamp;
	}

	public void setConfigurationTimestamp(Date configurationTimestamp) {
		this.configurationTimestamp = configurationTimestamp;
	}
	
	
}
