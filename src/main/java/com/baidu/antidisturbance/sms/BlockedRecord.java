/*
 * Holds one blocked call or message for display. Identity rests on kind and number alone, so a set
 * or list lookup treats every call from one number as the same row, whose count can then be
 * raised. Time, sim, reason and content play no part in equality.
 */
package com.baidu.antidisturbance.sms;

import android.text.TextUtils;

/**
 * A blocked message (kind 1) or call (kind 0) as the record lists show it. Calls from one number
 * are shown once, with count.
 */
public class BlockedRecord {

    public int id;

    public int kind;

    public String name;

    public String number;

    public int sim;

    public long time;

    /** The filter_reason the record was blocked for. */
    public int reason;

    /** The message body. */
    public String content;

    public String location;

    public int count = 1;

    public boolean inBlackList;

    public boolean inWhiteList;

    public BlockedRecord(int id, int kind, String name, String number, int sim, long time,
            int reason, String content, String location, boolean inBlackList,
            boolean inWhiteList) {
        // Delegates with count 1, then sets content; the other constructor never sets content, so
        // records built there have null content.
        this(id, kind, name, number, sim, time, reason, location, 1, inBlackList, inWhiteList);
        this.content = content;
    }

    public BlockedRecord(int id, int kind, String name, String number, int sim, long time,
            int reason, String location, int count, boolean inBlackList, boolean inWhiteList) {
        this.id = id;
        this.kind = kind;
        this.name = name;
        this.number = number;
        this.sim = sim;
        this.time = time;
        this.reason = reason;
        this.location = location;
        this.count = count;
        this.inBlackList = inBlackList;
        this.inWhiteList = inWhiteList;
    }

    /** Records of one kind from one number are the same row. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BlockedRecord)) {
            return false;
        }
        BlockedRecord other = (BlockedRecord) o;
        // TextUtils.equals counts two null numbers as equal, so numberless records of one kind
        // match each other.
        return kind == other.kind && TextUtils.equals(number, other.number);
    }

    @Override
    public int hashCode() {
        // Matches equals: a call (kind 0) hashes to number.hashCode() * 31, and a record with no
        // number hashes to its kind.
        return number == null ? kind : number.hashCode() * 31 + kind;
    }
}
