package pl.edu.sybeto.synat.api.services.remoting;

import java.util.Date;

/**
 * {@link InputStreamHandler} that also tells the size and the timestamp of its data.
 * 
 */
public interface ExtendedInputStreamHandler extends InputStreamHandler {

    /**
     * @return size of the data in bytes, null when unknown
     */
    Long getSize();

    /**
     * @return time the data was last modified, null when unknown
     */
    Date getTimestamp();

}
