/*
 * Tracks, per thread, whether the current call chain went through an interceptor created as local,
 * so code inside the call can ask isLocal(). invoke saves both thread-local flags, adjusts them,
 * proceeds, and restores the saved values in finally, so nested and failing calls unwind to the
 * outer state.
 */
package pl.edu.sybeto.synat.services.registry;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

/**
 * Interceptor for simple information about invocation being proxied.
 * 
 *
 */
public class LocalProxyInformationInterceptor implements MethodInterceptor {

    private static final ThreadLocal<Boolean>  LOCAL_INVOCATION = new ThreadLocal<Boolean>() {
        @Override
        protected Boolean initialValue() {
            return false;
        }
    };
    
    /**
     * Once a non-local interceptor is entered, inner interceptors on the same thread can no longer
     * change LOCAL_INVOCATION until it returns.
     */
    private static final ThreadLocal<Boolean>  FORBID_LOCAL = new ThreadLocal<Boolean>() {
        @Override
        protected Boolean initialValue() {
            return false;
        }
    };
    
    private final boolean local;
   
    public LocalProxyInformationInterceptor(boolean isLocal) {
        this.local = isLocal;
    }
    
    public final static boolean isLocal() {
        return LOCAL_INVOCATION.get();
    }
    
    @Override
    public Object invoke(MethodInvocation invocation) throws Throwable {
        boolean currentState = LOCAL_INVOCATION.get();
        boolean forbidLocal = FORBID_LOCAL.get();
        try {
            if (!local) {
                FORBID_LOCAL.set(true);
            }
            if (!FORBID_LOCAL.get()) {
                LOCAL_INVOCATION.set(local);
            }
            return invocation.proceed();
        } finally {
            LOCAL_INVOCATION.set(currentState);
            FORBID_LOCAL.set(forbidLocal);
        }
    }
}
