/*
 * Holds one generated problem: its operands, the operators placed between them, the
 * multiple-choice options and the correct answer. Getters hand back the stored arrays themselves,
 * not copies.
 */
package com.telvirix.problem;

public class MathProblem {
    private int answer;
    private int[] choices;
    private int[] numbers;
    private String[] operators;

    public MathProblem(int[] nums, String[] ops, int[] chcs, int ans) {
        this.numbers = nums;
        this.operators = ops;
        this.choices = chcs;
        this.answer = ans;
    }

    public int[] getOperands() {
        return this.numbers;
    }

    public String[] getOperators() {
        return this.operators;
    }

    public int getAnswer() {
        return this.answer;
    }

    public int[] getChoices() {
        return this.choices;
    }
}
