package com.obbetix.plan.at.home.Challenge;

/**
 * One finished day of a challenge: the day, the date it was done and its time in seconds.
 */
public class DayDone {
    private int day;
    private String datedone;
    private int timedoing;

    public DayDone(int day, String datedone, int timedoing) {
        this.day = day;
        this.datedone = datedone;
        this.timedoing = timedoing;
    }

    public int getDay() {
        return day;
    }

    public String getDatedone() {
        return datedone;
    }

    public int getTimedoing() {
        return timedoing;
    }
}
