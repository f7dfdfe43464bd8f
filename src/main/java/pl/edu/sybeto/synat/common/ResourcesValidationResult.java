package pl.edu.sybeto.synat.common;

/**
 * Result of a validation of the resources (schemas, indexes) bound to an application.
 * 
 */
public class ResourcesValidationResult {

}
