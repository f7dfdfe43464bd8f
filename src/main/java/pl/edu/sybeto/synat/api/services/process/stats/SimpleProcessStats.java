/*
 * Holds an unchangeable snapshot of one process's statistics: its id, status, start and end times,
 * error count and, optionally, processed and expected element counts. Percentage progress is not
 * stored but computed on each request from the two element counts.
 */
package pl.edu.sybeto.synat.api.services.process.stats;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Basic process stats implementation.
 */
public class SimpleProcessStats implements ProcessStats, Serializable {

    private static final long serialVersionUID = 2070522996470934008L;
    
    private final String processId;
    private final Integer processedElements; 
    private final Integer expectedNumOfElements; 
    private final StatusType status;
    private final Long startTime;
    private final Long endTime;
    private final Integer errorsCount;

    public SimpleProcessStats(String pid, Integer processedElements, Integer expectedNumOfElements, StatusType status, Long startTime, Long endTime, Integer errorsCount) {
        this.processId = pid;
        this.processedElements = processedElements;
        this.expectedNumOfElements = expectedNumOfElements;
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
        this.errorsCount = errorsCount;
    }
    
    /**
     * Leaves both element counts null, so expected count reports unknown and percentage progress
     * returns null.
     */
    public SimpleProcessStats(String pid, StatusType status, Long startTime, Long endTime, Integer errorsCount) {
        this.processId = pid;
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
        this.errorsCount = errorsCount;
        this.expectedNumOfElements = null;
        this.processedElements = null;
    }
    
    @Override
    public String getProcessId() {
        return processId;
    }

    @Override
    public Long getStartTime() {
        return startTime;
    }

    @Override
    public Long getEndTime() {
        return endTime;
    }

    @Override
    public StatusType getStatus() {
        return status;
    }

    @Override
    public Integer getPercentageProgress() {
        Integer result;
        // The known check excludes a null or zero expected count, which prevents division by zero;
        // a null processed count also yields null.
        if (isExpectedNumOfElementsKnown() && processedElements != null) {
            // Multiplying by a long keeps processed times 100 from overflowing int. Rounding to
            // zero decimals with HALF_DOWN gives 2 of 3 as 66.67 to 67, and 1 of 8 as 12.5 to 12.
            BigDecimal percent = (new BigDecimal(processedElements * 100L))
                    .divide(new BigDecimal(expectedNumOfElements), 0, RoundingMode.HALF_DOWN);
            // Throws ArithmeticException when the quotient lies outside int range, as when
            // processed far exceeds expected.
            result = percent.intValueExact();
        } else {
            result = null;
        }
        
        return result;
    }

    @Override
    public Integer getProcessedElements() {
        return processedElements;
    }

    @Override
    public Integer getExpectedNumOfElements() {
        return expectedNumOfElements;
    }

    @Override
    public boolean isExpectedNumOfElementsKnown() {
        // A zero expected count is treated the same as an absent one.
        return expectedNumOfElements != null && expectedNumOfElements != 0;
    }

    @Override
    public Integer getErrorsCount() {
        return errorsCount;
    }
}
