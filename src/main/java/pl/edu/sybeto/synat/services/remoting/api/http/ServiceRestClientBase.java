package pl.edu.sybeto.synat.services.remoting.api.http;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.web.client.RestTemplate;

/**
 * Base implementation of {@link ServiceRestClient}
 * @see ServiceRestClient
 * 
 *
 */
public abstract class ServiceRestClientBase implements ServiceRestClient {

    /**
     * Base url of the rest service.
     */
    protected String baseUrl;
    
    /**
     * RestTemplate
     */
    protected RestTemplate restTemplate;

    /**
     * Set the base url for the rest service.
     * @param baseUrl
     */
    @Override
    @Required
    public void setBaseUrl(String baseUrl) {
        // @Required only takes effect when Spring's required-annotation check is enabled. A bean
        // without baseUrl then fails at creation rather than at the first request.
        this.baseUrl = baseUrl;
    }

    /**
     * Set the rest template.
     * @param restTemplate
     */
    @Override
    @Required
    public void setRestTemplate(RestTemplate restTemplate) {
        // Stored as given. Subclasses read it straight from the protected field, and initialize()
        // is an empty hook for them.
        this.restTemplate = restTemplate;
    }
    
    
    /**
     * Initialize the rest client
     */
    @Override
    public void initialize() {
    }
}
