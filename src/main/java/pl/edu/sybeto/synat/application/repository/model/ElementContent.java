package pl.edu.sybeto.synat.application.repository.model;

import java.io.InputStream;
import java.util.Date;

/**
 * Content of a repository element: its data stream and the description sent with it.
 * 
 */
public class ElementContent {

    private final InputStream stream;

    private final Long length;

    private final Date timestamp;

    private final String contentType;

    private final String contentName;

    /**
     * @param stream
     *            data of the content; its reader closes it
     * @param length
     *            length of the data in bytes
     * @param timestamp
     *            modification time, null when unknown
     * @param contentType
     *            MIME type, null when unknown
     * @param contentName
     *            file name, null when the content has none
     */
    public ElementContent(InputStream stream, Long length, Date timestamp, String contentType, String contentName) {
        // Only the reference is kept, so every caller of getStream reads the same stream and its
        // position.
        this.stream = stream;
        this.length = length;
        // The Date is kept as passed, so changing it afterwards changes this content's timestamp.
        this.timestamp = timestamp;
        this.contentType = contentType;
        this.contentName = contentName;
    }

    public InputStream getStream() {
        return stream;
    }

    public Long getLength() {
        return length;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentName() {
        return contentName;
    }

}
