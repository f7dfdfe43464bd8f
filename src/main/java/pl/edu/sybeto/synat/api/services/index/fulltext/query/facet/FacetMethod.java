package pl.edu.sybeto.synat.api.services.index.fulltext.query.facet;

/**
 * How the values of a facet are computed.
 * 
 * 
 */
public enum FacetMethod {
    /**
     * Enumerating the terms of the field.
     */
    ENUM,
    /**
     * Reading the field cache.
     */
    FC
}
