/*
 * Checks that a token set for the current thread wins over the global token only in that thread,
 * and that clearing it falls back to the global token.
 */
package pl.edu.sybeto.synat.api.services.security;

import static org.junit.Assert.assertSame;

import java.util.concurrent.CompletableFuture;

import org.junit.After;
import org.junit.Test;

public class ServiceUserAuthenticationTokenHolderTest {

    /**
     * Both tokens are static, so each test clears them to keep them from leaking into other tests.
     */
    @After
    public void clear() {
        ServiceUserAuthenticationTokenHolder.clearThreadToken();
        ServiceUserAuthenticationTokenHolder.clearGlobalToken();
    }

    @Test
    public void threadTokenWinsOverGlobalOnlyInItsThread() throws Exception {
        ServiceUserAuthenticationToken global = new ServiceUserAuthenticationToken();
        ServiceUserAuthenticationToken own = new ServiceUserAuthenticationToken();
        ServiceUserAuthenticationTokenHolder.setGlobalToken(global);
        ServiceUserAuthenticationTokenHolder.setThreadToken(own);

        assertSame(own, ServiceUserAuthenticationTokenHolder.getToken());
        // supplyAsync runs getToken on another thread, which has no thread token, so it sees the
        // global one.
        assertSame(global, CompletableFuture.supplyAsync(ServiceUserAuthenticationTokenHolder::getToken).get());

        ServiceUserAuthenticationTokenHolder.clearThreadToken();
        assertSame(global, ServiceUserAuthenticationTokenHolder.getToken());
    }

}
