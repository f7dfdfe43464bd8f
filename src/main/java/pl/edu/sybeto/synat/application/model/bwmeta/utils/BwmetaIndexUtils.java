package pl.edu.sybeto.synat.application.model.bwmeta.utils;

import java.util.Collection;

/**
 * Helpers for indexing bwmeta records.
 */
public final class BwmetaIndexUtils {

    private BwmetaIndexUtils() {
    }

    /**
     * Finds the value of a prefixed tag, e.g. <code>bwmeta.xml</code> for the prefix
     * <code>mainMetadata:</code> and the tag <code>mainMetadata:bwmeta.xml</code>.
     * 
     * @param prefix prefix of the tag
     * @param tags tags to search
     * @return the rest of the first tag starting with the prefix, null when no tag starts with it
     */
    public static String findTag(String prefix, Collection<String> tags) {
        // The first match in the collection's iteration order wins, so several matching tags in an
        // unordered set give no fixed result. tags must not be null.
        for (String tag : tags) {
            if (tag.startsWith(prefix)) {
                return tag.substring(prefix.length());
            }
        }
        return null;
    }

}
