package pl.edu.sybeto.synat.api.services.index.fulltext.query.format;

import java.io.Serializable;

/**
 * Form in which search results are returned.
 *
 *
 */
public interface ResultsFormat extends Serializable {

}
