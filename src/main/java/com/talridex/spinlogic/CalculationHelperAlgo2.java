/*
 * Scores a sequence of recent spin numbers against a list of hot and cold numbers, and picks the
 * numbers that sit near them. The spin list is treated as a ring, so positions past either end
 * wrap round to the other end. calculateFinalTableScore rebuilds the shared spinHashMap on every
 * call. Each distinct spin number gets a base of 5, and hot or cold numbers that sit close to each
 * other lose points; the total is then scaled. The two top-number methods take the numbers two
 * places before and after each spin position that matches a hot or cold number, without repeats,
 * capped at 12.
 */
package com.talridex.spinlogic;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class CalculationHelperAlgo2 {
    private static final String TAG = "CalculationHelper";
    /**
     * Lazily created single instance returned by getInstance; its spinHashMap is therefore shared
     * by every caller of that instance.
     */
    private static CalculationHelperAlgo2 instance;

    /**
     * Maps each distinct spin number to its running score; it is rebuilt at the start of each
     * calculateFinalTableScore call, so it holds only the last call's result. Keys keep insertion
     * order, which is their first appearance in the spin list.
     */
    public LinkedHashMap<Integer, Integer> spinHashMap = new LinkedHashMap<>();

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CalculationHelperAlgo2 getInstance() {
        if (instance == null) {
            instance = new CalculationHelperAlgo2();
        }
        return instance;
    }

    /**
     * return final TableScore
     */
    public Float calculateFinalTableScore(ArrayList<Integer> lastfiftySpin, ArrayList<Integer> hotAndColdNumberList) {
        /*clear spinHashMap and put final score value with hot and cold number in specified format*/
        spinHashMap.clear();
        this.spinHashMap.clear();
        // Every spin number starts at 5; a number that appears several times still has one key, so
        // duplicates collapse into one entry. Every number in the list gets a key here, so the get
        // calls below never return null for any window position.
        for (int i = 0; i < lastfiftySpin.size(); i++) {
            spinHashMap.put(lastfiftySpin.get(i), 5);
        }

        /*calculate hScore for hot and cold number list*/
        for (int k = 0; k < lastfiftySpin.size(); k++) {
            // Only positions holding a hot or cold number trigger penalties, and only neighbours
            // that are also hot or cold are penalised. The penalty shrinks with distance, from 5
            // at one step down to 1 at five steps, on both sides. A number can be penalised once
            // per nearby hot or cold hit, so its score can go below zero.
            if (hotAndColdNumberList.contains(lastfiftySpin.get(k))) {
                /*k+1: -5*/

                int windex = k + 1;
                // Forward positions past the end wrap to the start by subtracting the size once;
                // with 50 spins, k = 48 gives k + 1 = 49 directly, and k + 2 = 50 becomes 0.
                if (windex >= lastfiftySpin.size()) {
                    windex = windex - lastfiftySpin.size();
                    if (hotAndColdNumberList.contains(lastfiftySpin.get(windex))) {
                        spinHashMap.put(lastfiftySpin.get(windex), (spinHashMap.get(lastfiftySpin.get(windex))) - 5);
                    }
                } else {
                    if (hotAndColdNumberList.contains(lastfiftySpin.get(windex))) {
                        spinHashMap.put(lastfiftySpin.get(windex), (spinHashMap.get(lastfiftySpin.get(windex))) - 5);
                    }

                }

                /*k+2: -4*/
                windex = k + 2;
                if (windex >= lastfiftySpin.size()) {
                    windex = windex - lastfiftySpin.size();
                    if (hotAndColdNumberList.contains(lastfiftySpin.get(windex))) {
                        spinHashMap.put(lastfiftySpin.get(windex), (spinHashMap.get(lastfiftySpin.get(windex))) - 4);
                    }
                } else {
                    if (hotAndColdNumberList.contains(lastfiftySpin.get(windex))) {
                        spinHashMap.put(lastfiftySpin.get(windex), (spinHashMap.get(lastfiftySpin.get(windex))) - 4);
                    }

                }

                /*k+3: -3*/
                windex = k + 3;
                if (windex >= lastfiftySpin.size()) {
                    windex = windex - lastfiftySpin.size();
                    if (hotAndColdNumberList.contains(lastfiftySpin.get(windex))) {
                        spinHashMap.put(lastfiftySpin.get(windex), (spinHashMap.get(lastfiftySpin.get(windex))) - 3);
                    }
                } else {
                    if (hotAndColdNumberList.contains(lastfiftySpin.get(windex))) {
                        spinHashMap.put(lastfiftySpin.get(windex), (spinHashMap.get(lastfiftySpin.get(windex))) - 3);
                    }
                }

                /*k+4: -2*/
                windex = k + 4;
                if (windex >= lastfiftySpin.size()) {
                    windex = windex - lastfiftySpin.size();
                    if (hotAndColdNumberList.contains(lastfiftySpin.get(windex))) {
                        spinHashMap.put(lastfiftySpin.get(windex), (spinHashMap.get(lastfiftySpin.get(windex))) - 2);
                    }
                } else {
                    if (hotAndColdNumberList.contains(lastfiftySpin.get(windex))) {
                        spinHashMap.put(lastfiftySpin.get(windex), (spinHashMap.get(lastfiftySpin.get(windex))) - 2);
                    }
                }


                /*k+5: -1*/
                windex = k + 5;
                if (windex >= lastfiftySpin.size()) {
                    windex = windex - lastfiftySpin.size();
                    if (hotAndColdNumberList.contains(lastfiftySpin.get(windex))) {
                        spinHashMap.put(lastfiftySpin.get(windex), (spinHashMap.get(lastfiftySpin.get(windex))) - 1);
                    }
                } else {
                    if (hotAndColdNumberList.contains(lastfiftySpin.get(windex))) {
                        spinHashMap.put(lastfiftySpin.get(windex), (spinHashMap.get(lastfiftySpin.get(windex))) - 1);
                    }
                }


                /* k-1: -5*/

                windex = k - 1;
                // Backward positions before the start wrap to the end, and windex becomes size
                // minus (distance minus k). With 50 spins, k = 0 at distance 1 gives 50 - 1 = 49,
                // and k = 1 at distance 3 gives 50 - 2 = 48.
                if (windex < 0) {
                    windex = 1 - k;
                    windex = lastfiftySpin.size() - windex;

                    if (hotAndColdNumberList.contains(lastfiftySpin.get(windex))) {
                        spinHashMap.put(lastfiftySpin.get(windex), (spinHashMap.get(lastfiftySpin.get(windex))) - 5);
                    }
                } else {
                    if (hotAndColdNumberList.contains(lastfiftySpin.get(windex))) {
                        spinHashMap.put(lastfiftySpin.get(windex), (spinHashMap.get(lastfiftySpin.get(windex))) - 5);
                    }

                }

                /*k-2: -4*/
                windex = k - 2;
                if (windex < 0) {
                    windex = 2 - k;
                    windex = lastfiftySpin.size() - windex;

                    if (hotAndColdNumberList.contains(lastfiftySpin.get(windex))) {
                        spinHashMap.put(lastfiftySpin.get(windex), (spinHashMap.get(lastfiftySpin.get(windex))) - 4);
                    }
                } else {
                    if (hotAndColdNumberList.contains(lastfiftySpin.get(windex))) {
                        spinHashMap.put(lastfiftySpin.get(windex), (spinHashMap.get(lastfiftySpin.get(windex))) - 4);
                    }

                }

                /*k-3: -3*/
                windex = k - 3;
                if (windex < 0) {
                    windex = 3 - k;
                    windex = lastfiftySpin.size() - windex;

                    if (hotAndColdNumberList.contains(lastfiftySpin.get(windex))) {
                        spinHashMap.put(lastfiftySpin.get(windex), (spinHashMap.get(lastfiftySpin.get(windex))) - 3);
                    }
                } else {
                    if (hotAndColdNumberList.contains(lastfiftySpin.get(windex))) {
                        spinHashMap.put(lastfiftySpin.get(windex), (spinHashMap.get(lastfiftySpin.get(windex))) - 3);
                    }
                }

                /*k-4: -2*/
                windex = k - 4;
                if (windex < 0) {
                    windex = 4 - k;
                    windex = lastfiftySpin.size() - windex;


                    if (hotAndColdNumberList.contains(lastfiftySpin.get(windex))) {
                        spinHashMap.put(lastfiftySpin.get(windex), (spinHashMap.get(lastfiftySpin.get(windex))) - 2);
                    }
                } else {
                    if (hotAndColdNumberList.contains(lastfiftySpin.get(windex))) {
                        spinHashMap.put(lastfiftySpin.get(windex), (spinHashMap.get(lastfiftySpin.get(windex))) - 2);
                    }
                }


                /*k-5: -1*/
                windex = k - 5;
                if (windex < 0) {
                    windex = 5 - k;
                    windex = lastfiftySpin.size() - windex;


                    if (hotAndColdNumberList.contains(lastfiftySpin.get(windex))) {
                        spinHashMap.put(lastfiftySpin.get(windex), (spinHashMap.get(lastfiftySpin.get(windex))) - 1);
                    }
                } else {
                    if (hotAndColdNumberList.contains(lastfiftySpin.get(windex))) {
                        spinHashMap.put(lastfiftySpin.get(windex), (spinHashMap.get(lastfiftySpin.get(windex))) - 1);
                    }
                }


            }
        }

        // Sums scores over the distinct numbers, including those never penalised, while the
        // divisor below is the full list length, duplicates included.
        float sum = 0;
        for (Map.Entry<Integer, Integer> entry : this.spinHashMap.entrySet()) {
            sum += entry.getValue();
            // Only hot and cold entries are logged, though every entry goes into the sum.
            if (hotAndColdNumberList.contains(entry.getKey())) {
                Log.v(TAG, "calculateHScore: " + entry.getKey() + "->" + entry.getValue());
            }
        }
        Log.v(TAG, "calculateFinalTableScore:  sum = " + sum);
        Log.v(TAG, "calculateFinalTableScore:  average = " + sum / lastfiftySpin.size() * hotAndColdNumberList.size());

        // Float division by the spin count, then scaling by the hot and cold count. For example,
        // 50 distinct spins with no penalties give a sum of 250; 250 / 50 = 5, and with 6 hot and
        // cold numbers the result is 30. An empty spin list makes the division 0 / 0, which is
        // NaN.
        return (sum / lastfiftySpin.size()) * hotAndColdNumberList.size();
    }


    /**
     * Walks the hot and cold numbers in their list order and, for each spin position matching one,
     * takes the spin two positions after and the one two before, wrapping round the list. Numbers
     * are added only once, so the result is in order of first discovery and keeps at most the
     * first 12 found.
     */
    public ArrayList<Integer> getTopNumbers(ArrayList<Integer> lastFiftySpin, ArrayList<Integer> hotAndColdNumbers) {

        Log.v(TAG, "hotAndColdNumberList : " + hotAndColdNumbers);

        ArrayList<Integer> topNumbers = new ArrayList<>();
        for (int j = 0; j < hotAndColdNumbers.size(); j++) {
            for (int k = 0; k < lastFiftySpin.size(); k++) {
                if (hotAndColdNumbers.get(j) == lastFiftySpin.get(k)) {
                    /*k+2...*/
                    int index = k + 2;
                    // Wraps forward: with 50 spins, k = 49 gives index 51, which becomes 1.
                    if (index >= lastFiftySpin.size()) {
                        index = index - lastFiftySpin.size();
                        if (!topNumbers.contains(lastFiftySpin.get(index))) {
                            topNumbers.add(lastFiftySpin.get(index));
                        }
                    } else {
                        if (!topNumbers.contains(lastFiftySpin.get(index))) {
                            topNumbers.add(lastFiftySpin.get(index));
                        }
                    }

                    /*k-2....*/
                    index = k - 2;
                    // Wraps backward by reading position size minus (2 - k): k = 0 reads size - 2
                    // and k = 1 reads size - 1.
                    if (index < 0) {
                        index = 2 - k;
                        if (!topNumbers.contains(lastFiftySpin.get(lastFiftySpin.size() - index))) {
                            topNumbers.add(lastFiftySpin.get(lastFiftySpin.size() - index));
                        }
                    } else {
                        if (!topNumbers.contains(lastFiftySpin.get(index))) {
                            topNumbers.add(lastFiftySpin.get(index));
                        }
                    }
                }
            }
        }
        Log.v(TAG, "getTopNumbers: " + topNumbers);
        // Truncates to the first 12 in discovery order; lists of 12 or fewer are returned as they
        // are.
        if (topNumbers.size() > 12) {
            ArrayList<Integer> arrayList = new ArrayList<>();
            for (int j = 0; j < 12; j++) {
                arrayList.add(topNumbers.get(j));
            }
            return arrayList;
        }
        return topNumbers;
    }


    /**
     * Same selection and cap as getTopNumbers; it differs only in logging each picked number on
     * its own line instead of logging the hot and cold input list.
     */
    public ArrayList<Integer> getTopNumbersNew(ArrayList<Integer> lastFiftySpin, ArrayList<Integer> hotAndColdNumbers) {

        ArrayList<Integer> topNumbers = new ArrayList<>();
        for (int j = 0; j < hotAndColdNumbers.size(); j++) {
            for (int k = 0; k < lastFiftySpin.size(); k++) {
                if (hotAndColdNumbers.get(j) == lastFiftySpin.get(k)) {
                    /*k+2...*/
                    int index = k + 2;
                    if (index >= lastFiftySpin.size()) {
                        index = index - lastFiftySpin.size();
                        if (!topNumbers.contains(lastFiftySpin.get(index))) {
                            topNumbers.add(lastFiftySpin.get(index));
                        }
                    } else {
                        if (!topNumbers.contains(lastFiftySpin.get(index))) {
                            topNumbers.add(lastFiftySpin.get(index));
                        }
                    }

                    /*k-2....*/
                    index = k - 2;
                    if (index < 0) {
                        index = 2 - k;
                        if (!topNumbers.contains(lastFiftySpin.get(lastFiftySpin.size() - index))) {
                            topNumbers.add(lastFiftySpin.get(lastFiftySpin.size() - index));
                        }
                    } else {
                        if (!topNumbers.contains(lastFiftySpin.get(index))) {
                            topNumbers.add(lastFiftySpin.get(index));
                        }
                    }
                }
            }
        }

        for (int i = 0; i < topNumbers.size(); i++) {
            Log.v(TAG, "getTopNumbers:-> " + topNumbers.get(i));
        }
        if (topNumbers.size() > 12) {
            ArrayList<Integer> arrayList = new ArrayList<>();
            for (int j = 0; j < 12; j++) {
                arrayList.add(topNumbers.get(j));
            }
            return arrayList;
        }
        return topNumbers;
    }
}
