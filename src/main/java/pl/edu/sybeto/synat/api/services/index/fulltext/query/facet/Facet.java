package pl.edu.sybeto.synat.api.services.index.fulltext.query.facet;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.ToStringBuilder;

import pl.edu.sybeto.synat.api.services.index.fulltext.query.criteria.SearchCriterion;

/**
 * Defines facet to calculate.
 * 
 * 
 */
public class Facet implements Serializable, Cloneable {

    /**
     * serialVersionId
     */
    private static final long serialVersionUID = -984953013078408010L;

    /**
     * Keyed by field name: a second facet for the same field replaces the first. HashMap iteration
     * does not keep insertion order.
     */
    private Map<String, FieldFacet> fieldFacets = new HashMap<String, FieldFacet>();

    private Map<String, SearchCriterion> criterionFacets = new HashMap<String, SearchCriterion>();

    private FacetParameters parameters;

    /**
     * Adds a field facet.
     * 
     * @param fieldFacet
     *            field facet
     * @return this
     */
    public Facet addFieldFacet(FieldFacet fieldFacet) {
        // A null fieldFacet throws NullPointerException here.
        fieldFacets.put(fieldFacet.getFieldName(), fieldFacet);
        return this;
    }

    /**
     * Adds field facet (using default facet parameters)
     * 
     * @param fieldName
     *            field name
     * @return this
     */
    public Facet addFieldFacet(String fieldName) {
        return addFieldFacet(new FieldFacet(fieldName));
    }

    /**
     * Adds a field facet to calculate with given facet parameters
     * 
     * @param fieldName
     *            field name
     * @param facetParameters
     *            parameters of the facet
     * @return this
     */
    public Facet addFieldFacet(String fieldName, FacetParameters facetParameters) {
        return addFieldFacet(new FieldFacet(fieldName, facetParameters));
    }

    /**
     * Gets all the field facets to calculate.
     * 
     * @return field facets
     */
    public Collection<FieldFacet> getFieldFacets() {
        // A live view of the map: removing through it removes the facet, and adding to it is
        // unsupported.
        return fieldFacets.values();
    }

    /**
     * Remove a field facet to calculate.
     * 
     * @param fieldName
     *            name of the field
     * @return this
     */
    public Facet removeFieldFacet(String fieldName) {
        fieldFacets.remove(fieldName);
        return this;
    }

    /**
     * Adds criterion-based facet.
     * 
     * @param facetName
     *            name of the criterion facet to be retrieved
     * @param criterion
     *            search criterion that counts the documents in the given facet
     * @return this
     */
    public Facet addCriterionFacet(String facetName, SearchCriterion criterion) {
        // A second criterion under the same facetName replaces the earlier one.
        criterionFacets.put(facetName, criterion);
        return this;
    }

    /**
     * Gets all the criterion facets.
     * 
     * @return criterion facets
     */
    public Map<String, SearchCriterion> getCriterionFacets() {
        // Returns the live map, so callers' changes alter this facet.
        return criterionFacets;
    }

    /**
     * Remove a criterion facet
     * 
     * @param facetName
     *            name of the criterion facet to remove
     * @return this
     */
    public Facet removeCriterionFacet(String facetName) {
        criterionFacets.remove(facetName);
        return this;
    }

    /**
     * Sets default facet parameters.
     * 
     * @param parameters
     *            default facet parameters
     * @return this
     */
    public Facet setParameters(FacetParameters parameters) {
        this.parameters = parameters;
        return this;
    }

    /**
     * Returns the facet parameters.
     * 
     * @return facet parameters
     */
    public FacetParameters getParameters() {
        return parameters;
    }

    /**
     * Clears only the facet definitions. The default parameters set by setParameters are kept.
     */
    public Facet reset() {
        criterionFacets.clear();
        fieldFacets.clear();
        return this;
    }

    /**
     * Returns true if this facet has any facets to calculate.
     * 
     * @return has facets
     */
    public boolean hasFacets() {
        // Parameters alone do not count. Only field or criterion facets make this true.
        return !fieldFacets.isEmpty() || !criterionFacets.isEmpty();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
