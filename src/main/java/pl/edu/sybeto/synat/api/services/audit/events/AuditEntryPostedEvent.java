/*
 * Wraps an AuditEntry as an Event, adding the time it was posted and the name of the service that
 * posted it. It can be built in one step with the three-argument constructor, or built empty and
 * filled through setters. This timestamp and source are stored apart from the timestamp and
 * service id inside the entry.
 */
package pl.edu.sybeto.synat.api.services.audit.events;

import java.util.Date;

import pl.edu.sybeto.synat.api.services.audit.model.AuditEntry;
import pl.edu.sybeto.synat.events.Event;

/**
 * Event representation of the audit entry.
 * 
 */
public class AuditEntryPostedEvent implements Event {
    private Date timestamp;

    private String sourceService;

    private AuditEntry entry;

    public AuditEntryPostedEvent() {
    }

    public AuditEntryPostedEvent(Date timestamp, String sourceService, AuditEntry entry) {
        this.timestamp = timestamp;
        this.sourceService = sourceService;
        this.entry = entry;
    }

    @Override
    public String getSourceService() {
        return sourceService;
    }

    @Override
    public Date getTimestamp() {
        return timestamp;
    }

    public AuditEntry getEntry() {
        return entry;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setSourceService(String sourceService) {
        this.sourceService = sourceService;
    }

    public void setEntry(AuditEntry entry) {
        this.entry = entry;
    }

    @Override
    public String toString() {
        return "AuditEntryPostedEvent [timestamp=" + timestamp + ", sourceService=" + sourceService + ", entry=" + entry
                + "]";
    }

    @Override
    public String[] getTags() {
        // Returns a new empty array on each call rather than null, so callers can loop over the
        // tags without a null check.
        return new String[] {};
    }

}
