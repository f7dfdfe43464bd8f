/*
 * Checks that YRecordBwmetaExtractor returns the content of the part named after "mainMetadata:"
 * in a record's tags. It returns null when that tag is missing or names a part the record lacks.
 */
package pl.edu.sybeto.synat.api.services.store.model.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;

import org.junit.Test;

import pl.edu.sybeto.synat.api.services.store.model.YIdentifier;
import pl.edu.sybeto.synat.api.services.store.model.YPart;
import pl.edu.sybeto.synat.api.services.store.model.YRecord;

public class YRecordBwmetaExtractorTest {

    /**
     * The only part the records hold is "bwmeta.xml", with content "<bwmeta/>".
     */
    private static final Map<String, YPart> PARTS = Collections.singletonMap("bwmeta.xml", new YPart("<bwmeta/>"));

    private static YRecord record(String... tags) {
        // LinkedHashSet keeps the tags in the order given.
        return new YRecord(new YIdentifier("rec-1"), new LinkedHashSet<String>(Arrays.asList(tags)), PARTS);
    }

    @Test
    public void extractsPartNamedByMainMetadataTag() {
        // The main metadata tag is found even when other tags come before it.
        assertEquals("<bwmeta/>", YRecordBwmetaExtractor.extractBwmeta(record("collection:books", "mainMetadata:bwmeta.xml")));
    }

    @Test
    public void givesNullWithoutTagOrPart() {
        assertNull(YRecordBwmetaExtractor.extractBwmeta(record("collection:books")));
        // A tag naming a part the record lacks gives null rather than an error.
        assertNull(YRecordBwmetaExtractor.extractBwmeta(record("mainMetadata:other.xml")));
    }

}
