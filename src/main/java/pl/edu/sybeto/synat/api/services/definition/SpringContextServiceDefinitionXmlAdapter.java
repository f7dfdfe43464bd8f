/*
 * JAXB adapter that turns a list of service definition paths in a bundle XML into loaded
 * SpringContextServiceDefinitionImpl objects. For each path it looks up the resource through the
 * given class loader, opens it and parses it with the shared BundleTranslator, which validates it
 * against the service definition schema. A missing resource or a parse failure ends the whole read
 * with a GeneralServiceException. Writing XML back through this adapter is refused.
 */
package pl.edu.sybeto.synat.api.services.definition;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.edu.sybeto.synat.common.exception.GeneralServiceException;

public class SpringContextServiceDefinitionXmlAdapter extends XmlAdapter<SpringContextServiceDefinitionXmlAdapter.ServiceDefinitionLocations, List<SpringContextServiceDefinitionImpl>>{

	/**
	 * Logs under BundleTranslator's logger name, not this class's.
	 */
	private final static Logger LOG = LoggerFactory.getLogger(BundleTranslator.class);

	private final ClassLoader classLoader;
	private final BundleTranslator bundleTranslator;
	
	public SpringContextServiceDefinitionXmlAdapter(ClassLoader classLoader, BundleTranslator bundleTranslator) {
		this.classLoader = classLoader;
		this.bundleTranslator = bundleTranslator;
	}

	@Override
	public List<SpringContextServiceDefinitionImpl> unmarshal(ServiceDefinitionLocations locations) {
		List<SpringContextServiceDefinitionImpl> serviceDefinitions = new ArrayList<SpringContextServiceDefinitionImpl>();
		try {
			for(ServiceDefinitionLocation location : locations.getServiceDefinitionLocation()) {
				// ClassLoader.getResource takes names without a leading slash, so one is stripped:
				// "/a/b.xml" is looked up as "a/b.xml".
				URL url = classLoader.getResource(location.getPath().replaceFirst("^/", ""));
				if(url == null) {
					LOG.error("Operation unmarshal ServiceDefinitionLocations failed. Cannot find resource of path: " + location.getPath());
					throw new GeneralServiceException("Operation unmarshal ServiceDefinitionLocations failed. Cannot find resource of path: " + location.getPath());
				}
				
				InputStream inputStream = url.openStream();
				// This parse runs nested inside the outer bundle unmarshal; the path is passed
				// along so error messages can name the file.
				SpringContextServiceDefinitionImpl serviceDefinition = bundleTranslator.unmarshallServiceDefinition(inputStream, location.getPath());
				serviceDefinitions.add(serviceDefinition);
			}
		} catch (GeneralServiceException e) {
			LOG.error("Operation unmarshal ServiceDefinitionLocations failed.", e);
			throw e;
		} catch (Exception e) {
			LOG.error("Operation unmarshal ServiceDefinitionLocations failed.", e);
			throw new GeneralServiceException(e, "Operation unmarshal ServiceDefinitionLocations failed.");
		}
		return serviceDefinitions;
	}

	@Override
	public ServiceDefinitionLocations marshal(List<SpringContextServiceDefinitionImpl> definitions) {
		LOG.error("Operation marshal is not suported.");
		throw new GeneralServiceException("Operation marshal is not suported.");
	}

	@XmlRootElement
	@XmlAccessorType(XmlAccessType.FIELD)
	static class ServiceDefinitionLocations {
		@XmlElement
		private List<ServiceDefinitionLocation> serviceDefinitionLocation;

		public List<ServiceDefinitionLocation> getServiceDefinitionLocation() {
			return serviceDefinitionLocation;
		}

		public void setServiceDefinitionLocation(List<ServiceDefinitionLocation> serviceDefinitionLocation) {
			this.serviceDefinitionLocation = serviceDefinitionLocation;
		}
	}

	@XmlRootElement
	@XmlAccessorType(XmlAccessType.FIELD)
	static class ServiceDefinitionLocation {
		@XmlAttribute
		private String path;

		public String getPath() {
			return path;
		}

		public void setPath(String path) {
			this.path = path;
		}
	}
}
