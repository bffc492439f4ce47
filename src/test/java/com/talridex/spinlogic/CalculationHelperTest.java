package com.talridex.spinlogic;

import com.talridex.AppTestCase;
import com.talridex.model.TopGeneratedNumber;
import com.talridex.utils.Const;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CalculationHelperTest extends AppTestCase {

    private int gameId;

    // Hot numbers 32, 15, 19, 4 side by side on the wheel: their neighbours one or two places off
    // score 2 and three places off 1, so 0 32 15 19 4 21 score 5 5 6 6 5 5; 26 and 2 score 3,
    // 3 and 25 score 1. 25 is spun in round 0 (+2); 36 twice and 25 once in round 1.
    @Before
    public void storeGame() {
        gameId = addAlgo1Game(addTable("Casino One", "Table 1"), list(32, 15, 19, 4));
        addAlgo1Spins(gameId, 0, 25);
        addAlgo1Spins(gameId, 1, 36, 25, 36);
    }

    private static TopGeneratedNumber find(List<TopGeneratedNumber> top, int number) {
        for (TopGeneratedNumber item : top)
            if (item.getNumber() == number)
                return item;
        return null;
    }

    private static List<Integer> numbers(List<TopGeneratedNumber> top, int count) {
        List<Integer> numbers = new ArrayList<>();
        for (TopGeneratedNumber item : top.subList(0, count))
            numbers.add(item.getNumber());
        return numbers;
    }

    @Test
    public void ranksNineteenWheelNumbersByScoreBreakingTiesByTheirNeighbours() {
        ArrayList<TopGeneratedNumber> top = CalculationHelper.getInstance().caclulateTop19(gameId, 0);

        assertEquals(19, top.size());
        assertEquals(19, new HashSet<>(numbers(top, 19)).size());
        assertTrue(Const.getInstance().wheelNumberArrayList.containsAll(numbers(top, 19)));
        // Ties go to the higher sum of the neighbours' scores, looking further out while equal:
        // 19 before 15 (four places out 25 scores 3, 3 only 1), 4 32 and 21 0 likewise,
        // 2 (next to 21) before 26 (next to 3) before 25.
        assertEquals(list(19, 15, 4, 32, 21, 0, 2, 26, 25, 3), numbers(top, 10));
        assertEquals(6, top.get(0).getTotalScore());
        assertEquals(3, find(top, 25).getTotalScore());
        // Round 1's spins do not count in round 0.
        assertTrue(find(top, 36) == null || find(top, 36).getTotalScore() == 0);
    }

    @Test
    public void eachSpinOfTheRoundAddsTwo() {
        ArrayList<TopGeneratedNumber> top = CalculationHelper.getInstance().caclulateTop19(gameId, 1);

        assertEquals(19, top.size());
        assertEquals(list(19, 15, 4, 32, 21, 0, 25, 36, 2, 26, 3), numbers(top, 11));
        assertEquals(5, find(top, 25).getTotalScore());
        assertEquals(1, find(top, 25).getRepeatCount());
        assertEquals(4, find(top, 36).getTotalScore());
        assertEquals(2, find(top, 36).getRepeatCount());
    }

    @Test
    public void ranksNumbersTiedAtEveryRangeOnceTheRangeCoversTheWheel() {
        // 0 and 21, and each pair of hot numbers, lie mirrored about the middle of 15 and 19, so
        // their neighbour sums stay equal however far out they look.
        int mirrored = addAlgo1Game(addTable("Casino Two", "Table 2"), list(32, 15, 19, 4));
        addAlgo1Spins(mirrored, 0, 0, 21);
        ArrayList<TopGeneratedNumber> top = CalculationHelper.getInstance().caclulateTop19(mirrored, 0);

        assertEquals(19, new HashSet<>(numbers(top, 19)).size());
        assertEquals(new HashSet<>(list(0, 21)), new HashSet<>(numbers(top, 2)));
    }
}
