/*
 * Holds two subscription key names, both the string subscription, and the slot values 0 and 1.
 */
package com.tordarex.lite.sim;

public class SubscriptionKeys {

    public static String subscriptionKey = "subscription";
    public static String subscriptionAltKey = "subscription";
    public static int modeZero = 0;
    public static int modeOne = 1;
}
