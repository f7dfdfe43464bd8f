package pl.edu.sybeto.synat.api.services.index.exception.internal;

/**
 * Wrapper for all the internal exceptions thrown by the search engine.
 * 
 * 
 */
@SuppressWarnings("serial")
public class InternalSearchException extends Exception {

    /**
     * Checked, so callers must catch or declare it; the constructors mirror those of Exception.
     */
    public InternalSearchException() {
        super();
    }

    public InternalSearchException(String message, Throwable cause) {
        super(message, cause);
    }

    public InternalSearchException(String message) {
        super(message);
    }

    public InternalSearchException(Throwable cause) {
        super(cause);
    }

}
