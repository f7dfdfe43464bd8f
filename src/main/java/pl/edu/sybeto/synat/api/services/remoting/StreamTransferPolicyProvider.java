package pl.edu.sybeto.synat.api.services.remoting;

/**
 * Decides how a stream is sent to a remote service.
 * 
 */
public interface StreamTransferPolicyProvider {

    /**
     * @param size size of the stream in bytes, null when unknown
     * @return true when the stream is sent as a byte array, false when it is streamed
     */
    boolean transferAsByteArray(Long size);

}
