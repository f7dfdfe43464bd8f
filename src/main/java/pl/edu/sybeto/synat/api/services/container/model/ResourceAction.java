package pl.edu.sybeto.synat.api.services.container.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Types of action which could be performed on particular resources.
 * 
 * 
 */
@XmlRootElement
public enum ResourceAction {
	/**
	 * JAXB binds these by constant name, so renaming a constant changes its XML form.
	 */
	INITIALIZE, UPGRADE, DROP;
}
