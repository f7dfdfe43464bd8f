package pl.edu.sybeto.synat.api.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An annotation that can be used to inject references to a remote service
 * instead of setters and constructors.
 * <p />
 * Annotation can be applied to any variable in component (class annotated with
 * one of Spring stereotypes). To receive the service reference from Service
 * Registry, Spring has to know that the field has to be populated. It can be
 * done by one of:
 * <ul>
 * <li>using {@code <context:annotation-config>} element in Spring config,</li>
 * <li>using {@code <context:component-scan>} in Spring config,</li>
 * <li>annotating component or var with {@code @Autowired} annotation,</li>
 * <li>manually registering {@link ServiceRefAnnotationPostProcessor} bean in
 * Spring config.</li>
 * </ul>
 * Note that only one method is needed if <code>@SynatServiceRef</code> are
 * used. It is suggested to use
 * <code>&lt;context:annotation-config&gt;</code> and declare all used
 * components manually (and not by component-scan).</p>
 * <p>
 * Spring injection does not allow to start services without any reference
 * injected, so it is encouraged to use {@link DynamicServiceRef} that will be
 * automatically updated when the service will be started or stopped.
 * </p>
 * 
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SynatServiceRefFactory {

    /**
     * Service ID to search in service registry.
     * 
     * @return Service ID.
     */
    String serviceId();
    
    /**
     * Optional list of acceptable protocol.
     * 
     * @return An array of protocols, first being the most preferred.
     */
    String[] acceptableProtocols() default {};
    
    /**
     * Interface of the referenced service.
     * 
     * @return Interface of a service.
     */
    Class<?> serviceInterface();
    
}
