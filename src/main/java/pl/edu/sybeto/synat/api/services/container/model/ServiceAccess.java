package pl.edu.sybeto.synat.api.services.container.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Link of a deployed service to another service: the service it uses and the protocol it reaches
 * that service by.
 */
@XmlRootElement
public class ServiceAccess implements Serializable, Cloneable
{
	private static final long serialVersionUID = -3361467297437525437L;

	private String serviceId;

	private String protocol;

	public String getServiceId()
	{
		return serviceId;
	}

	public void setServiceId(String serviceId)
	{
		this.serviceId = serviceId;
	}

	public String getProtocol()
	{
		return protocol;
	}

	public void setProtocol(String protocol)
	{
		this.protocol = protocol;
	}

	@Override
	public String toString()
	{
		return "ServiceAccess [serviceId=" + serviceId + ", protocol=" + protocol + "]";
	}

	@Override
	public ServiceAccess clone() {
		ServiceAccess clone = new ServiceAccess();

		clone.setServiceId(serviceId);
		clone.setProtocol(protocol);

		return clone;
	}

}
