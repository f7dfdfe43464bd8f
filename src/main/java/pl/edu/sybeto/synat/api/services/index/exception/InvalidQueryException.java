/*
 * Service exception reporting that a query against a named index failed. It keeps the index name,
 * the query and an untyped problem object so callers can inspect them.
 */
package pl.edu.sybeto.synat.api.services.index.exception;

import pl.edu.sybeto.synat.api.services.index.model.SearchQuery;
import pl.edu.sybeto.synat.common.exception.ServiceException;

/**
 * Wrapper of low-level index engine query exceptions.
 * 
 * 
 */
public class InvalidQueryException extends ServiceException {
    String indexName;

    SearchQuery query;

    Object problem;

    public InvalidQueryException(String indexName, SearchQuery query, Object problem) {
        // The arguments follow the order of the {} markers in the message, query first and then
        // the index name, which differs from the order of the constructor's parameters.
        super("Invalid query ({}) to the index {}. The following problem occurred: {}.",
                query, indexName, problem);

        this.indexName = indexName;
        this.query = query;
        this.problem = problem;
    }

    public String getIndexName() {
        return indexName;
    }

    public SearchQuery getQuery() {
        return query;
    }

    public Object getProblem() {
        return problem;
    }

}
