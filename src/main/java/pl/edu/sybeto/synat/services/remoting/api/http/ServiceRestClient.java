package pl.edu.sybeto.synat.services.remoting.api.http;

import org.springframework.web.client.RestTemplate;

/**
 * Client of a service exposed over REST.
 *
 */
public interface ServiceRestClient {

    /**
     * Set the base url for the rest service.
     * @param baseUrl
     */
    void setBaseUrl(String baseUrl);

    /**
     * Set the rest template.
     * @param restTemplate
     */
    void setRestTemplate(RestTemplate restTemplate);

    /**
     * Initialize the rest client
     */
    void initialize();

}
