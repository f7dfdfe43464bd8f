/*
 * Builds a filter for audit queries through chained calls, each of which sets one criterion and
 * returns this. Unset criteria stay null and the argument map starts empty, so a fresh instance
 * carries no condition. withArgument keys a required value by argument position, and clone gives
 * the copy its own map.
 */
package pl.edu.sybeto.synat.api.services.audit.model;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.ToStringBuilder;

public class AuditQueryConditions implements Cloneable {
    AuditEntry.Level lowestLevel = null;

    String serviceId = null;

    String eventType = null;

    Date timestampFrom = null;

    Date timestampTo = null;

    Map<Integer, String> argumentConditions = new HashMap<Integer, String>();

    public AuditQueryConditions() {
    }

    public AuditQueryConditions atLeastLevel(AuditEntry.Level level) {
        this.lowestLevel = level;

        return this;
    }

    public AuditQueryConditions fromService(String serviceId) {
        this.serviceId = serviceId;

        return this;
    }

    public AuditQueryConditions since(Date timestamp) {
        this.timestampFrom = timestamp;

        return this;
    }

    public AuditQueryConditions to(Date timestamp) {
        this.timestampTo = timestamp;

        return this;
    }

    /**
     * A repeated position overwrites the earlier value: withArgument(0, "x").withArgument(0, "y")
     * leaves the single entry 0 -> "y".
     */
    public AuditQueryConditions withArgument(int argument, String value) {
        argumentConditions.put(argument, value);

        return this;
    }

    public AuditEntry.Level getLowestLevel() {
        return lowestLevel;
    }

    public String getServiceId() {
        return serviceId;
    }

    public Date getSince() {
        return timestampFrom;
    }

    public Date getTo() {
        return timestampTo;
    }

    /**
     * Returns the live map, so a put made by the caller adds a condition to this object.
     */
    public Map<Integer, String> getArgumentConditions() {
        return argumentConditions;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Copies fields one by one; subclasses and newly added fields are not covered.
        AuditQueryConditions copy = new AuditQueryConditions();
        copy.lowestLevel = this.lowestLevel;
        copy.serviceId = this.serviceId;
        copy.eventType = this.eventType;

        copy.timestampFrom = this.timestampFrom;
        copy.timestampTo = this.timestampTo;

        // The Date objects stay shared with the original, but the map is copied, so a later
        // withArgument on either object leaves the other unchanged.
        copy.argumentConditions = new HashMap<Integer, String>(argumentConditions);

        return copy;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
