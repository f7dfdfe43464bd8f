/*
 * Record of one audit event: an id, a severity level, a timestamp, the id of the producing
 * service, an event type and positional string arguments. All fields are final and set once in the
 * constructor. The args array and the Date are stored as the references passed in, so later
 * changes made through those references stay visible here.
 */
package pl.edu.sybeto.synat.api.services.audit.model;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

public class AuditEntry implements Serializable {
    private static final long serialVersionUID = 6163690310379623171L;

    final String eventId;

    final Level level;

    final String serviceId;

    final String eventType;

    final String[] args;

    final Date timestamp;

    public static enum Level {
        /**
         * Levels are listed from most to least severe, so FATAL has ordinal 0 and TRACE has
         * ordinal 5.
         */
        FATAL, ERROR, WARN, INFO, DEBUG, TRACE;
    }

    public AuditEntry(String eventId, Level level, Date timestamp, String serviceId, String eventType, String[] args) {
        this.eventId = eventId;
        this.level = level;
        this.serviceId = serviceId;
        this.eventType = eventType;
        this.args = args;
        this.timestamp = timestamp;
    }

    public Level getLevel() {
        return level;
    }

    /**
     * Returns the same field as getServiceId.
     */
    public String getModule() {
        return serviceId;
    }

    public String getEventType() {
        return eventType;
    }

    public String[] getArgs() {
        return args;
    }

    public String getEventId() {
        return eventId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
