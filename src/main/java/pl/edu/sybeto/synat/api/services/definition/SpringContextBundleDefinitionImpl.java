package pl.edu.sybeto.synat.api.services.definition;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Domain object representing a bundle file. Its service definitions are listed in the file by
 * path and loaded through {@link SpringContextServiceDefinitionXmlAdapter}.
 * 
 *
 */
@XmlRootElement(name="bundle")
@XmlAccessorType(XmlAccessType.FIELD)
public class SpringContextBundleDefinitionImpl implements BundleDefinition {

	private static final long serialVersionUID = -1264795302262302532L;

	private String bundleId;

	private String name;

	private String description;

	/**
	 * The XML lists only paths. On reading, the adapter replaces each path with the definition
	 * loaded from it, keeping the listed order. The initial empty list stays when the element is
	 * missing.
	 */
	@XmlJavaTypeAdapter(SpringContextServiceDefinitionXmlAdapter.class)
	private List<SpringContextServiceDefinitionImpl> serviceDefinitions = new ArrayList<SpringContextServiceDefinitionImpl>();

	@Override
	public String getBundleId() {
		return bundleId;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public List<ServiceDefinition> getServiceDefinitions() {
		// Returns a copy widened to the interface type, as SpringContextServiceDefinitionImpl does
		// for its properties.
		return new ArrayList<ServiceDefinition>(serviceDefinitions);
	}

	@Override
	public String toString() {
		return "SpringContextBundleDefinitionImpl [bundleId=" + bundleId + ", name=" + name + ", description=" + description
		        + ", serviceDefinitions=" + serviceDefinitions + "]";
	}

}
