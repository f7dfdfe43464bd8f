/*
 * Checks that FixedPortRMISocketFactory binds server sockets to its configured port whatever port
 * is asked for. It also checks that init makes it the JVM-wide RMI socket factory only the first
 * time.
 */
package pl.edu.sybeto.synat.services.remoting.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.IOException;
import java.net.ServerSocket;
import java.rmi.server.RMISocketFactory;

import org.junit.Test;

public class FixedPortRMISocketFactoryTest {

    private static int freePort() throws IOException {
        // Port 0 lets the system pick a free port, and closing the socket frees it for the
        // factory.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static int boundPort(RMISocketFactory factory) throws IOException {
        // Asks for port 0, so the port it gets shows the factory used its own.
        try (ServerSocket socket = factory.createServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void bindsConfiguredPortForAnyPort() throws Exception {
        int port = freePort();
        assertEquals(port, boundPort(new FixedPortRMISocketFactory(port)));
    }

    @Test
    public void installsFactoryOnce() throws Exception {
        FixedPortRMISocketFactory first = new FixedPortRMISocketFactory(freePort());
        // init installs the factory for the whole JVM, so it stays for any later test.
        first.init();
        assertSame(first, RMISocketFactory.getSocketFactory());

        int port = freePort();
        // A second init must return normally even though a factory is already installed.
        new FixedPortRMISocketFactory(port).init();

        // the installed factory stays and takes the port of the last init
        assertSame(first, RMISocketFactory.getSocketFactory());
        assertEquals(port, boundPort(first));
    }

}
