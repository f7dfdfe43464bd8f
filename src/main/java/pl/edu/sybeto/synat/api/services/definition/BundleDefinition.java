package pl.edu.sybeto.synat.api.services.definition;

import java.io.Serializable;
import java.util.List;

/**
 * Domain object representing plugin of a group of related services.
 * 
 *
 */
public interface BundleDefinition extends Serializable {

	/**
	 * Returns bundle ID.
	 * <br />Signatures of services must be unique among bundles.
	 * 
	 * @return ID.
	 */
	public String getBundleId();
	
	/**
	 * Returns bundle name.
	 * <br />This name is used only for human use.
	 * 
	 * @return human-readable name.
	 */
	public String getName();
	
	/**
	 * Returns bundle description.
	 * <br />This description is used only for human use.
	 * 
	 * @return human-readable description.
	 */
	public String getDescription();
	
	/**
	 * Returns defined services.
	 * <br />Signatures of services must be unique in whole system.
	 * 
	 * @return service signatures.
	 */
	public List<ServiceDefinition> getServiceDefinitions();
}
