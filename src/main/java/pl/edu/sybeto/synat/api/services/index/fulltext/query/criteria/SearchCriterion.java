package pl.edu.sybeto.synat.api.services.index.fulltext.query.criteria;

import java.io.Serializable;

/**
 * Criterion that found documents must meet.
 *
 *
 */
public interface SearchCriterion extends Serializable {

    /**
     * Prints the criterion with the padding of the given nesting level.
     *
     * @param paddingLevel nesting level
     * @return printed criterion
     */
    String toString(int paddingLevel);

}
