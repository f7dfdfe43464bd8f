package pl.edu.sybeto.synat.api.services.container.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Outcome of a service deployment made by the container.
 */
@XmlRootElement
public class DeploymentResult implements Serializable
{
	/**
	 * Kept fixed so serialized results stay readable after compatible class changes.
	 */
	private static final long serialVersionUID = 2471150375470396182L;

}
