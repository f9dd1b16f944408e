/*
 * Builds batches of multiple-choice arithmetic problems from one fixed operator sequence. generate
 * draws operand sets through generateRandom, whose builder leaves the result in runningAns,
 * redraws any set that repeats earlier operands or fails the level rule in isValidNewOrder, then
 * turns runningAns into four shuffled choices. Accepted problems accumulate in listQuest across
 * calls until reset.
 */
package com.telvirix.problem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ProblemGenerator {
    /**
     * Number of problems each generate call appends.
     */
    private int count;
    /**
     * Range size per operand position: operand i falls in difficultyOffsets[i]+1 to
     * difficultyOffsets[i]+difficultyArr[i], so each entry that is used must be positive.
     */
    private int[] difficultyArr;
    /**
     * Selects the acceptance rule in isValidNewOrder and the decoy strategy in
     * populateDistinctChoices; levels not listed there accept every draw and get random decoys.
     */
    private int difficultyLvl;
    /**
     * Answer of the latest draw; a draw that is later rejected still overwrites it.
     */
    private int runningAns;
    /**
     * Used for every problem; its length, 1 to 3, picks the builder and gives length+1 operands.
     */
    private String[] strArr;
    /**
     * Problems pile up here across generate calls until reset empties it.
     */
    private List<MathProblem> listQuest = new ArrayList<>();

    public ProblemGenerator(int count, String[] strArr, int difficultyLevel, int[] difficultyArr, int[] difficultyOffsets) {
        this.count = count;
        this.strArr = strArr;
        this.difficultyLvl = difficultyLevel;
        this.difficultyArr = difficultyArr;
        this.difficultyOffsets = difficultyOffsets;
    }

    /**
     * Returns 1 to number inclusive; number must be positive or nextInt throws
     * IllegalArgumentException.
     */
    private int randomWithoutOffset(int number) {
        return new Random().nextInt(number) + 1;
    }

    /**
     * Number 10 and offset 5 give a value from 6 to 15.
     */
    private int randomWithOffset(int number, int offset) {
        return (new Random().nextInt(number) + 1) + offset;
    }
    /**
     * Paired by index with difficultyArr.
     */
    private int[] difficultyOffsets;

    private void populateChoicesRandomQuests(List<Integer> listChoices) {
        // For answer 20 the bound is 24 + 10 = 34, giving a decoy from 1 to 34.
        int newNum = randomWithoutOffset(((int) (Math.abs(this.runningAns) * 1.2f)) + 10);
        // Decoys take the sign of the answer.
        if (this.runningAns < 0) {
            newNum = -newNum;
        }
        // A repeat is dropped, not redrawn, so a call may add nothing; the caller loops until four
        // values are present.
        if (!listChoices.contains(newNum)) {
            listChoices.add(newNum);
        }
    }

    // The same numbers in any order count as an already generated problem.
    private boolean checkIfExistingSimilarQuestOrder(int[] newQuestNumbers) {
        // Sorted copies are compared because Arrays.sort works in place and would reorder the
        // stored problem's operands; the list includes problems from earlier generate calls too.
        boolean duplicate = false;
        for (int f = 0; f < this.listQuest.size(); f++) {
            int[] arrayQuestNumbersExisting = newQuestNumbers.clone();
            int[] arrayNewQuestNumbers = this.listQuest.get(f).getOperands().clone();
            Arrays.sort(arrayQuestNumbersExisting);
            Arrays.sort(arrayNewQuestNumbers);
            if (Arrays.equals(arrayQuestNumbersExisting, arrayNewQuestNumbers)) {
                duplicate = true;
                break;
            }
        }
        return duplicate;
    }

    private int[] generateRandom(String[] strOperatorsOrders) {
        // Any other length yields null.
        if (strOperatorsOrders.length == 1) {
            return generateRandomQuestOneOp(strOperatorsOrders);
        }
        if (strOperatorsOrders.length == 2) {
            return generateRandomQuestTwoOps(strOperatorsOrders);
        }
        if (strOperatorsOrders.length == 3) {
            return generateRandomQuestThreeOps(strOperatorsOrders);
        }
        return null;
    }

    private boolean isValidNewOrder(int[] newQuestNumbers) {
        // Level rules read operands by position whatever the operator; level 6 keeps the product
        // of the first two operands at most 50, and a false return makes generate redraw.
        if (this.difficultyLvl == 6) {
            if (newQuestNumbers[0] * newQuestNumbers[1] > 50) {
                return false;
            }
        } else if (this.difficultyLvl == 8) {
            // Level 8 wants a product of 51 to 100: 7 and 9 give 63 and pass, while 5 and 9 give
            // 45 and fail.
            if (newQuestNumbers[0] * newQuestNumbers[1] <= 50 || newQuestNumbers[0] * newQuestNumbers[1] > 100) {
                return false;
            }
        } else if (this.difficultyLvl == 9) {
            // This reads a third operand, so level 9 needs at least two operators.
            if (newQuestNumbers[0] > 100 || newQuestNumbers[1] > 10 || newQuestNumbers[2] <= 50) {
                return false;
            }
        } else if (this.difficultyLvl == 12) {
            // Level 12 caps the product at 210; level 16 below wants 90 to 120.
            if (newQuestNumbers[0] * newQuestNumbers[1] > 210) {
                return false;
            }
        } else if (this.difficultyLvl == 16 && (newQuestNumbers[0] * newQuestNumbers[1] < 90 || newQuestNumbers[0] * newQuestNumbers[1] > 120)) {
            return false;
        }
        return true;
    }

    private int[] generateRandomQuestOneOp(String[] strOperatorsOrders) {
        // An unmatched operator leaves both operands 0 and runningAns unchanged.
        int[] questNumbers = new int[(strOperatorsOrders.length + 1)];
        if (strOperatorsOrders[0].equals("+")) {
            questNumbers[0] = randomWithOffset(this.difficultyArr[0], this.difficultyOffsets[0]);
            questNumbers[1] = randomWithOffset(this.difficultyArr[1], this.difficultyOffsets[1]);
            this.runningAns = questNumbers[0] + questNumbers[1];
        } else if (strOperatorsOrders[0].equals("-")) {
            questNumbers[0] = randomWithOffset(this.difficultyArr[0], this.difficultyOffsets[0]);
            questNumbers[1] = randomWithOffset(this.difficultyArr[1], this.difficultyOffsets[1]);
            this.runningAns = questNumbers[0] - questNumbers[1];
        } else if (strOperatorsOrders[0].equals("*")) {
            questNumbers[0] = randomWithOffset(this.difficultyArr[0], this.difficultyOffsets[0]);
            questNumbers[1] = randomWithOffset(this.difficultyArr[1], this.difficultyOffsets[1]);
            this.runningAns = questNumbers[0] * questNumbers[1];
        } else if (strOperatorsOrders[0].equals("/")) {
            // Built backwards so the division is exact: answer 4 and divisor 3 give 12 / 3, and
            // difficultyArr[0] bounds the quotient, not the dividend.
            this.runningAns = randomWithOffset(this.difficultyArr[0], this.difficultyOffsets[0]);
            questNumbers[1] = randomWithOffset(this.difficultyArr[1], this.difficultyOffsets[1]);
            questNumbers[0] = this.runningAns * questNumbers[1];
        }
        return questNumbers;
    }

    public List<MathProblem> generate() {
        int[] questNumbers;
        for (int k = 0; k < this.count; k++) {
            // If count exceeds the number of distinct valid operand sets available, this loop
            // never ends.
            do {
                            questNumbers = generateRandom(this.strArr);
                        } while (checkIfExistingSimilarQuestOrder(questNumbers) || !isValidNewOrder(questNumbers));
            // The last loop pass is the accepted draw, so runningAns matches questNumbers at this
            // point.
            int[] choices = populateDistinctChoices();
            this.listQuest.add(new MathProblem(questNumbers, this.strArr, choices, this.runningAns));
        }
        // Returns the list itself, including problems from earlier calls.
        return this.listQuest;
    }

    private int[] populateDistinctChoices() {
        List<Integer> listChoices = new ArrayList<>();
        // Each pass adds at most one value until there are exactly four distinct values, so the
        // returned array length is always 4.
        listChoices.add(this.runningAns);
        while (listChoices.size() < 4) {
            // Levels 10 and 11 add answer plus 10 and answer minus 10, then one random decoy.
            if (this.difficultyLvl == 10 || this.difficultyLvl == 11) {
                if (!listChoices.contains(this.runningAns + 10)) {
                    listChoices.add(this.runningAns + 10);
                } else {
                    if (!listChoices.contains(this.runningAns - 10)) {
                        listChoices.add(this.runningAns - 10);
                    } else {
                        populateChoicesRandomQuests(listChoices);
                    }
                }
            } else if (this.difficultyLvl == 12 || this.difficultyLvl == 14 || this.difficultyLvl == 15 || this.difficultyLvl == 16) {
                // Each pass adds the first free offset, so answer 35 gives 35, 45, 25 and 55; the
                // loop stops at four before the minus 20 case is reached.
                if (!listChoices.contains(this.runningAns + 10)) {
                    listChoices.add(this.runningAns + 10);
                } else {
                    if (!listChoices.contains(this.runningAns - 10)) {
                        listChoices.add(this.runningAns - 10);
                    } else {
                        if (!listChoices.contains(this.runningAns + 20)) {
                            listChoices.add(this.runningAns + 20);
                        } else {
                            if (!listChoices.contains(this.runningAns - 20)) {
                                listChoices.add(this.runningAns - 20);
                            }
                        }
                    }
                }
            } else {
                populateChoicesRandomQuests(listChoices);
            }
        }
        // Shuffles so the answer is not always the first choice.
        Collections.shuffle(listChoices);
        int size = listChoices.size();
        int[] choices = new int[size];
        for (int i = 0; i < listChoices.size(); i++) {
            choices[i] = listChoices.get(i);
        }
        return choices;
    }

    private int[] generateRandomQuestTwoOps(String[] strOperatorsOrders) {
        int firstPartAns = 0;
        // Only the first operator may be * or /, so left-to-right evaluation matches normal
        // precedence.
        int[] questNumbers = new int[(strOperatorsOrders.length + 1)];
        if (strOperatorsOrders[0].equals("+")) {
            questNumbers[0] = randomWithOffset(this.difficultyArr[0], this.difficultyOffsets[0]);
            questNumbers[1] = randomWithOffset(this.difficultyArr[1], this.difficultyOffsets[1]);
            firstPartAns = questNumbers[0] + questNumbers[1];
        } else if (strOperatorsOrders[0].equals("-")) {
            questNumbers[0] = randomWithOffset(this.difficultyArr[0], this.difficultyOffsets[0]);
            questNumbers[1] = randomWithOffset(this.difficultyArr[1], this.difficultyOffsets[1]);
            firstPartAns = questNumbers[0] - questNumbers[1];
        } else if (strOperatorsOrders[0].equals("*")) {
            questNumbers[0] = randomWithOffset(this.difficultyArr[0], this.difficultyOffsets[0]);
            questNumbers[1] = randomWithOffset(this.difficultyArr[1], this.difficultyOffsets[1]);
            firstPartAns = questNumbers[0] * questNumbers[1];
        } else if (strOperatorsOrders[0].equals("/")) {
            // Divisor 4 and quotient 6 give 24 / 4 = 6, so the division is exact.
            questNumbers[1] = randomWithOffset(this.difficultyArr[1], this.difficultyOffsets[1]);
            questNumbers[0] = questNumbers[1] * randomWithOffset(this.difficultyArr[0], this.difficultyOffsets[0]);
            firstPartAns = questNumbers[0] / questNumbers[1];
        }
        // Any other second operator leaves the third operand 0 and runningAns unchanged.
        if (strOperatorsOrders[1].equals("+")) {
            questNumbers[2] = randomWithOffset(this.difficultyArr[2], this.difficultyOffsets[2]);
            this.runningAns = firstPartAns + questNumbers[2];
        } else if (strOperatorsOrders[1].equals("-")) {
            questNumbers[2] = randomWithOffset(this.difficultyArr[2], this.difficultyOffsets[2]);
            this.runningAns = firstPartAns - questNumbers[2];
        }
        return questNumbers;
    }

    private int[] generateRandomQuestThreeOps(String[] strOperatorsOrders) {
        int firstPartAns = 0;
        // For 3 * 4 + 5 - 2 the running total goes 12, 17, then 15.
        int[] questNumbers = new int[(strOperatorsOrders.length + 1)];
        if (strOperatorsOrders[0].equals("+")) {
            questNumbers[0] = randomWithOffset(this.difficultyArr[0], this.difficultyOffsets[0]);
            questNumbers[1] = randomWithOffset(this.difficultyArr[1], this.difficultyOffsets[1]);
            firstPartAns = questNumbers[0] + questNumbers[1];
        } else if (strOperatorsOrders[0].equals("-")) {
            questNumbers[0] = randomWithOffset(this.difficultyArr[0], this.difficultyOffsets[0]);
            questNumbers[1] = randomWithOffset(this.difficultyArr[1], this.difficultyOffsets[1]);
            firstPartAns = questNumbers[0] - questNumbers[1];
        } else if (strOperatorsOrders[0].equals("*")) {
            questNumbers[0] = randomWithOffset(this.difficultyArr[0], this.difficultyOffsets[0]);
            questNumbers[1] = randomWithOffset(this.difficultyArr[1], this.difficultyOffsets[1]);
            firstPartAns = questNumbers[0] * questNumbers[1];
        } else if (strOperatorsOrders[0].equals("/")) {
            questNumbers[1] = randomWithOffset(this.difficultyArr[1], this.difficultyOffsets[1]);
            questNumbers[0] = questNumbers[1] * randomWithOffset(this.difficultyArr[0], this.difficultyOffsets[0]);
            firstPartAns = questNumbers[0] / questNumbers[1];
        }
        if (strOperatorsOrders[1].equals("+")) {
            questNumbers[2] = randomWithOffset(this.difficultyArr[2], this.difficultyOffsets[2]);
            firstPartAns += questNumbers[2];
        } else if (strOperatorsOrders[1].equals("-")) {
            questNumbers[2] = randomWithOffset(this.difficultyArr[2], this.difficultyOffsets[2]);
            firstPartAns -= questNumbers[2];
        }
        // Only this last step writes runningAns.
        if (strOperatorsOrders[2].equals("+")) {
            questNumbers[3] = randomWithOffset(this.difficultyArr[3], this.difficultyOffsets[3]);
            this.runningAns = firstPartAns + questNumbers[3];
        } else if (strOperatorsOrders[2].equals("-")) {
            questNumbers[3] = randomWithOffset(this.difficultyArr[3], this.difficultyOffsets[3]);
            this.runningAns = firstPartAns - questNumbers[3];
        }
        return questNumbers;
    }

    /**
     * Clears the same list object generate returned, so a caller still holding it sees it
     * emptied.
     */
    public void reset() {
        // Duplicate checks then start over, so earlier operand sets may come up again.
        this.runningAns = 0;
        this.listQuest.clear();
    }
}
