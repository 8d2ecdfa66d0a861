package cn.com.valbenia.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The decimal rules that order volumes and prices rest on: lot steps and rounded division. */
public class MathUtilsTest {

    @Test
    public void lotStepDivisibility() {
        assertTrue(MathUtils.isDivideExactly(0.5, 0.25));
        assertFalse(MathUtils.isDivideExactly(0.3, 0.25));
        assertTrue(MathUtils.isDivideExactly(0.25, 0.25));
        assertTrue(MathUtils.isDivideExactly(3.0, 1.5));
        assertTrue(MathUtils.isDivideExactly(0.58, 0.29)); // scaled, 0.58 and 0.29 fall just short of 58 and 29
        assertTrue(MathUtils.isDivideExactly(1.16, 0.29));
    }

    @Test
    public void divisionRoundsHalfUpAndAnswersZeroForZeroDivisor() {
        assertEquals("3.33", MathUtils.div("10", "3", 2));
        assertEquals("0.67", MathUtils.div("2", "3", 2));
        assertEquals("0", MathUtils.div("1", "0", 2));
    }
}
