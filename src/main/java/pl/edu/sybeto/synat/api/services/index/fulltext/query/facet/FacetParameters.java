package pl.edu.sybeto.synat.api.services.index.fulltext.query.facet;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Parameters of a facet.
 * 
 * 
 */
public class FacetParameters implements Serializable, Cloneable {

    /**
     * serialVersionId
     */
    private static final long serialVersionUID = 2969353826022496077L;

    /**
     * Every field is boxed and starts null, so an unset value stays distinct from 0 or false.
     */
    private String prefix;

    private FacetSort sort;

    /**
     * No range checks on limit, offset or minCount; negative values are stored as given.
     */
    private Integer limit;

    private Integer offset;

    private Integer minCount;

    private Boolean missing;

    private FacetMethod method;

    private Integer enumCacheMinDocumentFrequency;

    /**
     * Returns the prefix.
     * 
     * @return prefix
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * Sets the prefix.
     * 
     * @param prefix
     *            the prefix
     */
    public FacetParameters setPrefix(String prefix) {
        // Every setter returns this for chaining, e.g. new
        // FacetParameters().setLimit(10).setMinCount(1).
        this.prefix = prefix;
        return this;
    }

    /**
     * Returns the sort.
     * 
     * @return sort
     */
    public FacetSort getSort() {
        return sort;
    }

    /**
     * Sets the sort.
     * 
     * @param sort
     *            the sort
     */
    public FacetParameters setSort(FacetSort sort) {
        this.sort = sort;
        return this;
    }

    /**
     * Returns the limit.
     * 
     * @return limit
     */
    public Integer getLimit() {
        return limit;
    }

    /**
     * Sets the limit.
     * 
     * @param limit
     *            the limit
     */
    public FacetParameters setLimit(Integer limit) {
        this.limit = limit;
        return this;
    }

    /**
     * Returns the offset.
     * 
     * @return offset
     */
    public Integer getOffset() {
        return offset;
    }

    /**
     * Sets the offset.
     * 
     * @param offset
     *            the offset
     */
    public FacetParameters setOffset(Integer offset) {
        this.offset = offset;
        return this;
    }

    /**
     * Returns the minCount.
     * 
     * @return minCount
     */
    public Integer getMinCount() {
        return minCount;
    }

    /**
     * Sets the minCount.
     * 
     * @param minCount
     *            the minCount
     */
    public FacetParameters setMinCount(Integer minCount) {
        this.minCount = minCount;
        return this;
    }

    /**
     * Returns the missing.
     * 
     * @return missing
     */
    public Boolean getMissing() {
        return missing;
    }

    /**
     * Sets the missing.
     * 
     * @param missing
     *            the missing
     */
    public FacetParameters setMissing(Boolean missing) {
        this.missing = missing;
        return this;
    }

    /**
     * Returns the method.
     * 
     * @return method
     */
    public FacetMethod getMethod() {
        return method;
    }

    /**
     * Sets the method.
     * 
     * @param method
     *            the method
     */
    public FacetParameters setMethod(FacetMethod method) {
        this.method = method;
        return this;
    }

    public Integer getEnumCacheMinDocumentFrequency() {
        return enumCacheMinDocumentFrequency;
    }

    public FacetParameters setEnumCacheMinDocumentFrequency(Integer enumCacheMinDocumentFrequency) {
        this.enumCacheMinDocumentFrequency = enumCacheMinDocumentFrequency;
        return this;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#clone()
     */
    @Override
    public FacetParameters clone() throws CloneNotSupportedException {
        // Object.clone copies field references. Setters replace references rather than mutating,
        // so setting a value on the copy leaves the original unchanged. Callers must still handle
        // the declared checked exception.
        return (FacetParameters) super.clone();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Lists every field by reflection, with unset ones shown as null.
        return ToStringBuilder.reflectionToString(this);
    }

}
