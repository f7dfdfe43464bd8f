package pl.edu.sybeto.synat.api.services.index.fulltext.query;

import java.io.Serializable;

/**
 * Base of search queries: the position of the first result to return and the number of results.
 *
 *
 */
public abstract class AbstractSearchQuery implements Serializable {

    private static final long serialVersionUID = -2707416402553000637L;

    private final int first;

    private final int size;

    /**
     * Values are stored unchecked, so a negative first or size is kept as given.
     */
    protected AbstractSearchQuery(int first, int size) {
        this.first = first;
        this.size = size;
    }

    /**
     * @return position of the first result to return
     */
    public int getFirst() {
        return first;
    }

    /**
     * @return number of results to return
     */
    public int getSize() {
        return size;
    }

    /**
     * True only for an object of the same class with the same first and size.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // getClass rather than instanceof makes queries of two different subclasses unequal even
        // with the same first and size, and keeps equals symmetric. Subclass fields take no part.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AbstractSearchQuery that = (AbstractSearchQuery) object;
        return first == that.first && size == that.size;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so first 10 and size 20 give 330.
        return 31 * first + size;
    }

}
