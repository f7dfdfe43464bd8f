/*
 * Checks how FulltextSearchQuery prints itself, compares by value and clones, and how Facet counts
 * field facets. Every query here comes from the query helper or the four-argument constructor, and
 * both pass a null filter name, so the printed headers read "no filter name". Criteria are a local
 * type that prints only its padding and term, so the expected text shows the query's own layout.
 */
package pl.edu.sybeto.synat.api.services.index.fulltext.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pl.edu.sybeto.synat.api.services.index.fulltext.query.criteria.SearchCriterion;
import pl.edu.sybeto.synat.api.services.index.fulltext.query.criteria.abstractimpl.AbstractSearchCriterion;
import pl.edu.sybeto.synat.api.services.index.fulltext.query.facet.Facet;
import pl.edu.sybeto.synat.api.services.index.fulltext.query.facet.FacetParameters;

public class FulltextSearchQueryTest {

    /**
     * A caller's own criterion.
     */
    private static class TermCriterion extends AbstractSearchCriterion {
        /**
         * Printed as given, so the term shows exactly where the query placed the criterion.
         */
        private final String term;

        TermCriterion(String term) {
            this.term = term;
        }

        /**
         * Padding comes from getPadding in the base class; the expected output below shows level
         * one as two spaces and level two as four.
         */
        @Override
        public String toString(int paddingLevel) {
            return getPadding(paddingLevel) + term;
        }
    }

    /**
     * Both queries compared in comparesQueriesByValue use this one instance; a fresh criterion
     * with the same term makes them unequal, so criteria do not compare by their term.
     */
    private static final SearchCriterion TITLE = new TermCriterion("title:java");

    /**
     * Always passes a null filter name; first, size, one order and one criterion are the only
     * inputs a test varies.
     */
    private static FulltextSearchQuery query(int first, int size, Order order, SearchCriterion criterion) {
        return new FulltextSearchQuery(first, size, null, order, criterion);
    }

    @Test
    public void printsNestedPartsOneLevelDeeper() {
        FulltextSearchQuery query = query(0, 10, new Order("date", false), TITLE);
        // Built without an order, so the nested query prints "no sort orders".
        query.addSubquery(new FulltextSearchQuery(5, 20, null, new TermCriterion("author:smith")));
        query.setFacet(new Facet().addFieldFacet("year"));

        // Each section of a query prints one level deeper than its header, and the nested query's
        // lines start at its own level. For example, "author:smith" sits two levels below the
        // outer query at four spaces. An order built with false prints as descending.
        assertEquals("[SearchQuery: first=0, size=10, no filter name\n"
                + "subqueries:\n"
                + "  [SearchQuery: first=5, size=20, no filter name\n"
                + "  no subqueries\n"
                + "  no sort orders\n"
                + "  search criteria:\n"
                + "    author:smith\n"
                + "  ]\n"
                + "sort orders:\n"
                + "  [Order: field=date, descending]\n"
                + "search criteria:\n"
                + "  title:java\n"
                + "]", query.toString());
        // The facet is kept on the query even though the printed form leaves it out.
        assertTrue(query.getFacet().hasFacets());
    }

    @Test
    public void comparesQueriesByValue() {
        FulltextSearchQuery query = query(0, 10, new Order("date", true), TITLE);
        query.setFacet(new Facet().addFieldFacet("year"));
        FulltextSearchQuery same = query(0, 10, new Order("date", true), TITLE);
        same.setFacet(new Facet().addFieldFacet("year"));

        // Equal queries must also give equal hash codes.
        assertEquals(query, same);
        assertEquals(query.hashCode(), same.hashCode());
        // Changing first, size, order direction or criterion each breaks equality, and comparing
        // with a String gives false rather than an exception.
        assertNotEquals(query, query(1, 10, new Order("date", true), TITLE));
        assertNotEquals(query, query(0, 11, new Order("date", true), TITLE));
        assertNotEquals(query, query(0, 10, new Order("date", false), TITLE));
        assertNotEquals(query, query(0, 10, new Order("date", true), new TermCriterion("title:java")));
        assertNotEquals(query, "not a query");

        // The clone is a distinct object that still equals the original.
        FulltextSearchQuery clone = query.clone();
        assertNotSame(query, clone);
        assertEquals(query, clone);
        // Changing the clone's orders, criteria, subqueries and additional params must not reach
        // the original, so none of these collections are shared; a null additional param is
        // accepted.
        clone.addOrder(new Order("title", true));
        clone.addCriterion(new TermCriterion("author:smith"));
        clone.addSubquery(same);
        clone.addAdditionalParam(null);
        // The original still equals the untouched twin after the clone changed.
        assertEquals(same, query);
        assertTrue(query.getAdditionalParams().isEmpty());
    }

    @Test
    public void keepsOneFieldFacetPerField() {
        // Setting parameters alone, here a limit, does not count as having a facet.
        Facet facet = new Facet().setParameters(new FacetParameters().setLimit(10));
        assertFalse(facet.hasFacets());

        // Adding the same field twice keeps one entry, and each add returns the facet so calls
        // chain.
        facet.addFieldFacet("year").addFieldFacet("year", new FacetParameters().setMinCount(2));
        assertEquals(1, facet.getFieldFacets().size());
        assertTrue(facet.hasFacets());
    }

}
