/*
 * Carries checkBlocked's verdict: whether a list matched, and which category matched last.
 */
package com.baidu.antidisturbance.sms;

public class NumberMatchResult {

    public boolean matched = false;

    public int matchType = 0;

    NumberMatchResult(boolean matched, int matchType) {
        this.matched = matched;
        this.matchType = matchType;
    }
}
