package pl.edu.sybeto.synat.events;

/**
 * Channel through which services publish {@link Event}s.
 * 
 */
public interface EventBus {

}
