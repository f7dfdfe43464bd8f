/*
 * Builds a deployment with one instance property, a priority and one service access, then checks
 * two things. A clone must copy the instance properties and the access list deeply enough that
 * changing the clone leaves the original alone. A DeploymentConfiguration holding the deployment
 * must keep its id, priority, property and access count through a JAXB marshal and unmarshal.
 */
package pl.edu.sybeto.synat.api.services.container.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collections;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

public class ServiceDeploymentTest {

    private static ServiceDeployment deployment() {
        ServiceInstance instance = new ServiceInstance();
        instance.getProperties().put("indexName", "books");
        ServiceDeployment deployment = new ServiceDeployment();
        deployment.setBundleId("search");
        deployment.setServiceId("indexer-1");
        deployment.setServicePriority(5);
        deployment.setServiceInstance(instance);
        // ServiceAccess has no fields, so only object identity can tell a copied access from the
        // original.
        deployment.getServiceAccesses().add(new ServiceAccess());
        return deployment;
    }

    @Test
    public void cloneChangesApartFromOriginal() {
        ServiceDeployment original = deployment();
        ServiceDeployment clone = original.clone();

        // Both changes are made on the clone only; the asserts then read the original to prove
        // nothing was shared.
        clone.getServiceInstance().getProperties().put("indexName", "articles");
        clone.getServiceAccesses().add(new ServiceAccess());

        assertEquals("books", original.getServiceInstance().getProperties().get("indexName"));
        // Different objects at index 0 show that the accesses were cloned one by one rather than
        // shared by reference.
        assertNotSame(original.getServiceAccesses().get(0), clone.getServiceAccesses().get(0));
        assertEquals(1, original.getServiceAccesses().size());
        // The priority is copied as well as the other fields.
        assertEquals(Integer.valueOf(5), clone.getServicePriority());
    }

    @Test
    public void configurationRoundTripsThroughXml() throws Exception {
        DeploymentConfiguration configuration = new DeploymentConfiguration();
        configuration.setServices(Collections.singletonList(deployment()));
        // The context is created from the root class alone; JAXB reaches the classes referenced
        // from its fields by itself.
        JAXBContext context = JAXBContext.newInstance(DeploymentConfiguration.class);
        StringWriter xml = new StringWriter();
        context.createMarshaller().marshal(configuration, xml);

        // Reads back the exact text written above, so the test passes only if marshalling and
        // unmarshalling mirror each other.
        DeploymentConfiguration read = (DeploymentConfiguration) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));

        ServiceDeployment deployment = read.getServices().get(0);
        assertEquals("indexer-1", deployment.getServiceId());
        assertEquals(Integer.valueOf(5), deployment.getServicePriority());
        assertEquals("books", deployment.getServiceInstance().getProperties().get("indexName"));
        // One entry shows that an access with no content still survives the round trip as an
        // element.
        assertEquals(1, deployment.getServiceAccesses().size());
    }

}
