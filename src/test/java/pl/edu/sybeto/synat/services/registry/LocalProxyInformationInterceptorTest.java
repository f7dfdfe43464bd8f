/*
 * Checks that LocalProxyInformationInterceptor lets static isLocal report during a call whether
 * the call went through a proxy marked local. Once the call returns, the flag goes back to its
 * earlier value.
 */
package pl.edu.sybeto.synat.services.registry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.function.Supplier;

import org.junit.Test;
import org.springframework.aop.framework.ProxyFactory;

public class LocalProxyInformationInterceptorTest {

    @SuppressWarnings("unchecked")
    private static Supplier<Boolean> proxy(Supplier<Boolean> target, boolean local) {
        ProxyFactory factory = new ProxyFactory(target);
        factory.addAdvice(new LocalProxyInformationInterceptor(local));
        return (Supplier<Boolean>) factory.getProxy();
    }

    @Test
    public void tellsLocalCallsAndRestoresFlags() {
        Supplier<Boolean> local = proxy(LocalProxyInformationInterceptor::isLocal, true);
        // A non-local proxy whose target calls the local proxy.
        Supplier<Boolean> remoteCallingLocal = proxy(local::get, false);

        assertTrue(local.get());
        // A local proxy reached from inside a non-local call reports false.
        assertFalse(remoteCallingLocal.get());
        // Outside any proxy call isLocal is false, and the local proxy reports true again
        // afterwards, so each call restores the flag.
        assertFalse(LocalProxyInformationInterceptor.isLocal());
        assertTrue(local.get());
    }

}
