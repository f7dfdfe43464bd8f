/*
 * Checks that service exceptions build their messages by filling "{}" placeholders with their
 * arguments in order. It also checks that GeneralServiceException keeps its cause.
 */
package pl.edu.sybeto.synat.common.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import pl.edu.sybeto.synat.api.services.definition.ServicePropertyException;
import pl.edu.sybeto.synat.api.services.index.exception.IndexNotFoundException;
import pl.edu.sybeto.synat.api.services.index.exception.InvalidQueryException;
import pl.edu.sybeto.synat.api.services.index.model.SearchQuery;

public class ExceptionMessagesTest {

    @Test
    public void fillsPatternsInOrder() {
        assertEquals("Index with name books not found", new IndexNotFoundException("books").getMessage());

        // The query prints as a fixed string, so the message shows exactly what the query's
        // toString gives.
        SearchQuery query = new SearchQuery() {
            @Override
            public String toString() {
                return "title:java";
            }
        };
        // Arguments fill the pattern in the order index name, query, problem.
        assertEquals("Invalid query (title:java) to the index books. The following problem occurred: bad syntax.",
                new InvalidQueryException("books", query, "bad syntax").getMessage());

        // ServicePropertyException takes its pattern from the caller, so "{}" is filled with
        // "port".
        assertEquals("Property port is required", new ServicePropertyException("Property {} is required", "port").getMessage());
    }

    @Test
    public void keepsCause() {
        IllegalStateException cause = new IllegalStateException("disk full");
        // The cause comes first, then the pattern and its arguments.
        GeneralServiceException e = new GeneralServiceException(cause, "Failed to store {}", "rec-1");

        assertSame(cause, e.getCause());
        assertEquals("Failed to store rec-1", e.getMessage());
    }

}
