package pl.edu.sybeto.synat.api.services.index.model;

/**
 * Document that can be indexed.
 * 
 */
public interface IndexDocument {

}
