/*
 * BusinessException subtype for failures while loading a service property. Each constructor passes
 * straight to the matching superclass constructor, taking a message pattern with arguments, a
 * cause, both, or nothing.
 */
package pl.edu.sybeto.synat.api.services.definition;

import pl.edu.sybeto.synat.application.exception.BusinessException;

/**
 * Exception thrown if error occured during loading of service property.
 * 
 *
 */
public class ServicePropertyException extends BusinessException {


    private static final long serialVersionUID = 4022473349516320891L;

    public ServicePropertyException() {
        super();
    }

    public ServicePropertyException(String messagePattern, Object ... args) {
        super(messagePattern, args);
    }

    public ServicePropertyException(Throwable cause, String messagePattern, Object ... args) {
        super(cause, messagePattern, args);
    }

    public ServicePropertyException(Throwable cause) {
        super(cause);
    }


}
