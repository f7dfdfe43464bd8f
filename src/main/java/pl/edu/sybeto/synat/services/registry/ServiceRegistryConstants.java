package pl.edu.sybeto.synat.services.registry;

/**
 * Constants for {@link StandardServiceRegistry} and other service registry implementations
 * 
 *
 */
public interface ServiceRegistryConstants {

    /**
     * Identificator of protocol of HTTP invoker
     */
    String SERVICE_PROTOCOL_HTTPINVOKER = "httpinvoker";

    /**
     * Identificator of local protocol - service is invoked as simple stateless service, local access only 
     */
    String SERVICE_PROTOCOL_LOCAL = "local";

    /**
     * Identificatior of RESTFull HTTP protocol 
     */
    String SERVICE_PROTOCOL_REST = "rest";
  
    /**
     * Identificator of protocol of RMI invoker
     */
    String SERVICE_PROTOCOL_RMI = "rmi";

    /**
     * Identificator of Hessian invoker
     *
     */
    String SERVICE_PROTOCOL_HESSIAN = "hessian";

    /**
     * Identificator of JMS protocol
     */
    String SERVICE_PROTOCOL_JMS = "jms";
    
   
    /**
     * All known service protocols
     */
    String[] ALL_KNOWN_SERVICE_PROTOCOLS = {
            SERVICE_PROTOCOL_HTTPINVOKER, SERVICE_PROTOCOL_LOCAL, SERVICE_PROTOCOL_REST, SERVICE_PROTOCOL_RMI,
            SERVICE_PROTOCOL_HESSIAN, SERVICE_PROTOCOL_JMS
    };
    
}
