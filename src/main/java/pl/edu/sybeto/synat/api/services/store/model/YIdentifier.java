/*
 * Immutable holder of a record's uid, stored as given, null included.
 */
package pl.edu.sybeto.synat.api.services.store.model;

/**
 * Identifier of a {@link YRecord}.
 */
public class YIdentifier {

    private final String uid;

    public YIdentifier(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

}
