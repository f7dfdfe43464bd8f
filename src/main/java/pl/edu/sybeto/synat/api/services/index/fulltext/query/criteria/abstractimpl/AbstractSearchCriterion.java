package pl.edu.sybeto.synat.api.services.index.fulltext.query.criteria.abstractimpl;

import org.apache.commons.lang.StringUtils;

import pl.edu.sybeto.synat.api.services.index.fulltext.query.criteria.SearchCriterion;

/**
 * Base of search criteria.
 *
 *
 */
public abstract class AbstractSearchCriterion implements SearchCriterion {

    private static final long serialVersionUID = -6173373496786128064L;

    /**
     * Changing this step changes the indent of every printed query part.
     */
    private static final String PADDING_STEP = "  ";

    /**
     * Returns the indent of a nesting level: empty at level 0, one step deeper for each level.
     *
     * @param paddingLevel nesting level
     * @return indent
     */
    public static String getPadding(int paddingLevel) {
        // A zero or negative level gives an empty string; level 3 gives six spaces.
        return StringUtils.repeat(PADDING_STEP, paddingLevel);
    }

}
