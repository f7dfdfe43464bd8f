package pl.edu.sybeto.synat.api.services.index.fulltext.query.facet;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Facet counting the values of a field.
 * 
 * 
 */
public class FieldFacet implements Serializable {

    /**
     * serialVersionId
     */
    private static final long serialVersionUID = -5385286218224932604L;

    private final String fieldName;

    /**
     * Null means the default parameters of the facet.
     */
    private final FacetParameters parameters;

    /**
     * Field facet using default facet parameters.
     * 
     * @param fieldName
     *            field name
     */
    public FieldFacet(String fieldName) {
        this(fieldName, null);
    }

    /**
     * @param fieldName
     *            field name
     * @param parameters
     *            parameters of the facet
     */
    public FieldFacet(String fieldName, FacetParameters parameters) {
        this.fieldName = fieldName;
        // Serializing the facet needs the parameters, when not null, to be serializable as well.
        this.parameters = parameters;
    }

    /**
     * Returns the field name.
     * 
     * @return field name
     */
    public String getFieldName() {
        return fieldName;
    }

    @Override
    public String toString() {
        // Lists every field by reflection, so new fields are printed without a change here. Null
        // parameters print as <null>.
        return ToStringBuilder.reflectionToString(this);
    }

}
