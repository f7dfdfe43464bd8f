/*
 * Tests ServiceBase through an empty anonymous subclass. It checks that a ServiceDescriptor built
 * from a service reports the service's id, type and version. It also checks that setServiceId
 * accepts the first non-empty id and refuses any later id with IllegalArgumentException.
 */
package pl.edu.sybeto.synat.api.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import pl.edu.sybeto.synat.api.services.registry.model.ServiceDescriptor;

public class ServiceBaseTest {

    private static ServiceBase service() {
        // The arguments are the type and then the version, as the descriptor assertions below
        // show.
        return new ServiceBase("indexer", "1.2") {
        };
    }

    @Test
    public void descriptorCarriesServiceIdentity() {
        ServiceBase service = service();
        service.setServiceId("indexer-1");

        ServiceDescriptor descriptor = new ServiceDescriptor(service);

        assertEquals("indexer-1", descriptor.getServiceId());
        assertEquals("indexer", descriptor.getType());
        assertEquals("1.2", descriptor.getVersion());
    }

    @Test
    public void takesNonEmptyIdOnce() {
        ServiceBase service = service();
        // An empty id does not count as set, so the next call is still accepted.
        service.setServiceId("");
        service.setServiceId("indexer-1");
        try {
            service.setServiceId("indexer-2");
            fail("a second id must be refused");
        } catch (IllegalArgumentException e) {
            // The refused call must leave the first id in place.
            assertEquals("indexer-1", service.getServiceId());
        }
    }

}
