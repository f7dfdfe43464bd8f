/*
 * Carries invocation statistics for one method, protocol and element name as a serializable bean:
 * calls in progress, calls finished, errors, and minimum, maximum and average durations. It
 * derives none of these values itself; each is stored and returned exactly as set.
 */
package pl.edu.sybeto.synat.api.services.registry.model;

import java.io.Serializable;

public class StatisticElement implements Serializable {

    private static final long serialVersionUID = 8223577741319490830L;

    private String methodName;

    private String protocol;

    private String elementName;

    /**
     * Every counter and duration is a boxed Long that stays null until it is set, so callers that
     * unbox these values must check for null first.
     */
    private Long currentInvocations;

    private Long finishedInvocations;

    private Long errors;

    /**
     * The durations are stored as given. The class does not convert units and does not check that
     * minimum, average and maximum are in order.
     */
    private Long minDurationInMilis;

    private Long maxDurationInMilis;

    private Long avgDurationInMilis;

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public Long getCurrentInvocations() {
        return currentInvocations;
    }

    public void setCurrentInvocations(Long currentInvocations) {
        this.currentInvocations = currentInvocations;
    }

    public Long getFinishedInvocations() {
        return finishedInvocations;
    }

    public void setFinishedInvocations(Long finishedInvocations) {
        this.finishedInvocations = finishedInvocations;
    }

    public Long getErrors() {
        return errors;
    }

    public void setErrors(Long errors) {
        this.errors = errors;
    }

    public Long getMinDurationInMilis() {
        return minDurationInMilis;
    }

    public void setMinDurationInMilis(Long minDurationInMilis) {
        this.minDurationInMilis = minDurationInMilis;
    }

    public Long getMaxDurationInMilis() {
        return maxDurationInMilis;
    }

    public void setMaxDurationInMilis(Long maxDurationInMilis) {
        this.maxDurationInMilis = maxDurationInMilis;
    }

    public Long getAvgDurationInMilis() {
        return avgDurationInMilis;
    }

    public void setAvgDurationInMilis(Long avgDurationInMilis) {
        this.avgDurationInMilis = avgDurationInMilis;
    }
}
