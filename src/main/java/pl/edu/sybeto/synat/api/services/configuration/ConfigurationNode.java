package pl.edu.sybeto.synat.api.services.configuration;

/**
 * Node of a services configuration tree.
 * 
 */
public interface ConfigurationNode {

}
