package pl.edu.sybeto.synat.services.remoting;

import pl.edu.sybeto.synat.api.services.remoting.StreamTransferPolicyProvider;

/**
 * Simple implementation: checks if size given at creation time is lower or equal to the one for which we transfer
 * bytes.
 * 
 */
public class SizeStreamPolicyProvider implements StreamTransferPolicyProvider {

    private final long maxByteArraySize;
    
	public SizeStreamPolicyProvider(long maxByteArraySize) {
        this.maxByteArraySize = maxByteArraySize;
    }

	@Override
	public boolean transferAsByteArray(Long size) {
		// A null size always yields false; a size equal to the limit still counts as small enough.
		return size != null && size <= maxByteArraySize;
	}

}
