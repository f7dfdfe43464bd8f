package pl.edu.sybeto.synat.api.services.index.fulltext.query;

import java.io.Serializable;

import org.apache.commons.lang.ObjectUtils;

import pl.edu.sybeto.synat.api.services.index.fulltext.query.criteria.abstractimpl.AbstractSearchCriterion;

/**
 * Sort order of search results: the field they are sorted by and the direction.
 *
 *
 */
public class Order implements Serializable {

    private static final long serialVersionUID = 2404187207547796127L;

    private final String field;

    private final boolean ascending;

    /**
     * @param field field the results are sorted by
     * @param ascending true for ascending, false for descending order
     */
    public Order(String field, boolean ascending) {
        this.field = field;
        this.ascending = ascending;
    }

    /**
     * Prints the order with the padding of the given nesting level.
     */
    public String toString(int paddingLevel) {
        // Uses the criteria padding so an order lines up with nested criteria; level 2 gives four
        // spaces.
        return AbstractSearchCriterion.getPadding(paddingLevel) + "[Order: field=" + field + ", "
                + (ascending ? "ascending" : "descending") + "]";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // instanceof makes null unequal and lets subclass instances compare equal.
        if (!(object instanceof Order)) {
            return false;
        }
        Order that = (Order) object;
        // ObjectUtils.equals treats two null fields as equal.
        return ascending == that.ascending && ObjectUtils.equals(field, that.field);
    }

    @Override
    public int hashCode() {
        // A null field hashes to 0, so a null ascending order gives 1.
        return 31 * ObjectUtils.hashCode(field) + (ascending ? 1 : 0);
    }

}
