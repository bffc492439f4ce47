package com.talridex.spinlogic;

import com.talridex.AppTestCase;
import com.talridex.utils.Const;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

public class CalculationHelperAlgo2Test extends AppTestCase {

    private static final ArrayList<Integer> WHEEL = Const.getInstance().wheelNumberArrayList;

    private static float score(ArrayList<Integer> picks) {
        return CalculationHelperAlgo2.getInstance().calculateFinalTableScore(WHEEL, picks);
    }

    @Test
    public void tableScoreLosesFiveToOnePointsForPicksUpToFivePlacesApart() {
        // 37 numbers start at 5 each (185 in all); the score is that sum / 37 * picks.
        // 0, 6 and 22 lie 10, 18 and 9 places apart, so nothing is lost.
        assertEquals(15f, score(list(0, 6, 22)), 1e-4);

        // Two picks 1..6 places apart each lose 5, 4, 3, 2, 1, 0.
        int[] sums = {175, 177, 179, 181, 183, 185};
        int[] afterSix = {27, 13, 36, 11, 30, 8};
        int[] afterLast = {0, 32, 15, 19, 4, 21};
        for (int d = 0; d < 6; d++) {
            float expected = sums[d] / 37f * 2;
            assertEquals("6 and " + afterSix[d], expected, score(list(6, afterSix[d])), 1e-4);
            assertEquals("26 and " + afterLast[d], expected, score(list(26, afterLast[d])), 1e-4);
        }

        // 0, 32, 15 side by side: 32 loses 5 + 5, 0 and 15 lose 5 + 4 each.
        assertEquals((185 - 28) / 37f * 3, score(list(0, 32, 15)), 1e-4);
    }

    @Test
    public void topNumbersAreTwoPlacesEitherSideOfEachPickInPickOrderCappedAtTwelve() {
        CalculationHelperAlgo2 helper = CalculationHelperAlgo2.getInstance();
        // 0 is first on the wheel and 26 last, so two places off lies across the ends.
        assertEquals(list(15, 3, 32, 35), helper.getTopNumbers(WHEEL, list(0, 26)));
        // 4 and 0 both give 15, which is kept once.
        assertEquals(list(2, 15, 3), helper.getTopNumbers(WHEEL, list(4, 0)));
        // Seven picks five places apart give 14 numbers; the first 12 are kept.
        assertEquals(list(15, 3, 25, 19, 13, 17, 23, 36, 33, 10, 9, 1),
                helper.getTopNumbers(WHEEL, list(0, 21, 6, 30, 24, 14, 29)));
        assertEquals(list(), helper.getTopNumbers(WHEEL, list()));
    }
}
