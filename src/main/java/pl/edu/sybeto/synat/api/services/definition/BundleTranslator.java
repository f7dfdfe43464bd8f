package pl.edu.sybeto.synat.api.services.definition;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.stream.XMLInputFactory;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ClassUtils;

import pl.edu.sybeto.synat.common.exception.GeneralServiceException;

/**
 * Utility class used for reading bundle and service definitions from various sources.
 * 
 * 
 */
public final class BundleTranslator {

	private static final Logger LOG = LoggerFactory.getLogger(BundleTranslator.class);

	private static final String BUNDLE_SCHEMA = "/pl/edu/sybeto/synat/api/services/definition/bundle-1.0.xsd";

	private static final String SERVICE_DESCRIPTOR_SCHEMA = "/pl/edu/sybeto/synat/api/services/definition/serviceDefinition-1.0.xsd";

	/**
	 * Shared by every translator, one per bound class. A JAXBContext is costly to build and can be
	 * used from many threads.
	 */
	private static final Map<Class<?>, JAXBContext> CONTEXTS = new ConcurrentHashMap<Class<?>, JAXBContext>();

	private final ClassLoader classLoader;

	/**
	 * Creates bundle translator. Bundle translator uses given classloader for loading spring
	 * contexts for service definition.
	 * 
	 * @param classLoader classloader used for refrencing classes from spring contexts declared in xml.
	 */
	public BundleTranslator(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}

	private <T> T unmarshall(Class<T> clazz, String schemaPath, InputStream input, String location) {
		// JAXB finds its implementation through the thread context class loader, so it is pinned
		// to this class's loader here and restored in finally.
		ClassLoader originalClassLoader = ClassUtils.overrideThreadContextClassLoader(BundleTranslator.class.getClassLoader());
		try {
			JAXBContext jc = CONTEXTS.get(clazz);
			if (jc == null) {
				synchronized (CONTEXTS) {
					jc = JAXBContext.newInstance(clazz);
					CONTEXTS.put(clazz, jc);
				}
			}
			Unmarshaller unmarshaller = jc.createUnmarshaller();

			// A null schema path skips validation. Both public callers pass a schema.
			if (schemaPath != null) {
				URL schemaURL = BundleTranslator.class.getResource(schemaPath);
				Schema schema = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(schemaURL);

				unmarshaller.setSchema(schema);
			}

			// Bundle files list service definition files by path. This adapter loads them with the
			// given class loader and parses them through this translator, so each one is validated
			// against the service schema.
			unmarshaller.setAdapter(SpringContextServiceDefinitionXmlAdapter.class, new SpringContextServiceDefinitionXmlAdapter(classLoader, this));
			// The JAXB runtime skips errors by default; an error the adapter reports (a missing or
			// broken service definition file) must end the read instead of leaving the bundle partial.
			unmarshaller.setEventHandler(event -> event.getSeverity() == ValidationEvent.WARNING);

			// DTDs and external entities are not resolved while reading definitions
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);

			T result = (T) unmarshaller.unmarshal(inputFactory.createXMLStreamReader(input));

			if (LOG.isDebugEnabled()) {
				LOG.debug("Unmarshaled to: {}", result);
			}

			return result;
		} catch (Exception e) {
			LOG.warn("Failed to unmarshal: ", e);
			// Every failure, including a schema violation, becomes GeneralServiceException naming
			// the location.
			throw new GeneralServiceException(e, "Failed to unmarshal configuration from file: {}", location);
		} finally {
			// overrideThreadContextClassLoader returns null when the loader did not need changing,
			// so nothing is reset then.
			if (originalClassLoader != null) {
				Thread.currentThread().setContextClassLoader(originalClassLoader);
			}
		}
	}

	/**
	 * Reads service definition from inout stream.
	 * @param inputStream stream containing service definition.
	 * @param location location of the service deifition.
	 * @return service definition.
	 */
	public SpringContextServiceDefinitionImpl unmarshallServiceDefinition(InputStream inputStream, String location) {
		return unmarshall(SpringContextServiceDefinitionImpl.class, SERVICE_DESCRIPTOR_SCHEMA, inputStream, location);
	}

	/**
	 * Reads bundle definition from input stream.
	 * @param inputStream stream containing bundle definition.
	 * @param location location of the bundle definition.
	 * @return bundle definition.
	 */
	public SpringContextBundleDefinitionImpl unmarshallBundle(InputStream inputStream, String location) {
		return unmarshall(SpringContextBundleDefinitionImpl.class, BUNDLE_SCHEMA, inputStream, location);
	}
}
