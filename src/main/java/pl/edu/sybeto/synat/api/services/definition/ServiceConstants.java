/*
 * Shared string keys for the bundle, service definition, service and service bean name properties;
 * interface fields are implicitly public static final.
 */
package pl.edu.sybeto.synat.api.services.definition;

public interface ServiceConstants {

	public static final String BUNDLE_ID_PROPERTY = "bundleId";

	public static final String SERVICE_DEF_ID_PROPERTY = "serviceDefinitionId";

	public static final String SERVICE_ID_PROPERTY = "serviceId";

	public static final String SERVICE_BEAN_NAME_PROPERTY = "serviceBeanName";

}
