/*
 * Static settings shared by the engine. StatsStore stores sdkLc on each reportStart, so setSdkLc
 * must be called first.
 */
package garvorio;

/**
 * How the engine's usage statistics are kept: the mode and the licence's statistics id that
 * StatsStore records with each event.
 */
public class Statistics {

    static int mode;

    static String sdkLc;

    public static void setMode(int m) {
        mode = m;
    }

    public static void setSdkLc(String lc) {
        sdkLc = lc;
    }
}
