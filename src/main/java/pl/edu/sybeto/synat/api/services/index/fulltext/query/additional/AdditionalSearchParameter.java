package pl.edu.sybeto.synat.api.services.index.fulltext.query.additional;

import java.io.Serializable;

/**
 * Engine specific parameter of a search query.
 *
 *
 */
public interface AdditionalSearchParameter extends Serializable {

}
