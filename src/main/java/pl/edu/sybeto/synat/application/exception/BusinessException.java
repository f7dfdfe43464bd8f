package pl.edu.sybeto.synat.application.exception;

import org.slf4j.helpers.MessageFormatter;

/**
 * Base of the checked exceptions that report a broken business rule. The message is built from a
 * pattern in which each <code>{}</code> is replaced by the next argument.
 * 
 */
public class BusinessException extends Exception {

    private static final long serialVersionUID = 771491942685352914L;

    public BusinessException() {
        super();
    }

    public BusinessException(String messagePattern, Object... args) {
        super(format(messagePattern, args));
    }

    public BusinessException(Throwable cause, String messagePattern, Object... args) {
        super(format(messagePattern, args), cause);
    }

    public BusinessException(Throwable cause) {
        super(cause);
    }

    /**
     * Placeholders fill in order. Extra arguments are dropped and unfilled {} stay as written,
     * e.g. ("id {} of {}", 7) gives "id 7 of {}". A null pattern gives a null message.
     */
    private static String format(String messagePattern, Object... args) {
        return MessageFormatter.arrayFormat(messagePattern, args, null).getMessage();
    }

}
