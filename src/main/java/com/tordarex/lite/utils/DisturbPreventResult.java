/*
 * Outcome of a disturbance check; result and reason stay 0 until a provider row fills them.
 */
package com.tordarex.lite.utils;

public class DisturbPreventResult {

    public int result = 0;

    public int reason = 0;

}
