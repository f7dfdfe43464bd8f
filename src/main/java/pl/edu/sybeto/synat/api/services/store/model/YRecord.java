package pl.edu.sybeto.synat.api.services.store.model;

import java.util.Map;
import java.util.Set;

/**
 * Record kept in the store: its identifier, its tags and its named parts. The tag set and the part
 * map are stored and returned as given.
 */
public class YRecord {

    private final YIdentifier identifier;

    private final Set<String> tags;

    /**
     * Keyed by part name.
     */
    private final Map<String, YPart> parts;

    /**
     * Arguments are not checked, so a null identifier, tags or parts are stored and returned as
     * null.
     */
    public YRecord(YIdentifier identifier, Set<String> tags, Map<String, YPart> parts) {
        this.identifier = identifier;
        // A caller changing the passed set or map afterwards changes this record too.
        this.tags = tags;
        this.parts = parts;
    }

    public YIdentifier getIdentifier() {
        return identifier;
    }

    public Set<String> getTags() {
        return tags;
    }

    public Map<String, YPart> getParts() {
        return parts;
    }

}
