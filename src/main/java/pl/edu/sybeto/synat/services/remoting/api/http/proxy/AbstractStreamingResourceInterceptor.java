/*
 * Converts each argument of an intercepted call with the subclass's argument converter before
 * proceeding, then converts the return value with its return-value converter.
 */
package pl.edu.sybeto.synat.services.remoting.api.http.proxy;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

/**
 * Abstract implementation of the interceptor. 
 * 
 *
 */
public abstract class AbstractStreamingResourceInterceptor implements MethodInterceptor {

    protected AbstractStreamingResourceInterceptor() {
    }

    @Override
    public final Object invoke(MethodInvocation invocation) throws Throwable {
        Object[] arguments = invocation.getArguments();
        for (int argNo = 0; argNo < arguments.length; argNo++) {
            Object arg = arguments[argNo];
            // Writes back into the invocation's argument array, which the AOP Alliance contract
            // lets an interceptor change to alter the arguments passed on.
            arguments[argNo] = convert(arg, getArgumentConverter());
        }
        Object result = invocation.proceed();
        result = convert(result, getReturnValueConverter());
        return result;
    }

    private Object convert(Object arg, Converter converter) {
        // A fresh util per value means the identity cache is not shared between arguments or with
        // the result.
        ReflectionConverterUtil converterUtil = new ReflectionConverterUtil(converter);
        return converterUtil.convert(arg);
    }
    
    protected abstract Converter getArgumentConverter();
    
    protected abstract Converter getReturnValueConverter();

}
