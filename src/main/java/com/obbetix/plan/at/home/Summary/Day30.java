package com.obbetix.plan.at.home.Summary;

/**
 * One cell of the 30 day grid: its day number and whether that day is done.
 */
public class Day30 {
    private boolean done;
    private int day;

    public Day30(boolean done, int day) {
        this.done = done;
        this.day = day;
    }

    public boolean isDone() {
        return done;
    }

    public int getDay() {
        return day;
    }
}
