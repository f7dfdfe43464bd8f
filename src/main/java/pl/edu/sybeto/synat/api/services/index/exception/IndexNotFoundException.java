package pl.edu.sybeto.synat.api.services.index.exception;

import pl.edu.sybeto.synat.common.exception.ServiceException;

/**
 * Thrown when index with given name has not been found.
 *
 */
public class IndexNotFoundException extends ServiceException {
    String indexName;

    /**
     * Also kept in a field, so getIndexName returns it apart from the message.
     */
    public IndexNotFoundException(String indexName) {
        super("Index with name {} not found", indexName);

        this.indexName = indexName;
    }

    public String getIndexName() {
        return indexName;
    }

}
