package pl.edu.sybeto.synat.common.exception;

import org.slf4j.helpers.MessageFormatter;

/**
 * Base of the unchecked exceptions thrown by services. The message is built from a pattern in which
 * each <code>{}</code> is replaced by the next argument.
 * 
 */
public class ServiceException extends RuntimeException {

    private static final long serialVersionUID = -23761153634255559L;

    public ServiceException() {
        super();
    }

    /**
     * Extra arguments are dropped, e.g. ("{} failed", "store", 3) gives "store failed". A null
     * pattern gives a null message.
     */
    public ServiceException(String messagePattern, Object... args) {
        super(format(messagePattern, args));
    }

    /**
     * The cause only becomes getCause; it fills no placeholder.
     */
    public ServiceException(Throwable cause, String messagePattern, Object... args) {
        super(format(messagePattern, args), cause);
    }

    public ServiceException(Throwable cause) {
        super(cause);
    }

    /**
     * Fills the pattern's placeholders in order; a Throwable argument fills its placeholder too.
     */
    private static String format(String messagePattern, Object... args) {
        return MessageFormatter.arrayFormat(messagePattern, args, null).getMessage();
    }

}
