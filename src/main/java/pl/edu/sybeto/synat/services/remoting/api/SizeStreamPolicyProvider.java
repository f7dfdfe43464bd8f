package pl.edu.sybeto.synat.services.remoting.api;

import pl.edu.sybeto.synat.api.services.remoting.StreamTransferPolicyProvider;

/**
 * Simple implementation of {@link StreamTransferPolicyProvider}, which is based on length of stream.    
 * 
 *
 */
public class SizeStreamPolicyProvider implements StreamTransferPolicyProvider {

    private final long maxByteArraySize;

    public SizeStreamPolicyProvider(long maxByteArraySize) {
        this.maxByteArraySize = maxByteArraySize;
    }

    @Override
    public boolean transferAsByteArray(Long size) {
        // An unknown (null) size is never sent as a byte array. The limit is inclusive, so a size
        // equal to maxByteArraySize still qualifies.
        return size != null && size <= maxByteArraySize;
    }

}
