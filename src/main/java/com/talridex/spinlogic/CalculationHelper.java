/*
 * Ranks every number on a game's wheel for one round and returns the top 19. caclulateTop19 loads
 * the game and its recorded spins, and getDataFromDbAndSet rebuilds spinHashMap through
 * createHashMap, calculateHScore, calculateRepeateSpinCount and calculateTotalScore, in that
 * order, because each fills a WheelMaster field that the next one reads. Numbers are sorted by
 * cumulative total score, and ties are broken by summing totals over wider and wider stretches of
 * wheel neighbours. All state lives in the shared singleton and is rebuilt at the start of each
 * ranking, so two rankings running at once would share the same maps.
 */
package com.talridex.spinlogic;

import android.util.Log;

import com.talridex.database.AppDatabase;
import com.talridex.database.model.Game;
import com.talridex.database.model.GameRoundSpin;
import com.talridex.model.TopGeneratedNumber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CalculationHelper {

    private static final String TAG = "CalculationHelper";
    /**
     * Holds one WheelMaster per wheel number, keyed by number. The LinkedHashMap keeps wheel
     * order, which is the order the score sort starts from.
     */
    public LinkedHashMap<Integer, WheelMaster> spinHashMap = new LinkedHashMap<>();
    /**
     * Wheel order used to find each number's neighbours; the first and last indices are treated as
     * adjacent.
     */
    private ArrayList<Integer> wheelSequenceList = new ArrayList<>();
    private ArrayList<TopGeneratedNumber> lastRoundTop19List = new ArrayList<>();
    /**
     * Maps a zero-based rank to a number. It is filled out of order by caclulateTop19 and
     * getDescendingOrderBySum, then read back rank by rank into lastRoundTop19List.
     */
    private HashMap<Integer, TopGeneratedNumber> lastRoundTop19HashMap = new HashMap<>();

    private static CalculationHelper instance;

    /**
     * Creates the single instance lazily; getDataFromDbAndSet reads the map back through it.
     */
    public static CalculationHelper getInstance() {
        if (instance == null) {
            instance = new CalculationHelper();
        }
        return instance;
    }

    /**
     * Replaces the wheel order and gives every number a fresh WheelMaster, which resets all
     * scores. A number listed twice ends up with a single entry.
     */
    public void createHashMap(final ArrayList<Integer> wheelSequenceList) {
        this.wheelSequenceList.clear();
        this.wheelSequenceList = wheelSequenceList;

        spinHashMap.clear();
        for (int i = 0; i < this.wheelSequenceList.size(); i++) {
            spinHashMap.put(this.wheelSequenceList.get(i), new WheelMaster());
        }
    }


    public HashMap<Integer, WheelMaster> getSpinHashMap() {
        return spinHashMap;
    }

    /**
     * Gives numbers a proximity score from the hot numbers. For a hot number at position i, the
     * numbers one and two places away on either side get 2 and those three places away get 1,
     * wrapping around the ends. For example, with 37 numbers a hot number at index 0 adds 2 to
     * indices 1, 2, 36 and 35 and 1 to indices 3 and 34. A number near several hot numbers
     * collects from each. Every number in spinResultSequence must be a key of spinHashMap.
     */
    public void calculateHScore(final ArrayList<Integer> spinResultSequence, final ArrayList<Integer> hotNumberList, final ArrayList<GameRoundSpin> gameRoundSpinList) {
        // Clearing both rank stores here means each caclulateTop19 call fills them from empty.
        lastRoundTop19List.clear();
        lastRoundTop19HashMap.clear();
        WheelMaster wheelMaster;
        for (int i = 0; i < spinResultSequence.size(); i++) {
            if (hotNumberList.contains(spinResultSequence.get(i))) {
                wheelMaster = spinHashMap.get(spinResultSequence.get(i));
                // The hot number itself gains nothing.
                wheelMaster.sethScore(wheelMaster.gethScore() + 0);
                spinHashMap.put(spinResultSequence.get(i), wheelMaster);
                // Forward wrap: with 37 numbers and i = 36, plus is 0, the first index.
                if ((i + 1) >= spinResultSequence.size()) {
                    int plus = (i + 1) - (spinResultSequence.size());
                    wheelMaster = spinHashMap.get(spinResultSequence.get(plus));
                    wheelMaster.sethScore(wheelMaster.gethScore() + 2);
                    spinHashMap.put(spinResultSequence.get(plus), wheelMaster);

                } else {
                    wheelMaster = spinHashMap.get(spinResultSequence.get((i + 1)));
                    wheelMaster.sethScore(wheelMaster.gethScore() + 2);
                    spinHashMap.put(spinResultSequence.get((i + 1)), wheelMaster);
                }
                if ((i + 2) >= spinResultSequence.size()) {
                    int plus = (i + 2) - spinResultSequence.size();
                    wheelMaster = spinHashMap.get(spinResultSequence.get(plus));
                    wheelMaster.sethScore(wheelMaster.gethScore() + 2);
                    spinHashMap.put(spinResultSequence.get(plus), wheelMaster);
                } else {
                    wheelMaster = spinHashMap.get(spinResultSequence.get((i + 2)));
                    wheelMaster.sethScore(wheelMaster.gethScore() + 2);
                    spinHashMap.put(spinResultSequence.get((i + 2)), wheelMaster);
                }
                if ((i + 3) >= spinResultSequence.size()) {
                    int plus = (i + 3) - spinResultSequence.size();
                    wheelMaster = spinHashMap.get(spinResultSequence.get(plus));
                    wheelMaster.sethScore(wheelMaster.gethScore() + 1);
                    spinHashMap.put(spinResultSequence.get(plus), wheelMaster);
                } else {
                    wheelMaster = spinHashMap.get(spinResultSequence.get((i + 3)));
                    wheelMaster.sethScore(wheelMaster.gethScore() + 1);
                    spinHashMap.put(spinResultSequence.get((i + 3)), wheelMaster);
                }
                // Backward wrap: with i = 0 this reads index size - 1; for distance 2, i = 0 gives
                // size - 2 and i = 1 gives size - 1.
                if ((i - 1) < 0) {
                    wheelMaster = spinHashMap.get(spinResultSequence.get(spinResultSequence.size() - (1 - i)));
                    wheelMaster.sethScore(wheelMaster.gethScore() + 2);
                    spinHashMap.put(spinResultSequence.get(spinResultSequence.size() - (1 - i)), wheelMaster);
                } else {
                    wheelMaster = spinHashMap.get(spinResultSequence.get((i - 1)));
                    wheelMaster.sethScore(wheelMaster.gethScore() + 2);
                    spinHashMap.put(spinResultSequence.get((i - 1)), wheelMaster);
                }
                if ((i - 2) < 0) {
                    wheelMaster = spinHashMap.get(spinResultSequence.get(spinResultSequence.size() - (2 - i)));
                    wheelMaster.sethScore(wheelMaster.gethScore() + 2);
                    spinHashMap.put(spinResultSequence.get(spinResultSequence.size() - (2 - i)), wheelMaster);
                } else {
                    wheelMaster = spinHashMap.get(spinResultSequence.get((i - 2)));
                    wheelMaster.sethScore(wheelMaster.gethScore() + 2);
                    spinHashMap.put(spinResultSequence.get((i - 2)), wheelMaster);
                }
                if ((i - 3) < 0) {
                    wheelMaster = spinHashMap.get(spinResultSequence.get(spinResultSequence.size() - (3 - i)));
                    wheelMaster.sethScore(wheelMaster.gethScore() + 1);
                    spinHashMap.put(spinResultSequence.get(spinResultSequence.size() - (3 - i)), wheelMaster);
                } else {
                    wheelMaster = spinHashMap.get(spinResultSequence.get((i - 3)));
                    wheelMaster.sethScore(wheelMaster.gethScore() + 1);
                    spinHashMap.put(spinResultSequence.get((i - 3)), wheelMaster);
                }
            }
        }
        for (Map.Entry<Integer, WheelMaster> entry : spinHashMap.entrySet()) {
            if (hotNumberList.contains(entry.getKey()) || entry.getValue().gethScore() > 0) {
                Log.v(TAG, "calculateHScore: " + entry.getKey() + "->" + entry.getValue().gethScore());
            }
        }

        calculateRepeateSpinCount(gameRoundSpinList);
    }

    /**
     * Counts how often each number was spun in each round, storing the count at index round of its
     * repeatCount list. The first round in spinList must be 0 and no round may be skipped, because
     * add(round, ...) throws when the list is shorter than round.
     */
    public void calculateRepeateSpinCount(final ArrayList<GameRoundSpin> spinList) {
        /**
         * Round wise expected number count
         * */
        int previousRound = -1;
        for (int i = 0; i < spinList.size(); i++) {
            int round = spinList.get(i).getRound();
            if (previousRound != round) {
                //To fill dummy value for empty round
                for (Map.Entry<Integer, WheelMaster> entry : spinHashMap.entrySet()) {
                    WheelMaster wheelMaster = entry.getValue();
                    if (wheelMaster.getRepeatCount().size() < (round + 1)) {
                        ArrayList<Integer> list = wheelMaster.getRepeatCount();
                        list.add(round, 0);
                        wheelMaster.setRepeatCount(list);

                        ArrayList<Integer> totalScoreList = wheelMaster.getTotalScore();
                        totalScoreList.add(round, 0);
                        wheelMaster.setTotalScore(totalScoreList);

                        spinHashMap.put(entry.getKey(), wheelMaster);
                    }
                }
                previousRound = round;
            }

            // A spun number that is not on the wheel gives null here and fails below.
            WheelMaster wheelMaster = spinHashMap.get(spinList.get(i).getNumber());
            Log.v(TAG, "calculateRepeateSpinCount: " + spinHashMap);


            ArrayList<Integer> integers = wheelMaster.getRepeatCount();
            // After the padding above, this entry already has an element at round, so the
            // increment branch is the one taken. A spin counts 2 in round 0 and 1 in later rounds.
            if (integers.size() < (round + 1)) {
                if (round == 0) {
                    integers.add(round, 2);
                } else {
                    integers.add(round, 1);
                }
            } else {
                if (round == 0) {
                    integers.set(round, integers.get(round) + 2);
                } else {
                    integers.set(round, integers.get(round) + 1);
                }
            }
            wheelMaster.setRepeatCount(integers);
            spinHashMap.put(spinList.get(i).getNumber(), wheelMaster);
        }

        calculateTotalScore();
    }

    /**
     * Turns per-round counts into cumulative totals. Round 0 is the h-score plus its count, and
     * each later round adds twice its count to the previous total, so every spin is worth 2
     * whichever round it fell in. For example, h-score 4 and counts [2, 1, 0] give totals [6, 8,
     * 8].
     */
    public void calculateTotalScore() {
        for (Map.Entry<Integer, WheelMaster> entry : spinHashMap.entrySet()) {
            WheelMaster wheel = entry.getValue();
            for (int i = 0; i < wheel.getRepeatCount().size(); i++) {
                int total = 0;
                if (i == 0) {
                    total = wheel.gethScore() + wheel.getRepeatCount().get(i);
                    wheel.getTotalScore().set(i, total);
                } else {
                    total = wheel.getTotalScore().get(i - 1) + (wheel.getRepeatCount().get(i) * 2);
                    wheel.getTotalScore().set(i, total);
                }
            }

            spinHashMap.put(entry.getKey(), wheel);
        }
        for (Map.Entry<Integer, WheelMaster> entry : spinHashMap.entrySet()) {
            if ((entry.getValue().getRepeatCount().size() > 0)) {
                Log.v(TAG, "calculateRepeateSpinCount: " + entry.getKey() + "->" + entry.getValue().getRepeatCount().get(0));
            }
            if (entry.getValue().getTotalScore().size() > 0) {
                Log.v(TAG, "calculateTotalScore: " + entry.getKey() + " -> " + entry.getValue().getTotalScore().get(0));
            }


        }
    }

    /**
     * Returns up to 19 numbers ranked for currentRound, best first. Spins must be recorded up to
     * currentRound, or totalScore.get(currentRound) throws while the data is built.
     */
    public ArrayList<TopGeneratedNumber> caclulateTop19(final int gameId, final int currentRound) {
        ArrayList<TopGeneratedNumber> dataList = getDataFromDbAndSet(gameId, currentRound);

        /*
         * Sort Array list into total score order
         * */
        TopGeneratedNumber temp;
        // Exchange sort into descending total score, done in place.
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = i + 1; j < dataList.size(); j++) {
                if (dataList.get(i).getTotalScore() < dataList.get(j).getTotalScore()) {
                    temp = dataList.get(i);
                    dataList.set(i, dataList.get(j));
                    dataList.set(j, temp);
                }
            }
        }

        /*
         * Make group within same score order
         * */
        LinkedHashMap<Integer, ArrayList<TopGeneratedNumber>> groupByScoreMap = new LinkedHashMap<>();
        // Equal scores sit next to each other after the sort, so one pass groups them. The
        // LinkedHashMap keeps the groups from highest to lowest score.
        int previousScore = -1;
        for (int i = 0; i < dataList.size(); i++) {
            if (previousScore != dataList.get(i).getTotalScore()) {
                previousScore = dataList.get(i).getTotalScore();
                ArrayList<TopGeneratedNumber> topNumber = new ArrayList<>();
                topNumber.add(dataList.get(i));
                groupByScoreMap.put(dataList.get(i).getTotalScore(), topNumber);
            } else {
                ArrayList<TopGeneratedNumber> topNumber = groupByScoreMap.get(previousScore);
                topNumber.add(dataList.get(i));
                groupByScoreMap.put(previousScore, topNumber);
            }
        }

        // globalPosition is the first rank of each group: groups of sizes 1, 3 and 2 start at
        // ranks 0, 1 and 4.
        int globalPosition = 0;
        for (Map.Entry<Integer, ArrayList<TopGeneratedNumber>> entry : groupByScoreMap.entrySet()) {
            Log.v(TAG, "caclulateTop19: " + entry.getKey() + ", Size :" + entry.getValue().size());
            if (entry.getValue().size() > 1) {
                getDescendingOrderBySum(globalPosition, entry.getValue(), 1, currentRound);
            } else {
                lastRoundTop19HashMap.put(globalPosition, entry.getValue().get(0));
            }
            globalPosition = globalPosition + entry.getValue().size();
        }

        Log.v(TAG, "caclulateTop19: " + lastRoundTop19HashMap);

        // Reads ranks 0 through wheel size - 1. Each rank must have been filled above, or the log
        // line fails on null.
        for (int i = 0; i < wheelSequenceList.size(); i++) {
            Log.v(TAG, "caclulateTop19: position " + (i + 1) + " ," + "Score  :"
                    + lastRoundTop19HashMap.get(i).getTotalScore() + " ," +
                    " Number : " + lastRoundTop19HashMap.get(i).getNumber()
                    + " ," + "Sum :" + lastRoundTop19HashMap.get(i).getSum());
            lastRoundTop19List.add(lastRoundTop19HashMap.get(i));
        }

        return getPreviousTop19();
    }

    /**
     * Rebuilds every score from the database for this game. It then pairs each number with its
     * total as of currentRound and with its repeat count from the spin DAO.
     */
    private ArrayList<TopGeneratedNumber> getDataFromDbAndSet(final int gameId, final int currentRound) {
        Game game = AppDatabase.getInstance().getGameDao().getGameData(gameId);
        ArrayList<GameRoundSpin> list = (ArrayList<GameRoundSpin>) AppDatabase.getInstance().getGameRoundSpinDao().getGameRoundSpinFromGameId(gameId);

        createHashMap(game.getWheelNumberSequenceList());
        calculateHScore(game.getWheelNumberSequenceList(),
                game.getHotNumberList(), list);

        ArrayList<TopGeneratedNumber> dataList = new ArrayList<>();
        // getInstance() here is this same object whenever the ranking runs on the singleton.
        for (Map.Entry<Integer, WheelMaster> entry : CalculationHelper.getInstance().getSpinHashMap().entrySet()) {
            TopGeneratedNumber topGeneratedNumber = new TopGeneratedNumber();
            topGeneratedNumber.setNumber(entry.getKey());
            // String.valueOf followed by parseInt turns whatever numeric type the DAO returns into
            // an int.
            topGeneratedNumber.setRepeatCount(Integer.parseInt(String.valueOf(AppDatabase.getInstance().getGameRoundSpinDao().getRepeatedNumberCount(gameId, currentRound, entry.getKey()))));
            topGeneratedNumber.setTotalScore(entry.getValue().getTotalScore().get(currentRound));
            dataList.add(topGeneratedNumber);
        }
        return dataList;
    }

    /**
     * Orders tied numbers by their own total plus the totals of the targetRange nearest wheel
     * neighbours on each side, writing ranks into lastRoundTop19HashMap from globalPosition.
     * Numbers still tied are ranked again with the range widened by one, until the range covers
     * the whole wheel; numbers tied even then keep the order they have.
     */
    private void getDescendingOrderBySum(final int globalPosition, final ArrayList<TopGeneratedNumber> arrayList, final int targetRange, final int roundNo) {
        /*
         * Get Max Sum value for the object
         * */
        for (int i = 0; i < arrayList.size(); i++) {
            int number = arrayList.get(i).getNumber();
            int sum = 0;
            // Starts from the number's own total for the round being ranked.
            sum = sum + spinHashMap.get(number).getTotalScore().get(roundNo);

            for (int j = 1; j <= targetRange; j++) {
                int neighbour = -1;
                // Neighbours after the number at distances 1 to targetRange, wrapping: with 37
                // numbers, index 36 and j = 2 give index 1.
                if ((wheelSequenceList.indexOf(number) + j) >= wheelSequenceList.size()) {
                    int index = wheelSequenceList.indexOf(number) + j - wheelSequenceList.size();
                    neighbour = wheelSequenceList.get(index);
                } else {
                    neighbour = wheelSequenceList.get(wheelSequenceList.indexOf(number) + j);
                }
                if (neighbour != -1) {
                    sum = sum + spinHashMap.get(neighbour).getTotalScore().get(roundNo);
                }
            }
            for (int j = 1; j <= targetRange; j++) {
                int neighbour = -1;
                // Neighbours before the number, wrapping: index 0 and j = 2 give index 35.
                if ((wheelSequenceList.indexOf(number) - j) < 0) {
                    int index = wheelSequenceList.size() - (j - wheelSequenceList.indexOf(number));
                    neighbour = wheelSequenceList.get(index);
                } else {
                    neighbour = wheelSequenceList.get(wheelSequenceList.indexOf(number) - j);
                }
                if (neighbour != -1) {
                    sum = sum + spinHashMap.get(neighbour).getTotalScore().get(roundNo);
                }
            }
            arrayList.get(i).setSum(sum);
        }

        // sortIntoSumOrder sorts arrayList in place, so sortedBySum is the same list.
        ArrayList<TopGeneratedNumber> sortedBySum = sortIntoSumOrder(arrayList);
        /*
         * Make group within same sum order
         * */
        ArrayList<Integer> neighbourPosList = new ArrayList<>();

        boolean neighbourFound = false;
        for (int i = 0; i < sortedBySum.size(); i++) {
            neighbourFound = false;
            // Numbers already pulled into an earlier tie group were ranked with that group.
            if (neighbourPosList.contains(sortedBySum.get(i).getNumber())) {
                continue;
            }

            ArrayList<TopGeneratedNumber> neighbourList = new ArrayList<>();
            neighbourList.add(sortedBySum.get(i));
            // Sums are in descending order, so the items tied with item i follow it directly, and
            // their ranks run from globalPosition + i.
            for (int j = i + 1; j < sortedBySum.size(); j++) {
                if (sortedBySum.get(i).getSum() == sortedBySum.get(j).getSum()) {
                    neighbourPosList.add(sortedBySum.get(j).getNumber());
                    neighbourList.add(sortedBySum.get(j));
                    neighbourFound = true;
                }
            }

            if (!neighbourFound) {
                lastRoundTop19HashMap.put((globalPosition + i), sortedBySum.get(i));
            } else if (targetRange < wheelSequenceList.size() / 2) {
                getDescendingOrderBySum((globalPosition + i), neighbourList, targetRange + 1, roundNo);
            } else {
                for (int k = 0; k < neighbourList.size(); k++) {
                    lastRoundTop19HashMap.put((globalPosition + i + k), neighbourList.get(k));
                }
            }
        }
    }

    /**
     * Exchange sort into descending sum, done in place; returns the same list it was given.
     */
    public ArrayList<TopGeneratedNumber> sortIntoSumOrder(ArrayList<TopGeneratedNumber> arrayList) {
        /*
         * Sort into descending order of sum
         * */
        TopGeneratedNumber temp;
        for (int i = 0; i < arrayList.size(); i++) {
            for (int j = i + 1; j < arrayList.size(); j++) {
                if (arrayList.get(i).getSum() < arrayList.get(j).getSum()) {
                    temp = arrayList.get(i);
                    arrayList.set(i, arrayList.get(j));
                    arrayList.set(j, temp);
                }
            }
        }
        return arrayList;
    }


    /**
     * Copies at most the first 19 ranked numbers into a new list, or fewer when the wheel has
     * fewer numbers.
     */
    private ArrayList<TopGeneratedNumber> getPreviousTop19() {
        ArrayList<TopGeneratedNumber> topNumberArrayList = new ArrayList<>();
        for (int i = 0; i < lastRoundTop19List.size(); i++) {
            if (i == 19) {
                break;
            }
            topNumberArrayList.add(lastRoundTop19List.get(i));
        }
        return topNumberArrayList;

    }
}
