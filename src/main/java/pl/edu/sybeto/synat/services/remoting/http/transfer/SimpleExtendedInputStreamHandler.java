/*
 * Wraps an input stream with its byte size and timestamp; the timestamp is copied on construction
 * and again on every read, so callers never share the stored Date.
 */
package pl.edu.sybeto.synat.services.remoting.http.transfer;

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
		// A null timestamp stays null, and getTimestamp then returns null.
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
		// The primitive size is autoboxed, so this never returns null.
		return size;
	}

	@Override
	public Date getTimestamp() {
		return timestamp != null ? new Date(timestamp.getTime()) : null;
	}
}
