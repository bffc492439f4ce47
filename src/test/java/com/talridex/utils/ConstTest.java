/*
 * Unit tests for the sorting helpers and the wheel table on the Const singleton. The sort inputs
 * use repeated keys and are checked again afterwards. This shows that each sort returns a new
 * ordered list, keeps tied items in input order and leaves its argument unchanged. The wheel test
 * ties each number's colour to its position on the wheel.
 */
package com.talridex.utils;

import com.talridex.AppTestCase;
import com.talridex.R;
import com.talridex.model.TopGeneratedNumber;
import com.talridex.model.algorithem2.HotColdNumber;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ConstTest extends AppTestCase {

    private final Const c = Const.getInstance();

    private static TopGeneratedNumber top(int number, int score) {
        TopGeneratedNumber top = new TopGeneratedNumber();
        top.setNumber(number);
        top.setTotalScore(score);
        return top;
    }

    private static HotColdNumber pick(int number, int type) {
        HotColdNumber pick = new HotColdNumber();
        pick.setNumber(number);
        pick.setNumberType(type);
        return pick;
    }

    private static List<Integer> tops(List<TopGeneratedNumber> items) {
        List<Integer> numbers = new ArrayList<>();
        for (TopGeneratedNumber item : items)
            numbers.add(item.getNumber());
        return numbers;
    }

    private static List<Integer> picks(List<HotColdNumber> items) {
        List<Integer> numbers = new ArrayList<>();
        for (HotColdNumber item : items)
            numbers.add(item.getNumber());
        return numbers;
    }

    @Test
    public void sortsReturnSortedCopiesKeepingEqualKeysInOrder() {
        ArrayList<TopGeneratedNumber> scored = new ArrayList<>(Arrays.asList(top(7, 5), top(2, 9), top(30, 5), top(11, 9)));
        // Scores 9 come before scores 5. Within each pair the input order holds: 2 before 11 at 9,
        // and 7 before 30 at 5.
        assertEquals(list(2, 11, 7, 30), tops(c.sortIntoHigherScoreOrder(scored)));
        assertEquals(list(2, 7, 11, 30), tops(c.sortIntoAscendingOrder(scored)));
        assertEquals(list(30, 11, 7, 2), tops(c.sortIntoDescendinOrder(scored)));
        // The input still reads 7, 2, 30, 11, so each sort worked on a new list.
        assertEquals(list(7, 2, 30, 11), tops(scored));

        // Type 1 is cold, 2 hot.
        ArrayList<HotColdNumber> picked = new ArrayList<>(Arrays.asList(pick(17, 2), pick(4, 1), pick(33, 2), pick(0, 1)));
        assertEquals(list(4, 0, 17, 33), picks(c.Algo2SortIntoColdFirstOrder(picked)));
        assertEquals(list(0, 4, 17, 33), picks(c.Algo2sortIntoAscendingOrder(picked)));
        assertEquals(list(33, 17, 4, 0), picks(c.Algo2sortIntoDescendinOrder(picked)));
        assertEquals(list(17, 4, 33, 0), picks(picked));

        ArrayList<Integer> numbers = list(17, 4, 33, 0);
        assertEquals(list(0, 4, 17, 33), c.Algo2sortIntoAscendingOrderTopNuber(numbers));
        assertEquals(list(33, 17, 4, 0), c.Algo2sortIntoDescendinOrderTopNumber(numbers));
        // The integer sorts also leave their argument in its original order.
        assertEquals(list(17, 4, 33, 0), numbers);
    }

    @Test
    public void wheelHoldsEachNumberOnceAndColoursAlternateRedBlackAfterGreenZero() {
        ArrayList<Integer> wheel = c.wheelNumberArrayList;
        // Thirty-seven distinct entries mean no number repeats, and 0 sits in the first slot.
        assertEquals(37, new HashSet<>(wheel).size());
        assertEquals(0, (int) wheel.get(0));
        assertEquals(R.drawable.green_circle, c.getNumberColorNew(0));
        // From the second slot on, odd positions must be red and even ones black. The assertion
        // message names the number that failed.
        for (int i = 1; i < wheel.size(); i++)
            assertEquals("number " + wheel.get(i), i % 2 == 1 ? R.drawable.red_circle : R.drawable.black_circle,
                    c.getNumberColorNew(wheel.get(i)));
    }
}
