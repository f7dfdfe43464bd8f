package pl.edu.sybeto.synat.api.services.remoting;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * Implementation of <tt>InputStream</tt> that can be send as a pararameter of REST request.
 * Implementation of provided methods do nothing.
 * Used to mark this class as a @Remote transfer object.
 * 
 * 
 */
public abstract class InputStreamTransferObject extends InputStream implements Serializable {

    /**
     * InputStream's other read methods delegate to this single-byte read, so every read through
     * this class throws.
     */
    @Override
    public int read() throws IOException {
        throw new IllegalStateException("InputStream methods from TransferObject should never be called directly.");
    }

}
