package pl.edu.sybeto.synat.services.remoting.http.proxy;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

/**
 * Abstract base class for method interceptors converting the arguments and the return value of the
 * intercepted call.
 * 
 *
 */
public abstract class AbstractStreamingResourceInterceptor implements MethodInterceptor {

	/**
	 * Empty constructor.
	 */
	protected AbstractStreamingResourceInterceptor() {
    }
	
	@Override
	final public Object invoke(MethodInvocation invocation) throws Throwable
	{
	    // convert before calling
	    Object[] arguments = invocation.getArguments();

	    for (int argNo = 0; argNo < arguments.length; argNo ++)
	    {
	        Object arg = arguments[argNo];
	        // The invocation's own argument array is overwritten, so proceed() receives the
	        // converted values.
	        arguments[argNo] = convert(arg, getArgumentConverter());
	    }
	    Object result = invocation.proceed();
	    // convert after calling
	    result = convert(result, getReturnValueConverter());
	    return result;
	}

	
    private Object convert(Object arg, Converter converter) {
        // A new util, and so an empty cache, for every argument and the return value. An object
        // reachable from two arguments is converted once per argument.
        ReflectionConverterUtil converterUtil = new ReflectionConverterUtil(converter);
        return converterUtil.convert(arg);
    }

    /**
     * Returns argument converter - responsible for client object transformation into server one.
     * 
     */
    protected abstract Converter getArgumentConverter();
    
    /**
     * Returns return vale object converter - responsible for server object transformation into client one.
     * 
     */
    protected abstract Converter getReturnValueConverter();
}
