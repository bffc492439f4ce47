package com.talridex.utils;

import com.talridex.R;
import com.talridex.model.TopGeneratedNumber;
import com.talridex.model.algorithem2.HotColdNumber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The wheel, the numbers' colours and the list orders the screens offer. Every sort returns a new
 * list and leaves its argument as it was; equal items keep their order.
 */
public class Const {
    private static Const instance;

    /**
     * The 37 numbers of a single-zero wheel in wheel order, read as a circle.
     */
    public ArrayList<Integer> wheelNumberArrayList = new ArrayList<>(Arrays.asList(0, 32, 15, 19, 4, 21, 2, 25, 17, 34, 6, 27,
            13, 36, 11, 30, 8, 23, 10, 5, 24, 16, 33, 1, 20, 14, 31, 9, 22, 18, 29, 7, 28, 12, 35, 3, 26));

    private static final List<Integer> RED_NUMBERS = Arrays.asList(1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36);

    public static Const getInstance() {
        if (instance == null) {
            instance = new Const();
        }
        return instance;
    }

    /**
     * The drawable of the number's colour on the wheel: green for 0, red or black for the rest.
     */
    public int getNumberColorNew(int number) {
        if (number == 0)
            return R.drawable.green_circle;
        return RED_NUMBERS.contains(number) ? R.drawable.red_circle : R.drawable.black_circle;
    }

    private static final Comparator<TopGeneratedNumber> TOP_NUMBER_ORDER = new Comparator<TopGeneratedNumber>() {
        @Override
        public int compare(TopGeneratedNumber first, TopGeneratedNumber second) {
            return Integer.compare(first.getNumber(), second.getNumber());
        }
    };

    private static final Comparator<HotColdNumber> HOT_COLD_NUMBER_ORDER = new Comparator<HotColdNumber>() {
        @Override
        public int compare(HotColdNumber first, HotColdNumber second) {
            return Integer.compare(first.getNumber(), second.getNumber());
        }
    };

    private <T> ArrayList<T> sortedCopy(ArrayList<T> list, Comparator<? super T> comparator) {
        ArrayList<T> sorted = new ArrayList<>(list);
        Collections.sort(sorted, comparator);
        return sorted;
    }

    public ArrayList<TopGeneratedNumber> sortIntoHigherScoreOrder(ArrayList<TopGeneratedNumber> list) {
        return sortedCopy(list, new Comparator<TopGeneratedNumber>() {
            @Override
            public int compare(TopGeneratedNumber first, TopGeneratedNumber second) {
                return Integer.compare(second.getTotalScore(), first.getTotalScore());
            }
        });
    }

    public ArrayList<TopGeneratedNumber> sortIntoAscendingOrder(ArrayList<TopGeneratedNumber> list) {
        return sortedCopy(list, TOP_NUMBER_ORDER);
    }

    public ArrayList<TopGeneratedNumber> sortIntoDescendinOrder(ArrayList<TopGeneratedNumber> list) {
        return sortedCopy(list, Collections.reverseOrder(TOP_NUMBER_ORDER));
    }

    public ArrayList<HotColdNumber> Algo2sortIntoAscendingOrder(ArrayList<HotColdNumber> list) {
        return sortedCopy(list, HOT_COLD_NUMBER_ORDER);
    }

    public ArrayList<HotColdNumber> Algo2sortIntoDescendinOrder(ArrayList<HotColdNumber> list) {
        return sortedCopy(list, Collections.reverseOrder(HOT_COLD_NUMBER_ORDER));
    }

    /**
     * Cold numbers (type 1) before hot ones (type 2), each in the order they were picked.
     */
    public ArrayList<HotColdNumber> Algo2SortIntoColdFirstOrder(ArrayList<HotColdNumber> list) {
        return sortedCopy(list, new Comparator<HotColdNumber>() {
            @Override
            public int compare(HotColdNumber first, HotColdNumber second) {
                return Integer.compare(first.getNumberType(), second.getNumberType());
            }
        });
    }

    public ArrayList<Integer> Algo2sortIntoAscendingOrderTopNuber(ArrayList<Integer> list) {
        // A null comparator sorts in natural, ascending order.
        return sortedCopy(list, null);
    }

    public ArrayList<Integer> Algo2sortIntoDescendinOrderTopNumber(ArrayList<Integer> list) {
        return sortedCopy(list, Collections.<Integer>reverseOrder());
    }
}
