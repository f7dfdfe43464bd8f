package pl.edu.sybeto.synat.services.remoting;

/**
 * URL helper class. 
 *
 */
public final class UrlUtil {
	private static final String SLASH = "/";

    private UrlUtil() {}

    /**
     * Appends sufix (eg method location for service address) to base URL adding single "/" between them (current
     * string when it does not ends with the slash). 
     * 
     * @param url - base url
     * @param sufix - sufix added to base url
     */
    public static void appendWithSingleSlash(StringBuilder url, String sufix) {
        // Null arguments leave the builder unchanged.
        if (url == null || sufix == null) {
            return;
        }
        
        boolean urlEndsWithSlash = url.toString().endsWith(SLASH);
        boolean sufixStartsWithSlash = sufix.startsWith(SLASH);
                
        if (urlEndsWithSlash) {
        	if (sufixStartsWithSlash) {
        		// Both sides have a slash, so one is dropped and the check repeats: "a/" + "//b"
        		// recurses until "a/b".
        		appendWithSingleSlash(url, sufix.substring(1));
        	} else {
        		url.append(sufix);
        	}
        } else {
        	// An empty base still gets a slash: "" + "b" gives "/b", and "a" + "" gives "a/".
        	if (!sufixStartsWithSlash) {
        		url.append(SLASH);
        	}
            url.append(sufix);
        }
    }
}
