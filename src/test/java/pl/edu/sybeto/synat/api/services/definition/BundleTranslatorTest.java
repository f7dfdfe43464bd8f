/*
 * Feeds BundleTranslator bundle XML built in memory, whose serviceDefinitionLocation paths name
 * definition files that the test's class loader can reach. The first test checks the bundle
 * fields, the order of the definitions and the values of their properties. The second checks that
 * a definition breaking the schema and a bundle naming a missing file both raise
 * GeneralServiceException with the given location in its message.
 */
package pl.edu.sybeto.synat.api.services.definition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

import pl.edu.sybeto.synat.common.exception.GeneralServiceException;

public class BundleTranslatorTest {

    /**
     * JUnit 4 creates a new test instance for each test method, so every test gets its own
     * translator.
     */
    private final BundleTranslator translator = new BundleTranslator(getClass().getClassLoader());

    private static InputStream xml(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Builds a bundle with one serviceDefinitionLocation element per path, in the given order, and
     * no description; for example, bundle("a.xml") yields
     * <bundle><bundleId>search</bundleId><name>Search</name><serviceDefinitions><serviceDefinitionLocation
     * path="a.xml"/></serviceDefinitions></bundle>.
     */
    private static String bundle(String... paths) {
        StringBuilder locations = new StringBuilder();
        for (String path : paths) {
            locations.append("<serviceDefinitionLocation path=\"").append(path).append("\"/>");
        }
        return "<bundle><bundleId>search</bundleId><name>Search</name><serviceDefinitions>" + locations
                + "</serviceDefinitions></bundle>";
    }

    @Test
    public void readsBundleWithItsServiceDefinitions() {
        // a leading slash and a path inside a folder
        SpringContextBundleDefinitionImpl bundle = translator.unmarshallBundle(
                xml(bundle("/definition/indexer-service.xml", "definition/store/store-service.xml")), "bundle.xml");

        assertEquals("search", bundle.getBundleId());
        assertEquals("Search", bundle.getName());
        List<ServiceDefinition> definitions = bundle.getServiceDefinitions();
        assertEquals(2, definitions.size());

        // The definitions come back in the same order as their locations in the bundle, so index 0
        // is the indexer and index 1 is the store.
        ServiceDefinition indexer = definitions.get(0);
        assertEquals("indexer", indexer.getServiceDefinitionId());
        assertEquals("indexer-context.xml", indexer.getMainContextPath());
        assertEquals("indexer", indexer.getServiceBeanName());
        assertFalse(indexer.isStateful());
        ServiceProperty property = indexer.getProperties().get(0);
        assertEquals("indexName", property.getName());
        assertEquals("string", property.getType());
        assertEquals("books", property.getDefaultValue());
        assertTrue(property.isRequired());

        ServiceDefinition store = definitions.get(1);
        assertEquals("store", store.getServiceDefinitionId());
        assertTrue(store.isStateful());
        // A definition with no properties gives an empty list, not null.
        assertTrue(store.getProperties().isEmpty());
    }

    @Test
    public void reportsBrokenDefinitionsWithTheirLocation() {
        try {
            translator.unmarshallServiceDefinition(xml("<serviceDefinition><name>No id</name></serviceDefinition>"), "noid.xml");
            fail("a definition without id breaks the schema");
        } catch (GeneralServiceException e) {
            // Passing the message as the assertion text shows the actual message if it lacks the
            // location.
            assertTrue(e.getMessage(), e.getMessage().contains("noid.xml"));
        }
        try {
            translator.unmarshallBundle(xml(bundle("definition/missing.xml")), "missing-bundle.xml");
            fail("a bundle naming a missing file must fail");
        } catch (GeneralServiceException e) {
            // The error names the bundle's location, not the path of the definition file that
            // could not be found.
            assertTrue(e.getMessage(), e.getMessage().contains("missing-bundle.xml"));
        }
    }

}
