package pl.edu.sybeto.synat.api.services.remoting;

import java.io.InputStream;
import java.io.Serializable;

/**
 * Implementation of <tt>InputStreamHandler</tt> that can be send as a parameter of REST request.
 * Implementation of provided methods do nothing.
 * Used to mark this class as a @Remote transfer object.
 * 
 * 
 */
public abstract class InputStreamHandlerTransferObject implements InputStreamHandler, Serializable {

    /**
     * Always throws; this type only marks a value for transfer and never supplies data itself.
     */
    @Override
    public InputStream getInputStream() {
        throw new IllegalStateException("Handler methods from TransferObject should never be called directly.");
    }

}
