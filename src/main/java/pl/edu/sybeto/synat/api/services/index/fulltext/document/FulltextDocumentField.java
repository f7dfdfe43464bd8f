package pl.edu.sybeto.synat.api.services.index.fulltext.document;

import java.io.Reader;

public interface FulltextDocumentField {
    
    /**
     * Tells which of the three value getters holds the field's value.
     */
    public enum FieldType {
        STRING, READER, BINARY
    }
    
    public FieldType getFieldType();

    public String getName();
    
    /**
     * Return string value of field, if it is able.
     */
    public String getStringValue();

    /**
     * Return reader value of field, if it is able.
     */
    public Reader getReaderValue();

    /**
     * Return binary value of field, if it is able.
     */
    public byte[] getBinaryValue();
    
    
}
