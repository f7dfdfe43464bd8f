package pl.edu.sybeto.synat.common.web;

import java.util.Collections;
import java.util.List;

/**
 * Range of bytes, both ends included, of a content whose length is given to each method. The last
 * byte of an open range is the last byte of the content.
 * 
 */
public class InclusiveByteRange {

    private static final String BYTES_UNIT = "bytes=";

    /**
     * Single range covering the whole content.
     */
    public static final List<InclusiveByteRange> fullRange =
            Collections.singletonList(new InclusiveByteRange(0, Long.MAX_VALUE));

    private final long first;

    /**
     * Long.MAX_VALUE marks an open end, which getLast clamps to size - 1.
     */
    private final long last;

    private InclusiveByteRange(long first, long last) {
        this.first = first;
        this.last = last;
    }

    /**
     * Parses a <code>Range</code> header: <code>bytes=first-last</code>, <code>bytes=first-</code>
     * and <code>bytes=-suffixLength</code>, also in a comma separated list.
     * 
     * @param rangeHeader
     *            value of the header, may be null
     * @param size
     *            length of the content
     * @return the first satisfiable range; an empty list when the header is missing, malformed or
     *         has no satisfiable range
     */
    public static List<InclusiveByteRange> satisfiableRanges(String rangeHeader, Long size) {
        String header = rangeHeader == null ? "" : rangeHeader.trim();
        // A null size cannot be checked, so nothing is satisfiable. The unit must open the trimmed
        // header, in lower case.
        if (size == null || !header.startsWith(BYTES_UNIT)) {
            return Collections.emptyList();
        }
        InclusiveByteRange satisfiable = null;
        for (String spec : header.substring(BYTES_UNIT.length()).split(",")) {
            InclusiveByteRange range = parse(spec.trim(), size);
            // One malformed specification empties the whole result, even after a satisfiable one.
            if (range == null) {
                return Collections.emptyList();
            }
            // Only the first satisfiable range is returned, e.g. size 100 and
            // "bytes=200-300,10-20" give 10-20.
            if (satisfiable == null && range.first < size) {
                satisfiable = range;
            }
        }
        return satisfiable == null ? Collections.<InclusiveByteRange>emptyList() : Collections.singletonList(satisfiable);
    }

    /**
     * @return the range of one specification, null when it is malformed
     */
    private static InclusiveByteRange parse(String spec, long size) {
        int dash = spec.indexOf('-');
        if (dash < 0) {
            return null;
        }
        String firstPart = spec.substring(0, dash).trim();
        String lastPart = spec.substring(dash + 1).trim();
        try {
            // For example, with size 100, "-30" gives 70 to the end and "-500" gives the whole
            // content. A lone "-" fails to parse and is malformed.
            if (firstPart.isEmpty()) {
                // the last suffixLength bytes; a zero suffix starts past the end and is not satisfiable
                return new InclusiveByteRange(Math.max(0, size - Long.parseLong(lastPart)), Long.MAX_VALUE);
            }
            // firstPart holds no dash, so first is never negative
            long first = Long.parseLong(firstPart);
            // A last byte past the end is kept here and clamped later, so size 100 and "90-200"
            // give 90-99, ten bytes.
            long last = lastPart.isEmpty() ? Long.MAX_VALUE : Long.parseLong(lastPart);
            return last < first ? null : new InclusiveByteRange(first, last);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public long getFirst() {
        return first;
    }

    /**
     * @param size
     *            length of the content
     * @return number of bytes in the range
     */
    public long getSize(Long size) {
        // size must not be null, since it is unboxed for getLast.
        return getLast(size) - first + 1;
    }

    /**
     * @param size
     *            length of the content
     * @return value of the <code>Content-Range</code> header, <code>bytes first-last/size</code>
     */
    public String toHeaderRangeString(Long size) {
        return "bytes " + first + "-" + getLast(size) + "/" + size;
    }

    private long getLast(long size) {
        return Math.min(last, size - 1);
    }

}
