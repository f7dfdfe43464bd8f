package pl.edu.sybeto.synat.api.services.process.stats;

/**
 * Statistics of a running or finished process.
 */
public interface ProcessStats {

    /**
     * State of a process.
     */
    enum StatusType {
        /**
         * A RUNNING process has a null end time.
         */
        RUNNING, FINISHED, FAILED
    }

    String getProcessId();

    /**
     * @return start time in milliseconds
     */
    Long getStartTime();

    /**
     * @return end time in milliseconds, null while the process runs
     */
    Long getEndTime();

    StatusType getStatus();

    /**
     * @return processed part of the expected elements in whole percents, null when unknown
     */
    Integer getPercentageProgress();

    /**
     * With 50 of 200 expected elements processed, the percentage progress is 25.
     */
    Integer getProcessedElements();

    Integer getExpectedNumOfElements();

    boolean isExpectedNumOfElementsKnown();

    Integer getErrorsCount();
}
