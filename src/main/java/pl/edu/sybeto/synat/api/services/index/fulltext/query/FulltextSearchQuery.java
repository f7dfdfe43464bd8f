package pl.edu.sybeto.synat.api.services.index.fulltext.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections.ListUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.HashCodeBuilder;

import pl.edu.sybeto.synat.api.services.index.fulltext.query.additional.AdditionalSearchParameter;
import pl.edu.sybeto.synat.api.services.index.fulltext.query.criteria.SearchCriterion;
import pl.edu.sybeto.synat.api.services.index.fulltext.query.criteria.abstractimpl.AbstractSearchCriterion;
import pl.edu.sybeto.synat.api.services.index.fulltext.query.facet.Facet;
import pl.edu.sybeto.synat.api.services.index.fulltext.query.format.ResultsFormat;
import pl.edu.sybeto.synat.api.services.index.model.SearchQuery;
import pl.edu.sybeto.synat.common.exception.GeneralServiceException;

/**
 * Fulltext search query with criteria, sort orders, subqueries and facets.
 *
 *
 */
public class FulltextSearchQuery
        extends AbstractSearchQuery implements Cloneable, Serializable, SearchQuery {

    /**
     * serial
     */
    private static final long serialVersionUID = 4263869595559308162L;

    /**
     * Field initializers run before the constructor bodies. Both constructors replace orders and
     * criteria, so only subqueries and additionalParams keep these ArrayLists.
     */
    protected List<FulltextSearchQuery> subqueries = new ArrayList<FulltextSearchQuery>();

    protected List<SearchCriterion> criteria = new ArrayList<SearchCriterion>();

    protected List<Order> orders = new ArrayList<Order>();

    protected List<AdditionalSearchParameter> additionalParams = new ArrayList<AdditionalSearchParameter>();

    protected ResultsFormat format;

    protected String filterName;

    private Facet facet;

    public FulltextSearchQuery(int first, int size, ResultsFormat format, Order order, SearchCriterion... criteria) {
        super(first, size);
        // Must be assigned before addOrder, which appends to this field. A null order is skipped,
        // leaving the list empty.
        orders = new LinkedList<Order>();
        if (order != null) {
            addOrder(order);
        }
        this.criteria = new LinkedList<SearchCriterion>();
        // Null elements of the varargs array are copied in as they are. Passing a null array
        // itself throws NullPointerException here.
        for (SearchCriterion criterion : criteria) {
            this.criteria.add(criterion);
        }
        this.format = format;
    }

    /**
     * Passes a null order, so the query starts with no sort orders.
     */
    public FulltextSearchQuery(int first, int size, ResultsFormat format, SearchCriterion... criteria) {
        this(first, size, format, null, criteria);
    }

    /**
     * The index name is not used by this constructor.
     */
    public FulltextSearchQuery(String indexName, int first, int size, ResultsFormat format, List<Order> orders, List<SearchCriterion> criteria) {
        super(first, size);
        // Both lists are stored by reference. They must not be null if addOrder, addCriterion or
        // toString is used later.
        this.orders = orders;
        this.criteria = criteria;
        this.format = format;
    }

    /**
     * Returns the format.
     *
     * @return format
     */
    public ResultsFormat getFormat() {
        return format;
    }

    /**
     * Sets the format.
     *
     * @param format the format
     */
    public void setFormat(ResultsFormat format) {
        this.format = format;
    }

    /**
     * Returns the additionalParams.
     *
     * @return additionalParams
     */
    public Collection<AdditionalSearchParameter> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Unlike addSubquery, a null parameter is added as it is.
     */
    public void addAdditionalParam(AdditionalSearchParameter additionalParam) {
        additionalParams.add(additionalParam);
    }

    /**
     * Add subquery. Null subquery is ignored.
     */

    public void addSubquery(FulltextSearchQuery query) {
        if (query == null) {
            return;
        }
        subqueries.add(query);
    }

    /**
     * @return the subqueries
     */
    public List<FulltextSearchQuery> getSubqueries() {
        return subqueries;
    }

    public void addOrder(Order o) {
        orders.add(o);
    }

    public List<Order> getOrders() {
        return orders;
    }

    /**
     * @return the criteria
     */
    public List<SearchCriterion> getCriteria() {
        return criteria;
    }

    /**
     * Gets name of predefined filter.
     *
     * @return filter name
     */
    public String getFilterName() {
        return filterName;
    }

    /**
     * Sets name of predefined filter.
     *
     * @param filterName filter name
     */
    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    /**
     * Adds criterion for search.
     *
     * @param crit search criterion
     */
    public void addCriterion(SearchCriterion crit) {
        criteria.add(crit);
    }

    /**
     * Returns the facet.
     *
     * @return facet
     */
    public Facet getFacet() {
        return facet;
    }

    /**
     * Sets the facet.
     *
     * @param facet the facet
     */
    public void setFacet(Facet facet) {
        this.facet = facet;
    }

    @Override
    public FulltextSearchQuery clone() {
        try {
            // The lists are copied, so adding to the clone leaves this query unchanged; their
            // elements and the facet are shared. Because clone declares no throws clause, the
            // checked exception is wrapped in GeneralServiceException.
            FulltextSearchQuery clone = (FulltextSearchQuery) super.clone();
            clone.subqueries = new ArrayList<FulltextSearchQuery>(subqueries);
            clone.criteria = criteria == null ? null : new ArrayList<SearchCriterion>(criteria);
            clone.orders = orders == null ? null : new ArrayList<Order>(orders);
            clone.additionalParams = new ArrayList<AdditionalSearchParameter>(additionalParams);
            return clone;
        } catch (CloneNotSupportedException cne) {
            throw new GeneralServiceException(cne, "Failed to clone SearchQuery.");
        }
    }

    /**
     * Each nested subquery, order and criterion is printed one padding level deeper. A query at
     * level 0 prints its subqueries at level 1, and their subqueries at level 2. Format, facet and
     * additional parameters are not printed.
     */
    public String toString(int paddingLevel) {
        StringBuilder buf = new StringBuilder();
        String padding = AbstractSearchCriterion.getPadding(paddingLevel);
        buf.append(padding);
        buf.append("[SearchQuery: first=").append(getFirst());
        buf.append(", size=").append(getSize());
        if (filterName == null) {
            buf.append(", no filter name");
        } else {
            buf.append(", filterName=").append(filterName);
        }
        buf.append("\n");
        if (getSubqueries().isEmpty()) {
            buf.append(padding).append("no subqueries");
        } else {
            buf.append(padding).append("subqueries:");
            for (FulltextSearchQuery q : getSubqueries()) {
                buf.append("\n").append(q.toString(paddingLevel + 1));
            }
        }
        buf.append("\n");
        if (getOrders().isEmpty()) {
            buf.append(padding).append("no sort orders");
        } else {
            buf.append(padding).append("sort orders:");
            for (Order o : getOrders()) {
                buf.append("\n").append(o.toString(paddingLevel + 1));
            }
        }
        buf.append("\n");
        if (getCriteria().isEmpty()) {
            buf.append(padding).append("no search criteria");
        } else {
            buf.append(padding).append("search criteria:");
            for (SearchCriterion sc : getCriteria()) {
                buf.append("\n").append(sc.toString(paddingLevel + 1));
            }
        }
        buf.append("\n").append(padding).append("]");
        return buf.toString();
    }

    @Override
    public String toString() {
        return toString(0);
    }

    /**
     * Returns true if object is SearchQuery and has the same properties.
     */
    @Override
    public boolean equals(Object object) {
        // The cast assumes super.equals returns true only for a FulltextSearchQuery. Lists are
        // compared element by element in order. Format, facet and additional parameters are not
        // compared.
        boolean result = super.equals(object);
        if (result) {
            FulltextSearchQuery that = (FulltextSearchQuery) object;
            result =
                    ListUtils.isEqualList(getCriteria(), that.getCriteria()) && ListUtils
                            .isEqualList(getOrders(), that.getOrders()) && StringUtils.equals(getFilterName(), that.getFilterName())
                            && ListUtils.isEqualList(getSubqueries(), that.getSubqueries());
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Built by reflection from the fields that equals compares, superclass fields included;
        // format, facet and additional parameters are left out. Changing any list changes the
        // hash, so don't change a query while it is a key in a hash-based collection.
        return HashCodeBuilder.reflectionHashCode(this, new String[] {"format", "facet", "additionalParams"});
    }

}
