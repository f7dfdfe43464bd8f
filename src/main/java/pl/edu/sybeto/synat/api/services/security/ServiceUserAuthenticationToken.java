package pl.edu.sybeto.synat.api.services.security;

import java.io.Serializable;

/**
 * Authentication of the user on whose behalf services are called.
 */
public class ServiceUserAuthenticationToken implements Serializable {

    /**
     * Kept fixed so serialized tokens stay readable after compatible class changes.
     */
    private static final long serialVersionUID = 7703624925766052818L;

}
