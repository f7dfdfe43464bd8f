package pl.edu.sybeto.synat.api.services.index.fulltext.query.facet;

/**
 * Order of the values of a facet.
 * 
 * 
 */
public enum FacetSort {
    /**
     * Most frequent values first.
     */
    COUNT,
    /**
     * Values in their index order.
     */
    INDEX
}
