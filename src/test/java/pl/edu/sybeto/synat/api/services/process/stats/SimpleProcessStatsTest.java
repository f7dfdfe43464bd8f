/*
 * Checks the whole-percent progress of SimpleProcessStats and that it is null when the expected
 * count is null or zero.
 */
package pl.edu.sybeto.synat.api.services.process.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import pl.edu.sybeto.synat.api.services.process.stats.ProcessStats.StatusType;

public class SimpleProcessStatsTest {

    /**
     * Fixes every other constructor argument, so only the two counts vary.
     */
    private static Integer progress(Integer processed, Integer expected) {
        return new SimpleProcessStats("p1", processed, expected, StatusType.RUNNING, 0L, null, 0).getPercentageProgress();
    }

    @Test
    public void roundsProgressHalfDown() {
        // For example, 1 of 8 is 12.5 and gives 12, while 2 of 3 is 66.67 and gives 67.
        assertEquals(Integer.valueOf(12), progress(1, 8));
        assertEquals(Integer.valueOf(67), progress(2, 3));
        // Here processed times 100 overflows an int, yet the result must be 25.
        assertEquals(Integer.valueOf(25), progress(25000000, 100000000));
    }

    @Test
    public void hasNoProgressWithoutExpectedCount() {
        assertNull(progress(1, null));
        assertNull(progress(1, 0));
    }

}
