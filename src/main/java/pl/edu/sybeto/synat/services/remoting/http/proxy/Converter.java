package pl.edu.sybeto.synat.services.remoting.http.proxy;

/**
 * An object the converter accepts is replaced by the result of convert and is not traversed
 * further.
 */
public interface Converter {

	/**
	 * Checks if this converter should be applied to the object.
	 * @param object object
	 * @return true if conversion is needed
	 */
    public boolean isApplicable(Object object);
    
    /**
     * Does object conversion.
     * @param object object to convert
     * @return converted object
     */
    public Object convert(Object object);
    
}
