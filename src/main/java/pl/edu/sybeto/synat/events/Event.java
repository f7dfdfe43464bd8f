package pl.edu.sybeto.synat.events;

import java.util.Date;

/**
 * Something that happened in a service and is published to other services.
 * 
 */
public interface Event {

    /**
     * @return identifier of the service the event comes from
     */
    String getSourceService();

    /**
     * @return time the event happened
     */
    Date getTimestamp();

    /**
     * @return tags by which listeners select events
     */
    String[] getTags();

}
