/*
 * Drives RangeResponseUtil.sendStreamingData against Spring mock requests and responses over 100
 * bytes, where byte i holds i. It covers whole responses, single byte ranges and the conditional
 * headers If-Modified-Since, If-Unmodified-Since and If-Range. Every send wraps a fresh stream in
 * ElementContent and asserts the stream got closed, whatever status came back. assertPartial then
 * checks status 206, Content-Range, length and the exact bytes of a range.
 */
package pl.edu.sybeto.synat.common.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import pl.edu.sybeto.synat.application.repository.model.ElementContent;

public class RangeResponseUtilTest {

    /**
     * A whole number of seconds in epoch milliseconds, so it keeps its value through HTTP date
     * headers, which carry seconds only.
     */
    private static final long MODIFIED = 1600000000000L;

    private static final byte[] DATA = new byte[100];

    static {
        // Byte i holds i, so any slice shows which offsets were sent.
        for (int i = 0; i < DATA.length; i++) {
            DATA[i] = (byte) i;
        }
    }

    /**
     * Skips at most one byte a call, as InputStream.skip may.
     */
    private static class ClosingStream extends ByteArrayInputStream {
        /**
         * Set by close and checked after every send.
         */
        boolean closed;

        ClosingStream() {
            super(DATA);
        }

        @Override
        public synchronized long skip(long n) {
            // Returning at most one byte per skip means reaching a range start takes repeated
            // skips.
            return super.skip(Math.min(n, 1));
        }

        @Override
        public void close() {
            // Only records the call; the data stays readable for assertions.
            closed = true;
        }
    }

    /**
     * The content's length is the full 100 bytes, and its modification date is MODIFIED. The
     * stream check runs for every status, including 304 and 412, which send no body.
     */
    private static MockHttpServletResponse send(MockHttpServletRequest request, String contentType, String contentName,
            boolean onlyDisplay) throws Exception {
        ClosingStream stream = new ClosingStream();
        ElementContent content = new ElementContent(stream, (long) DATA.length, new Date(MODIFIED), contentType, contentName);
        MockHttpServletResponse response = new MockHttpServletResponse();
        new RangeResponseUtil().sendStreamingData(request, response, content, onlyDisplay);
        assertTrue("the content's stream is closed", stream.closed);
        return response;
    }

    /**
     * Defaults to a download, not a display, so a Content-Disposition header is expected.
     */
    private static MockHttpServletResponse send(MockHttpServletRequest request) throws Exception {
        return send(request, "text/plain", "data.bin", false);
    }

    /**
     * A null header name gives a plain GET with no extra headers.
     */
    private static MockHttpServletRequest request(String header, Object value) {
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/content");
        if (header != null) {
            request.addHeader(header, value);
        }
        return request;
    }

    /**
     * For example, a range of 10 to 19 expects "bytes 10-19/100", length 10 and bytes 10 through
     * 19.
     */
    private static void assertPartial(MockHttpServletResponse response, int first, int last) {
        assertEquals(206, response.getStatus());
        assertEquals("bytes " + first + "-" + last + "/100", response.getHeader("Content-Range"));
        assertEquals(last - first + 1, response.getContentLength());
        assertArrayEquals(Arrays.copyOfRange(DATA, first, last + 1), response.getContentAsByteArray());
    }

    @Test
    public void sendsWholeContent() throws Exception {
        // Without a Range header the whole content is sent with 200, and Accept-Ranges advertises
        // byte ranges.
        MockHttpServletResponse response = send(request(null, null));

        assertEquals(200, response.getStatus());
        assertArrayEquals(DATA, response.getContentAsByteArray());
        assertEquals(100, response.getContentLength());
        assertEquals("bytes", response.getHeader("Accept-Ranges"));
        assertEquals("text/plain", response.getContentType());
        assertEquals(MODIFIED, response.getDateHeader("Last-Modified"));
        assertEquals("attachment; filename=\"data.bin\"", response.getHeader("Content-Disposition"));
    }

    @Test
    public void defaultsTypeAndLeavesOutDispositionForDisplay() throws Exception {
        // An unparseable content type falls back to application/octet-stream, and display mode
        // leaves out Content-Disposition.
        MockHttpServletResponse response = send(request(null, null), "not a type", "data.bin", true);

        assertEquals("application/octet-stream", response.getContentType());
        assertNull(response.getHeader("Content-Disposition"));
    }

    @Test
    public void sendsExactlyTheRequestedRange() throws Exception {
        assertPartial(send(request("Range", "bytes=10-19")), 10, 19);
        // A suffix range of 5 covers the last five bytes, 95 to 99.
        assertPartial(send(request("Range", "bytes=-5")), 95, 99);

        // Start 100 lies past the last byte, 99, and the answer is 200 with the whole content.
        MockHttpServletResponse unsatisfiable = send(request("Range", "bytes=100-"));
        assertEquals(200, unsatisfiable.getStatus());
        assertArrayEquals(DATA, unsatisfiable.getContentAsByteArray());
    }

    @Test
    public void answersConditionalRequestsWithoutBody() throws Exception {
        // The date is half a second after the modification, so nothing changed since then: 304
        // with no body.
        MockHttpServletResponse notModified = send(request("If-Modified-Since", MODIFIED + 500));
        assertEquals(304, notModified.getStatus());
        assertEquals(0, notModified.getContentAsByteArray().length);

        // The content changed after the given date, so the precondition fails: 412 with no body.
        MockHttpServletResponse modified = send(request("If-Unmodified-Since", MODIFIED - 1000));
        assertEquals(412, modified.getStatus());
        assertEquals(0, modified.getContentAsByteArray().length);
    }

    @Test
    public void sendsRangeOnlyOfUnchangedContent() throws Exception {
        MockHttpServletRequest unchanged = request("Range", "bytes=10-19");
        // An If-Range equal to the modification date keeps the range.
        unchanged.addHeader("If-Range", MODIFIED);
        assertPartial(send(unchanged), 10, 19);

        MockHttpServletRequest changed = request("Range", "bytes=10-19");
        // An older If-Range drops the requested range; the whole content comes back as a 206 range
        // of 0 to 99.
        changed.addHeader("If-Range", MODIFIED - 1000);
        assertPartial(send(changed), 0, 99);
    }

}
