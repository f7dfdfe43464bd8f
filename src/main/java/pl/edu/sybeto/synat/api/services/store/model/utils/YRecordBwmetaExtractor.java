package pl.edu.sybeto.synat.api.services.store.model.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.edu.sybeto.synat.api.services.store.model.YRecord;
import pl.edu.sybeto.synat.application.model.bwmeta.utils.BwmetaIndexUtils;

/**
 * Convenience methods for extraction of bwmeta data from YRecord.
 * @see YRecord
 */
public class YRecordBwmetaExtractor {

    private static final Logger logger = LoggerFactory.getLogger(YRecordBwmetaExtractor.class);

    /**
     * Extracts bwmeta content from YRecord.
     * @param yRecord YRecord containing bwmeta data
     * @return extracted bwmeta XML, or null if the record has no main metadata part
     */
    public static String extractBwmeta(YRecord yRecord) {
        String result = null;
        // The returned tag value is used directly as the key into the parts map; a record without
        // a tag starting with "mainMetadata:" yields null and a warning rather than an exception.
        String bwmetaPartkey = BwmetaIndexUtils.findTag("mainMetadata:", yRecord.getTags());
        if (bwmetaPartkey != null) {
            // A tag naming a part the record lacks is logged and returns null, so callers must
            // handle null in both cases.
            if (yRecord.getParts().get(bwmetaPartkey) != null) {
                result = yRecord.getParts().get(bwmetaPartkey).getContentAsText();
            } else {
                logger.warn("Could not find \"" + bwmetaPartkey + "\" part in record uid = " + yRecord.getIdentifier().getUid());
            }
        } else {
            logger.warn("Could not find \"mainMetadata:\" tag in record uid = " + yRecord.getIdentifier().getUid());
        }
        return result;
    }

}
