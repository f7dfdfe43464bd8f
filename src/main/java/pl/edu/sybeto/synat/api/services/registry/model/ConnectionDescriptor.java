package pl.edu.sybeto.synat.api.services.registry.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Connection point at which a service can be reached.
 * 
 */
@XmlRootElement
public class ConnectionDescriptor implements Serializable {

    /**
     * Kept fixed so serialized descriptors stay readable after compatible class changes.
     */
    private static final long serialVersionUID = -1480395539612851206L;

}
