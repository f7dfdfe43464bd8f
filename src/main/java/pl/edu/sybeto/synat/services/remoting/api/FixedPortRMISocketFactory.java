/*
 * Installs itself as the JVM-wide RMI socket factory and creates server sockets on a fixed port,
 * retrying the bind after a pause. init must run to install it; if another instance of this class
 * is already installed, init copies this clientPort into that one, and any failure is only logged.
 * createServerSocket substitutes clientPort when RMI asks for port 0 and binds with address reuse.
 */
package pl.edu.sybeto.synat.services.remoting.api;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.server.RMISocketFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Custom socket factory, which is needed for supporting different ports on client/server sides (mainly for firewall reasons).  
 * 
 *
 */
public class FixedPortRMISocketFactory extends RMISocketFactory {

    private static final int DEFAULT_BIND_RETRIES = 3;
    /**
     * Milliseconds, passed to Thread.sleep between bind attempts.
     */
    private static final int DEFAULT_BIND_RETRY_WAIT = 3000;

    private int bindRetries = DEFAULT_BIND_RETRIES;
    private int bindRetryWait = DEFAULT_BIND_RETRY_WAIT;
    private int clientPort;

    private final static Logger LOGGER = LoggerFactory.getLogger(FixedPortRMISocketFactory.class);

    public FixedPortRMISocketFactory() {
        this(0);
    }

    public FixedPortRMISocketFactory(int clientPort) {
        this.clientPort = clientPort;
    }

    public void init() {
        try {
            RMISocketFactory currentFactory = RMISocketFactory.getSocketFactory();
            if (currentFactory != null) {
                verifyCurrentFactory(currentFactory);
            } else {
                RMISocketFactory.setSocketFactory(this);
            }
        } catch (Exception e) {
            LOGGER.error("Exeception occurred during set socket factory form RMI protocol - note, that this can cause problem with RMI connection - "
            		+ "especially when firewall is running between client and server.", e);
        }
    }

    private void verifyCurrentFactory(RMISocketFactory currentFactory) {
        if (currentFactory instanceof FixedPortRMISocketFactory) {
            if (currentFactory != this) {
                FixedPortRMISocketFactory fixedPortFactory = (FixedPortRMISocketFactory) currentFactory;
                if (fixedPortFactory.clientPort != this.clientPort) {
                    // The JVM keeps only the first factory installed through setSocketFactory, so
                    // the port is pushed into that instance instead of installing this one; every
                    // user of it then shares the last port set.
                    fixedPortFactory.clientPort = this.clientPort;
                    LOGGER.warn("Client Port in FixedPortRMISocketFactory was changed. This can cause problems when two containers are executed in the same JVM");
                }

            }
        } else {
            LOGGER.warn("RMISocketFactory was already defined and it is not FixedPortRMISocketFactory." );
        }
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return new Socket(host, port);
    }

    @Override
    public ServerSocket createServerSocket(int port) throws IOException {
        // RMI passes 0 to mean any port; that becomes clientPort, and with the default constructor
        // clientPort is 0 too, so the system picks a free port.
        port = port == 0 ? clientPort : port;
        for (int i = 0; i < bindRetries; ++i) {
            try {
                ServerSocket socket = new ServerSocket();
                socket.setReuseAddress(true);
                // A null address binds on all local interfaces.
                socket.bind(new InetSocketAddress((InetAddress) null, port));
                return socket;
            } catch (IOException e) {
                LOGGER.warn("Couldn't create socket", e);
                // With the defaults, attempts 0, 1 and 2 are made, with 3000 ms pauses after the
                // first two failures; the third failure rethrows its own IOException.
                if (i == bindRetries - 1) {
                    throw e;
                }
                try {
                    Thread.sleep(bindRetryWait);
                } catch (InterruptedException e1) {
                }
            }
        }
        // Reached only when bindRetries is zero or negative, since otherwise the last failure
        // rethrows inside the loop.
        throw new IOException("Couldn't bind socket");
    }

    public void setBindRetries(int bindRetries) {
        this.bindRetries = bindRetries;
    }

    public void setBindRetryWait(int bindRetryWait) {
        this.bindRetryWait = bindRetryWait;
    }

}
