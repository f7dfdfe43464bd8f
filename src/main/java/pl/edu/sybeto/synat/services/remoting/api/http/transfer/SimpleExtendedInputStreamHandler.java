/*
 * Wraps an input stream with a size and a timestamp, keeping the stream as given but copying the
 * timestamp on the way in and again on the way out.
 */
package pl.edu.sybeto.synat.services.remoting.api.http.transfer;

import java.io.InputStream;
import java.util.Date;

import pl.edu.sybeto.synat.api.services.remoting.ExtendedInputStreamHandler;

public class SimpleExtendedInputStreamHandler implements ExtendedInputStreamHandler {

    private final InputStream inputStream;
    private final long size;
    private final Date timestamp;

    public SimpleExtendedInputStreamHandler(InputStream inputStream, long size, Date timestamp) {
        this.inputStream = inputStream;
        this.size = size;
        // Copying the mutable Date stops later changes by the caller from altering the stored
        // timestamp; a null timestamp stays null.
        if (timestamp != null) {
            this.timestamp = new Date(timestamp.getTime());
        } else {
            this.timestamp = null;
        }
    }

    @Override
    public InputStream getInputStream() {
        return inputStream;
    }

    @Override
    public Long getSize() {
        // The primitive field is boxed here, so this never returns null.
        return size;
    }

    @Override
    public Date getTimestamp() {
        if (timestamp == null) {
            return null;
        }
        // A fresh copy, so callers cannot modify the stored timestamp.
        return new Date(timestamp.getTime());
    }
}
