/*
 * Keeps a service user token at two scopes: a per-thread one that setThreadToken and
 * clearThreadToken manage, and a single one shared by all threads; getToken prefers the first.
 */
package pl.edu.sybeto.synat.api.services.security;

import org.springframework.util.Assert;

/**
 * Stores the service user authentication in a ThreadLocal variable, falling back to a global token. All methods are static.
 */
public class ServiceUserAuthenticationTokenHolder {

    /**
     * Null until setGlobalToken runs, and null again after clearGlobalToken.
     */
    private static ServiceUserAuthenticationToken globalToken;
    private static ThreadLocal<ServiceUserAuthenticationToken> threadHolder = new ThreadLocal<ServiceUserAuthenticationToken>();

    public static void setGlobalToken(ServiceUserAuthenticationToken token) {
        ServiceUserAuthenticationTokenHolder.globalToken = token;
    }

    public static ServiceUserAuthenticationToken getGlobalToken() {
        return ServiceUserAuthenticationTokenHolder.globalToken;
    }

    public static void clearGlobalToken() {
        ServiceUserAuthenticationTokenHolder.globalToken = null;
    }
    
    public static ServiceUserAuthenticationToken getThreadToken() {
        return threadHolder.get();
    }
    
    public static void clearThreadToken() {
        // Removes the entry rather than storing null, so a reused thread no longer gets this token
        // from getToken.
        threadHolder.remove();
    }
    
    public static void setThreadToken(ServiceUserAuthenticationToken token) {
        // A null here would just mean falling back to the global token, so clearThreadToken is the
        // way to drop it.
        Assert.notNull(token, "Only non-null ServiceUserAuthenticationToken instances are permitted");
        threadHolder.set(token);
    }
    
    public static ServiceUserAuthenticationToken getToken() {
        ServiceUserAuthenticationToken token = getThreadToken();
        // With thread token A and global B this returns A; with no thread token it returns B, or
        // null if neither is set.
        return (token == null) ? getGlobalToken() : token;  
    }

}
