package pl.edu.sybeto.synat.api.services.index.model;

/**
 * Query sent to an index.
 * 
 */
public interface SearchQuery {

}
