package pl.edu.sybeto.synat.api.services.container;

import java.util.Collection;

import pl.edu.sybeto.synat.api.services.ServiceManager;
import pl.edu.sybeto.synat.api.services.container.model.DeploymentResult;
import pl.edu.sybeto.synat.api.services.container.model.ResourceAction;
import pl.edu.sybeto.synat.api.services.container.model.ServiceDeployment;
import pl.edu.sybeto.synat.api.services.definition.BundleDefinition;
import pl.edu.sybeto.synat.api.services.definition.ServiceDefinition;

/**
 * Adds deployment operations to the inherited ServiceManager contract; services, resources and
 * deployment records are all addressed by plain string identifiers.
 */
public interface ContainerManager extends ServiceManager {

    /**
     * Deploy a new service. If the bundle is not installed it is installed etc.
     * 
     * @param deploymentInfo
     */
    DeploymentResult deployNewService(ServiceDeployment deploymentInfo);

    /**
     * Undeploy a service and uninstall all not used resources (bundle, activators etc.),
     * 
     * @param serviceID
     */
    boolean undeployService(String serviceID);

    /**
     * Redeploy the service.
     * 
     * @param serviceID
     */
    DeploymentResult redeployService(String serviceID);

    /**
     * Change resource state.
     * 
     * @param resourceID
     * @param action
     */
    void manageResource(String resourceID, ResourceAction action);

    /**
     * Returns bundle definitions as an unfiltered collection; look up a single bundle by searching
     * the result.
     */
    Collection<BundleDefinition> findAllBundleDefinitions();
    
    /**
     * Get service definition of service with identifier.
     * 
     * @param id service identifier
     * @return service definition
     */
    ServiceDefinition getServiceDefinitionByServiceId(String id);
    
    /**
     * Get serialized service deployment info.
     * 
     * @param id service identifier
     * @return service deployment
     */
    ServiceDeployment getServiceDeploymentByServiceId(String id);
}
