/*
 * Runs the same checks against twin helpers from two packages: streaming resource interceptors,
 * URL joiners and size stream policies. Each pair goes through one shared assertion, so both must
 * behave alike. For the interceptors, a Spring AOP proxy over a recording repository shows that
 * strings inside lists, maps, arrays and object fields are converted before the target runs. The
 * values handed back are converted again.
 */
package pl.edu.sybeto.synat.services.remoting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import org.aopalliance.intercept.MethodInterceptor;
import org.junit.Test;
import org.springframework.aop.framework.ProxyFactory;

import pl.edu.sybeto.synat.api.services.remoting.StreamTransferPolicyProvider;

/**
 * The helpers of both remoting packages, services.remoting and services.remoting.api.
 */
public class RemotingHelpersTest {

    /**
     * Remote call whose arguments and result are converted by the interceptor.
     */
    public interface Repository {
        /**
         * The proxy is cast to this interface, which the target implements, so every call passes
         * through the interceptor. Each argument is a different kind of container.
         */
        Object[] store(List<Object> list, Map<Object, Object> map, Object[] array, Holder holder);
    }

    public static class Holder {
        /**
         * A plain field, so the interceptor must reach into an object's fields and not only into
         * collections.
         */
        Object value;

        Holder(Object value) {
            this.value = value;
        }
    }

    /**
     * Target recording what it received.
     */
    private static class RecordingRepository implements Repository {
        /**
         * Joins the list, map, array and field values with spaces, so one string shows which
         * arguments were converted.
         */
        String received;

        @Override
        public Object[] store(List<Object> list, Map<Object, Object> map, Object[] array, Holder holder) {
            received = list.get(0) + " " + map.get("key") + " " + array[0] + " " + holder.value;
            // Hands back the very containers it received, so the result converter runs over each
            // kind again.
            return new Object[] {list, map, array, holder};
        }
    }

    /**
     * Converts strings starting with one prefix into strings starting with another; it serves both
     * twin converter interfaces.
     */
    private static class PrefixConverter implements pl.edu.sybeto.synat.services.remoting.http.proxy.Converter,
            pl.edu.sybeto.synat.services.remoting.api.http.proxy.Converter {
        private final String from;
        private final String to;

        PrefixConverter(String from, String to) {
            this.from = from;
            this.to = to;
        }

        @Override
        public boolean isApplicable(Object object) {
            // Only strings starting with the prefix qualify; anything else passes unchanged.
            return object instanceof String && ((String) object).startsWith(from);
        }

        @Override
        public Object convert(Object object) {
            // Swaps the prefix and keeps the rest, so with "client" to "server", "client-list"
            // becomes "server-list".
            return to + ((String) object).substring(from.length());
        }
    }

    /**
     * Calls the target through a proxy with the interceptor; its argument converter turns "client" into
     * "server", its result converter "server" into "reply".
     */
    @SuppressWarnings("unchecked")
    private static void assertConverts(MethodInterceptor interceptor) {
        RecordingRepository target = new RecordingRepository();
        ProxyFactory factory = new ProxyFactory(target);
        factory.addAdvice(interceptor);
        // Spring AOP proxies the target's interfaces here, which is why the cast is to Repository.
        Repository proxy = (Repository) factory.getProxy();
        Map<Object, Object> map = new HashMap<Object, Object>();
        map.put("key", "client-map");

        Object[] result = proxy.store(new ArrayList<Object>(Arrays.asList("client-list")), map,
                new Object[] {"client-array"}, new Holder("client-field"));

        // Every argument was converted before the target saw it: "client-list" reached the target
        // as "server-list".
        assertEquals("server-list server-map server-array server-field", target.received);
        // The result holds the same containers, so "server-list" was converted on return into
        // "reply-list".
        assertEquals("reply-list", ((List<Object>) result[0]).get(0));
        assertEquals("reply-map", ((Map<Object, Object>) result[1]).get("key"));
        assertEquals("reply-array", ((Object[]) result[2])[0]);
        assertEquals("reply-field", ((Holder) result[3]).value);
    }

    /**
     * Differs from ApiInterceptor only in its base class's package; both plug their converters
     * into the same two hooks.
     */
    private static class Interceptor extends pl.edu.sybeto.synat.services.remoting.http.proxy.AbstractStreamingResourceInterceptor {
        @Override
        protected PrefixConverter getArgumentConverter() {
            // Argument direction: "client..." becomes "server...".
            return new PrefixConverter("client", "server");
        }

        @Override
        protected PrefixConverter getReturnValueConverter() {
            // Return direction: "server..." becomes "reply...".
            return new PrefixConverter("server", "reply");
        }
    }

    private static class ApiInterceptor extends pl.edu.sybeto.synat.services.remoting.api.http.proxy.AbstractStreamingResourceInterceptor {
        @Override
        protected PrefixConverter getArgumentConverter() {
            return new PrefixConverter("client", "server");
        }

        @Override
        protected PrefixConverter getReturnValueConverter() {
            return new PrefixConverter("server", "reply");
        }
    }

    @Test
    public void interceptorsConvertArgumentsAndResult() {
        assertConverts(new Interceptor());
        assertConverts(new ApiInterceptor());
    }

    private static void assertJoinsWithSingleSlash(BiConsumer<StringBuilder, String> append) {
        for (String[] join : new String[][] {{"http://host/", "/svc"}, {"http://host", "svc"}, {"http://host/", "svc"},
                {"http://host", "/svc"}}) {
            StringBuilder url = new StringBuilder(join[0]);
            append.accept(url, join[1]);
            assertEquals("http://host/svc", url.toString());
        }
    }

    @Test
    public void urlUtilsJoinWithSingleSlash() {
        assertJoinsWithSingleSlash(UrlUtil::appendWithSingleSlash);
        assertJoinsWithSingleSlash(pl.edu.sybeto.synat.services.remoting.api.UrlUtil::appendWithSingleSlash);
    }

    /**
     * The limit is inclusive: 1024 bytes go as a byte array, 1025 do not, and an unknown (null)
     * size does not either.
     */
    private static void assertLimitIncluded(StreamTransferPolicyProvider policy) {
        assertTrue(policy.transferAsByteArray(1024L));
        assertFalse(policy.transferAsByteArray(1025L));
        assertFalse(policy.transferAsByteArray(null));
    }

    @Test
    public void sizePoliciesAcceptUpToLimit() {
        assertLimitIncluded(new SizeStreamPolicyProvider(1024));
        assertLimitIncluded(new pl.edu.sybeto.synat.services.remoting.api.SizeStreamPolicyProvider(1024));
    }

}
