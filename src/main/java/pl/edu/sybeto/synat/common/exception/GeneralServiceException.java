package pl.edu.sybeto.synat.common.exception;

/**
 * This exception indicates error during service work that can not be generalized to container, or remote protocol 
 * error.<br/>
 * It's intended use case is representation of backend errors - without need of exposing internal structure. 
 * 
 * 
 */
public class GeneralServiceException extends ServiceException {

    public GeneralServiceException() {
        super();
    }
    
    /**
     * The pattern and arguments are passed unchanged to ServiceException, which does the
     * formatting.
     */
    public GeneralServiceException(String messagePattern, Object... args) {
        super(messagePattern, args);
    }

    /**
     * The cause comes first so it cannot be taken as one of the format arguments.
     */
    public GeneralServiceException(Throwable cause, String messagePattern, Object... args) {
        super(cause, messagePattern, args);
    }

    public GeneralServiceException(Throwable cause) {
        super(cause);
    }

}
