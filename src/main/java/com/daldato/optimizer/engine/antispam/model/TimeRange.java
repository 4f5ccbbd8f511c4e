/*
 * Holds a daily window as four immutable plain ints. Nothing here checks their ranges or compares
 * start with end, so any reader has to handle a window that crosses midnight.
 */
package com.daldato.optimizer.engine.antispam.model;

/**
 * A daily time window from start to end, in hours and minutes; the end may lie after midnight.
 */
public class TimeRange {

    public final int startHour;

    public final int startMinute;

    public final int endHour;

    public final int endMinute;

    public TimeRange(int startHour, int startMinute, int endHour, int endMinute) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }
}
