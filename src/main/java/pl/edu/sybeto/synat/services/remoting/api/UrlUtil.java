package pl.edu.sybeto.synat.services.remoting.api;

/**
 *
 * Util to work with url
 *
 */
public final class UrlUtil {

    private static final String SLASH = "/";

    private UrlUtil() {
    }

    /**
     * Appends sufix to url with single SLASH between them
     * @param url
     * @param sufix
     */
    public static void appendWithSingleSlash(StringBuilder url, String sufix) {
        // A null url or sufix leaves url unchanged.
        if (url == null || sufix == null) {
            return;
        }
        boolean urlEndsWithSlash = url.toString().endsWith(SLASH);
        boolean sufixStartsWithSlash = sufix.startsWith(SLASH);
        if (urlEndsWithSlash) {
            if (sufixStartsWithSlash) {
                // Strips one leading slash per call, so "a/" plus "//b" gives "a/b". Only a single
                // trailing slash on url is taken into account.
                appendWithSingleSlash(url, sufix.substring(1));
            } else {
                url.append(sufix);
            }
        } else {
            if (!sufixStartsWithSlash) {
                url.append(SLASH);
            }
            url.append(sufix);
        }
    }

}
