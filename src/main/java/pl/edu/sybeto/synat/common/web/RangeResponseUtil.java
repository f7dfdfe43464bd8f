package pl.edu.sybeto.synat.common.web;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.server.ServletServerHttpResponse;
import org.springframework.util.Assert;

import pl.edu.sybeto.synat.application.repository.model.ElementContent;

/**
 * Class supports implementation of a HTTP protocol for partial downloads. It allows to use
 * an <code>Range</code> HTTP header to transfer only portion of a binary content. It also supports
 * <code>If-Modified-Since</code>, <code>If-Unmodified-Since</code> and <code>Last-Modified</code> headers
 * to supports caching. 
 * 
 * It currently does not support sending few fragments bundled in a <tt>multipart/byteranges</tt> MIME type.
 * 
 * 
 */
public class RangeResponseUtil {
    private final static Logger logger = LoggerFactory.getLogger(RangeResponseUtil.class);

    /**
     * May be called by descendants to transfer data to the client side. An invocation of this method will write some
     * HTTP data to a response representing given resource. Performance is preserved so it should work fine with big
     * elements.
     * 
     * <p>
     * Note that, methods write response directly and can not work with other forms of streaming processing.
     * 
     * @param request
     *            actual Http request. The method extract <code>Range</code> and conditional headers. Extracted headers
     *            affect range of data sent and streaming algorithm.
     * @param httpServletResponse
     *            actual http response. It receives headers, status code and data (See:
     *            {@link #parseConditionalHeader(HttpServletRequest, ServletServerHttpResponse, Date)} and
     *            {@link #sendData(List, ServletServerHttpResponse, ElementContent, boolean)}).
     * @param elementContent
     *            a response content description together with actual stream. It is responsibility of this method to close
     *            stream after partial or complete transfer.
     */
    public void sendStreamingData(HttpServletRequest request,
                                  HttpServletResponse httpServletResponse,
                                  ElementContent elementContent) throws IOException {
        // onlyDisplay is false here, so a named content always gets an attachment
        // Content-Disposition header.
        sendStreamingData(request, httpServletResponse, elementContent, false);
    }

    /**
     * Same as {@link #sendStreamingData(HttpServletRequest, HttpServletResponse, ElementContent)}; when
     * <code>onlyDisplay</code> is set, no <code>Content-Disposition</code> header is written.
     */
    public void sendStreamingData(HttpServletRequest request,
                                  HttpServletResponse httpServletResponse,
                                  ElementContent elementContent,
                                  boolean onlyDisplay) throws IOException {
        try {
            // Ranges are parsed before the response is wrapped or written to.
            List<InclusiveByteRange> ranges = parseRangeHeaders(request, elementContent);
            ServletServerHttpResponse response = new ServletServerHttpResponse(httpServletResponse);
            // A null timestamp skips every conditional check, so the data is always sent.
            boolean requirementsMet = parseConditionalHeader(request, response, elementContent.getTimestamp());
            if ( requirementsMet ) {
                sendData(ranges, response, elementContent, onlyDisplay);
            }
        }
        finally {
            // close it always; even when service fail
            IOUtils.closeQuietly(elementContent.getStream());
        }
    }

    /**
     * Parse HTTP conditional headers and if necessary set an appropriate status code.
     * 
     * @param request
     *            current HTTP request (from this object extracted conditional headers)
     * @param response
     *            response (this object receives updated status codes)
     * @param date
     *            element modification time given element (to this time refers extracted headers)
     * @return true when {@link #sendData(List, ServletServerHttpResponse, ElementContent, boolean)} must be called
     *         and false otherwise.
     */
    private boolean parseConditionalHeader(HttpServletRequest request, ServletServerHttpResponse response, Date date) {
        if (date != null) {
            Long modificationTime = date.getTime();
            // getDateHeader returns -1 when the header is absent. It throws
            // IllegalArgumentException for a non-date value, which propagates here, though the
            // stream is still closed.
            long ifModifiedSince = request.getDateHeader("If-Modified-Since");
            if ( ifModifiedSince != -1 ) {
                // Not modified since the given time, counted in whole seconds, gives 304 and no
                // body.
                if ( isUnmodifiedSince(modificationTime, ifModifiedSince) ) {
                    response.setStatusCode(HttpStatus.NOT_MODIFIED);
                    // Commits status and headers; returning false keeps sendData from writing a
                    // body.
                    response.close();
                    return false;
                }
            }
    
            long unmodifiedSince = request.getDateHeader("If-Unmodified-Since");
            if ( unmodifiedSince != -1 ) {
                // Modified after the given time gives 412 and no body.
                if ( !isUnmodifiedSince(modificationTime, unmodifiedSince) ) {
                    response.setStatusCode(HttpStatus.PRECONDITION_FAILED);
                    response.close();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True when the given time is at or after the modification time, both truncated to whole
     * seconds. Example: modification at 1500 ms and header at 1000 ms give 1 >= 1, so true.
     */
    private boolean isUnmodifiedSince(Long modificationTime, Long givenTime) {
        // be forgiving and round by second because HTTP date has round by second but our time
        // is rounded by milliseconds
        return ( givenTime / 1000 ) >= ( modificationTime / 1000 );
    }

    /**
     * Parse byte ranges. The <code>Range</code> header in given request is checked and several condition are satisfied
     * (see {@link InclusiveByteRange#satisfiableRanges(String,Long)} ). Additionally, the <code>If-Range</code> header
     * is also checked. When if range header is used and is not satisfied, the all element range (list with single full
     * range element) is returned. If-Range is used to avoid sending data in bad version.
     * <p>
     * In fact return value refer only first specified range (it is a restriction used when only one range support is
     * reached).
     * 
     * @param request
     *            current request
     * @param elementContent
     *            actual element description (that is responsible for providing data)
     * @return satisfiable ranges in conditional request when <code>If-Range</code> is not used or all content when specified condition
     *         is not satisfied
     */
    private List<InclusiveByteRange> parseRangeHeaders(HttpServletRequest request, ElementContent elementContent) {
        Enumeration<String> rangeHeaders = request.getHeaders("Range");
        String ifRangeHeader = request.getHeader("If-Range");
        Date date = elementContent.getTimestamp();
        if ( ifRangeHeader != null && date != null ) {
            try {
                // An entity tag instead of a date makes getDateHeader throw, and the If-Range
                // header is then ignored.
                long ifRangeTime = request.getDateHeader("If-Range");
                if ( ifRangeTime != -1 ) {
                    Long modificationTime = date.getTime();
                    // changed after the If-Range date: the requested range is of an old version
                    if ( !isUnmodifiedSince(modificationTime, ifRangeTime) ) {
                        return InclusiveByteRange.fullRange;
                    }
                }
            }
            catch (IllegalArgumentException e) {
                // content based version not supported (ignore value)
            }
        }

        String singleHeader = null;
        // Only the first Range header is used; a missing header passes null.
        if ( rangeHeaders.hasMoreElements() ) {
            singleHeader = rangeHeaders.nextElement();
        }
        return InclusiveByteRange.satisfiableRanges(singleHeader, elementContent.getLength());
    }

    /**
     * Copy data from stream to the HTTP response. Both type may be partial and complete skipping form
     * <code>Range</code> request.
     */
    private void sendData(List<InclusiveByteRange> ranges,
                          ServletServerHttpResponse response,
                          ElementContent content,
                          boolean onlyDisplay) throws IOException {
        InputStream inputStream = content.getStream();
        Long size = content.getLength();
        Date modifiedDate = content.getTimestamp();
        String contentType = content.getContentType();

        HttpHeaders headers = response.getHeaders();
        // Octet-stream is set first so it remains the content type when the content has none or
        // its type cannot be parsed.
        writeBasicHeaders(headers);
        
        headers.setDate(System.currentTimeMillis());

        if (modifiedDate != null) {
            headers.setLastModified(modifiedDate.getTime());
        }
        if (contentType != null) {
            try {
            headers.setContentType(MediaType.valueOf(contentType));
            }
            catch(IllegalArgumentException ex) {
                // An unparsable type is only logged; the response continues with octet-stream.
                logger.warn("Incorrect metia type [{}]", contentType, ex);
            }
        }

        if ( !onlyDisplay && content.getContentName() != null ) {
            // The content name is quoted, with its quotes escaped.
            headers.setContentDisposition(ContentDisposition.attachment().filename(content.getContentName()).build());
        }
        // An empty range list sends the whole content with 200 and the full length.
        long length = -1; // a negative length copies the stream to its end
        if ( ranges.size() == 0 ) {
            headers.setContentLength(size);
            response.setStatusCode(HttpStatus.OK);
        } else {
            // Any list with more than one range fails here with IllegalArgumentException, since
            // multipart byteranges are not produced.
            Assert.isTrue(ranges.size() == 1, "Only single range is currently supported.");
            InclusiveByteRange range = ranges.iterator().next();
            long first = range.getFirst();
            if (first > 0) {
                // Advances the stream to the first byte of the range before copying; unlike
                // skip, skipFully does not stop short.
                IOUtils.skipFully(inputStream, first);
            }
            // Content-Range and Content-Length are both derived from the range and the total size.
            headers.add("Content-Range", range.toHeaderRangeString(size));
            length = range.getSize(size);
            headers.setContentLength(length);
            response.setStatusCode(HttpStatus.PARTIAL_CONTENT);
        }
        // rest of code perform binary data transferring
        OutputStream outputStream = response.getBody();
        try {
            // copyLarge returns a long, so byte counts above 2 GB are logged correctly. A range
            // copies only its own bytes.
            long sendBytes = IOUtils.copyLarge(inputStream, outputStream, 0, length);
            if (logger.isDebugEnabled()) {
                logger.debug("Send {} bytes from stream {} ", sendBytes, response);
            }
            outputStream.flush();
        }
        finally {
            // Closes only the response body; the input stream is closed by the finally block in
            // sendStreamingData.
            IOUtils.closeQuietly(outputStream);
        }
    }

    private void writeBasicHeaders(HttpHeaders headers) throws IOException {
        headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
        // Tells clients that byte ranges may be requested for this resource.
        headers.add("Accept-Ranges", "bytes");
    }
}
