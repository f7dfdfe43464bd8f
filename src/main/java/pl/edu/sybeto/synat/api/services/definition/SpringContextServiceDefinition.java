package pl.edu.sybeto.synat.api.services.definition;

/**
 * Definition of service managed by Spring context.
 *
 */
public interface SpringContextServiceDefinition extends ServiceDefinition {

    /**
     * @return path to OSGi context of service
     */
    public String getOsgiContextPath();

    /**
     * @return path to main Spring context
     */
    public String getMainContextPath();

    /**
     * @return bean name of service
     */
    public String getServiceBeanName();

}
