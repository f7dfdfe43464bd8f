package pl.edu.sybeto.synat.api.services.index.fulltext.document;

import java.io.Reader;
import java.util.Collection;

import pl.edu.sybeto.synat.api.services.index.model.IndexDocument;

/**
 * Document that can be indexed in fulltext search engine.
 * 
 */
public interface FulltextIndexDocument extends IndexDocument {
    
    /**
     * Return document identifier.
     */
    String getId();

    /**
     * Add a field.
     * 
     * @param name field name
     * @param value the string value
     */
    public void addField(String name, String value);
    
    /**
     * Update a field.
     * 
     * @param name field name
     * @param value the string value
     */
    public void updateField(String name, String value);

    /**
     * Add a field.
     * 
     * @param name field name
     * @param reader the reader value
     */
    public void addField(String name, Reader reader);

    /**
     * Add a field.
     * 
     * @param name field name
     * @param value the byte[] value
     */
    public void addField(String name, byte[] value);
    
    /**
     * Add a categorized field.
     * 
     * @param name field name
     * @param categorization categorization name
     * @param value field value
     */
    public void addCategorizedField(String name, String categorization, String value);
    
    /**
     * Gets all categorized fields
     */
    public Collection<FulltextCategorizedDocumentField> getCategorizedFields();

    /**
     * Return all document fields.
     */
    Collection<FulltextDocumentField> getFields();

    /**
     * Return the document boost value.
     */
    float getBoost();

    /**
     * Set the document boost value.
     * 
     * @param boost boost value
     */
    void setBoost(float boost);
    
    /**
     * Counterpart of getId. The interface does not tie the identifier to construction, so it can
     * be changed after fields are added.
     */
    public void setId(String id);
}
