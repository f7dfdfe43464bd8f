package pl.edu.sybeto.synat.api.services.container.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Link of a deployed service to another service.
 */
@XmlRootElement
public class ServiceAccess implements Serializable, Cloneable
{
	private static final long serialVersionUID = -3361467297437525437L;

	@Override
	public ServiceAccess clone() {
		// The class holds no fields, so a new object is a complete and distinct copy.
		return new ServiceAccess();
	}

}
