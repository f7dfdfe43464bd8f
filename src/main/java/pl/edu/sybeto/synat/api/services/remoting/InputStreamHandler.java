package pl.edu.sybeto.synat.api.services.remoting;

import java.io.InputStream;

/**
 * Supplies a stream of data passed to or returned from a remote service.
 * 
 */
public interface InputStreamHandler {

    /**
     * @return stream with the data
     */
    InputStream getInputStream();

}
