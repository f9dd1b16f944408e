/*
 * Checks ProblemGenerator against per-level tables. Each of the 20 levels is generated ten times
 * over, and every batch must hold 20 problems. Each problem must use the level's operators, keep
 * its operands inside that level's bounds, give an answer equal to the expression folded left to
 * right, and offer four distinct choices. Operand bounds come from OFFSETS and RANGES, and a few
 * levels add product limits. No two problems in a batch may share the same operands in any order.
 * Choice rules depend on the level, and in each batch the answer must appear somewhere other than
 * first at least once.
 */
package com.telvirix.problem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The workout levels' problem rules, with the level tables WorkoutScreen hands the generator. */
public class ProblemGeneratorTest {
    /**
     * Row i holds level i's operators in order; a row of k operators pairs with rows of k+1
     * entries in RANGES and OFFSETS.
     */
    static final String[][] OPERATORS = {{"+"}, {"-"}, {"*"}, {"/"}, {"+", "+"}, {"+", "-"}, {"*", "+"}, {"/", "+"}, {"*", "+"}, {"/", "+"},
            {"+"}, {"-"}, {"*"}, {"/"}, {"+", "+"}, {"+", "-"}, {"*", "+"}, {"/", "+"}, {"*", "+", "+"}, {"/", "+", "-"}};
    static final int[][] RANGES = {{10, 10}, {10, 10}, {10, 10}, {10, 10}, {10, 10, 10}, {10, 10, 10}, {10, 10, 10}, {10, 10, 10}, {20, 10, 20}, {20, 10, 100},
            {90, 90}, {90, 90}, {90, 90}, {18, 28}, {90, 90, 90}, {90, 90, 90}, {10, 20, 10}, {5, 20, 99}, {5, 10, 10, 10}, {5, 15, 10, 10}};
    /**
     * Operand k must satisfy OFFSETS[k] < n <= OFFSETS[k] + RANGES[k], so level 10 gives 11 to
     * 100; for a leading division the first pair bounds the quotient instead, so level 13 allows
     * quotients 3 to 20 and divisors 3 to 30.
     */
    static final int[][] OFFSETS = {{0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0},
            {10, 10}, {10, 10}, {1, 1}, {2, 2}, {10, 10, 10}, {10, 10, 10}, {5, 5, 1}, {2, 3, 10}, {5, 5, 10, 1}, {2, 3, 10, 1}};

    private static List<MathProblem> generate(int level) {
        return new ProblemGenerator(20, OPERATORS[level], level, RANGES[level], OFFSETS[level]).generate();
    }

    @Test
    public void everyLevelGivesTwentyNewProblemsInItsRangesBoundsAndChoices() {
        // Repeats every level ten times so that a rule broken by only some batches is more likely
        // to show.
        for (int round = 0; round < 10; round++) for (int level = 0; level < 20; level++) {
            List<MathProblem> problems = generate(level);
            assertEquals(20, problems.size());
            Set<List<Integer>> seen = new HashSet<>();
            boolean answerMoves = false;
            for (MathProblem p : problems) {
                int[] n = p.getOperands();
                String[] ops = p.getOperators();
                String at = "level " + level + " " + Arrays.toString(n);
                assertEquals(Arrays.asList(OPERATORS[level]), Arrays.asList(ops));
                assertEquals(ops.length + 1, n.length);
                int value = n[0];
                for (int i = 0; i < ops.length; i++) {
                    if (ops[i].equals("/")) {
                        assertTrue(at, n[1] >= 1 && n[0] % n[1] == 0 && n[0] / n[1] >= 1);
                        assertTrue(at, n[0] / n[1] > OFFSETS[level][0] && n[0] / n[1] <= OFFSETS[level][0] + RANGES[level][0]);
                        assertTrue(at, n[1] > OFFSETS[level][1] && n[1] <= OFFSETS[level][1] + RANGES[level][1]);
                    } else {
                        // The first operator checks both its operands and each later one only its
                        // right operand, so every operand is bounded once; division always checks
                        // n[0] and n[1], which holds because every "/" in the tables comes first.
                        for (int k = i == 0 ? 0 : i + 1; k <= i + 1; k++) {
                            assertTrue(at, n[k] > OFFSETS[level][k] && n[k] <= OFFSETS[level][k] + RANGES[level][k]);
                        }
                    }
                    int b = n[i + 1];
                    // Folds strictly left to right with integer division; in these tables "*" and
                    // "/" appear only first, so this matches normal precedence.
                    value = ops[i].equals("+") ? value + b : ops[i].equals("-") ? value - b : ops[i].equals("*") ? value * b : value / b;
                }
                assertEquals(at, value, p.getAnswer());
                int product = n[0] * n[1];
                // Extra product limits per level: level 12 operands can each reach 91, yet the
                // product must stay at or below 210, as with 10 times 21.
                if (level == 6) assertTrue(at, product <= 50);
                if (level == 8) assertTrue(at, product > 50 && product <= 100);
                if (level == 9) assertTrue(at, n[0] <= 100 && n[1] <= 10 && n[2] > 50);
                if (level == 12) assertTrue(at, product <= 210);
                if (level == 16) assertTrue(at, product >= 90 && product <= 120);
                // Sorting the operands into a key makes 4 + 7 and 7 + 4 the same problem, so the
                // second of them fails the check.
                Integer[] set = Arrays.stream(n).boxed().toArray(Integer[]::new);
                Arrays.sort(set);
                assertTrue(at, seen.add(Arrays.asList(set)));

                int a = p.getAnswer();
                List<Integer> choices = new ArrayList<>();
                for (int c : p.getChoices()) choices.add(c);
                assertEquals(at, 4, new HashSet<>(choices).size());
                assertEquals(at, 4, choices.size());
                assertTrue(at, choices.contains(a));
                // Becomes true once any problem in the batch lists a wrong choice first.
                answerMoves |= choices.get(0) != a;
                if (level == 10 || level == 11) {
                    assertTrue(at, choices.contains(a + 10) && choices.contains(a - 10));
                } else if (level == 12 || level >= 14 && level <= 16) {
                    // These levels need exactly the answer, minus ten, plus ten and plus twenty;
                    // an answer of 34 gives {24, 34, 44, 54}.
                    assertEquals(at, new HashSet<>(Arrays.asList(a, a + 10, a - 10, a + 20)), new HashSet<>(choices));
                } else {
                    for (int c : choices) {
                        if (c == a) continue;
                        // Other levels need distractors of the answer's sign and no larger than
                        // |a| times 1.2, rounded down, plus 10: an answer of 25 caps them at 40,
                        // and an answer of 0 forces them into 1 to 10.
                        assertTrue(at + " " + choices, a < 0 ? c < 0 : c > 0);
                        assertTrue(at + " " + choices, Math.abs(c) <= (int) (Math.abs(a) * 1.2f) + 10);
                    }
                }
            }
            assertTrue("level " + level, answerMoves);
        }
    }
}
