/*
 * Serializable JAXB bean holding one service instance's configuration as string key/value
 * properties plus a local-service flag. clone gives a copy with its own property map, so edits to
 * either side stay apart.
 */
package pl.edu.sybeto.synat.api.services.container.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Class defines parameters used for cofiguring instance of given service type.
 *
 *
 */
@XmlRootElement
public class ServiceInstance implements Serializable, Cloneable{
	
	private static final long serialVersionUID = 4940430952647681110L;
	
	/**
	 * Starts as an empty HashMap; getProperties hands out this same map, so callers may edit it in
	 * place.
	 */
	private Map<String,String> properties = new HashMap<String, String>();
	
	/**
	 * Defaults to false.
	 */
	private boolean localService;

	public Map<String,String> getProperties()
	{
		return properties;
	}

	public void setProperties(Map<String,String> properties)
	{
		this.properties = properties;
	}


	public boolean isLocalService()
	{
		return localService;
	}

	public void setLocalService(boolean localService)
	{
		this.localService = localService;
	}

	@Override
	public String toString()
	{
		return "ServiceInstance [properties=" + properties + ", localService=" + localService + "]";
	}

	@Override
	public ServiceInstance clone() {
		ServiceInstance clone = new ServiceInstance();
		
		clone.setLocalService(localService);
		// Copies the entries into a new HashMap so property edits on the clone don't reach this
		// instance; keys and values are immutable strings and can be shared.
		clone.setProperties(new HashMap<String, String>(properties));
		
		return clone;
	}
	
	
	
}
