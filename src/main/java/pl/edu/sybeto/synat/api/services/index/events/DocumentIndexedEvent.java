/*
 * Event with no state: the source service, the timestamp and the tags all return null, so callers
 * must handle null for each.
 */
package pl.edu.sybeto.synat.api.services.index.events;

import java.util.Date;

import pl.edu.sybeto.synat.events.Event;

/**
 * Event publishing
 * 
 */
public class DocumentIndexedEvent implements Event {

    @Override
    public String getSourceService() {
        return null;
    }

    @Override
    public Date getTimestamp() {
        return null;
    }

    @Override
    public String[] getTags() {
        return null;
    }

}
