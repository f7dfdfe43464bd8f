package pl.edu.sybeto.synat.services.remoting.api.http.proxy;

/**
 * Converts the objects it is applicable to.
 * 
 *
 */
public interface Converter {
    /**
     * ReflectionConverterUtil calls convert only after isApplicable returned true for the same
     * object.
     */
    boolean isApplicable(Object object);

    Object convert(Object object);
}
