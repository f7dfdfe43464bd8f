/*
 * Immutable holder of one categorized field's name, categorization and string value, the element
 * type returned by FulltextIndexDocument.getCategorizedFields. All three values are set only in
 * the constructor, and there are no setters.
 */
package pl.edu.sybeto.synat.api.services.index.fulltext.document;

/**
 * Class to store name-categorization-field values
 * 
 */
public class FulltextCategorizedDocumentField {
    private static final long serialVersionUID = 1565511850894608900L;
    
    private String name;
    
    private String categorization;
    
    private String value;

    public FulltextCategorizedDocumentField(String name, String categorization, String value) {
        this.name = name;
        this.categorization = categorization;
        this.value = value;
    }
    
    public String getName() {
        return name;
    }

    public String getCategorization() {
        return categorization;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // The printed label reads CategorizedDocumentField without the Fulltext prefix, so log
        // output shows that shorter name.
        return "CategorizedDocumentField [name=" + name + ", categorization="
                + categorization + ", value=" + value + "]";
    }
}
