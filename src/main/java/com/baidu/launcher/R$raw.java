package com.baidu.launcher;

/**
 * Ids of files under res/raw, opened as streams through openRawResource. Values are generated and
 * must not be edited by hand.
 */
public final class R$raw {
    public static final int beep = 2131165184;
    public static final int buildversion = 2131165185;
    public static final int channel = 2131165186;
    public static final int failed = 2131165187;
    public static final int forecasts = 2131165188;
    public static final int harvestseason_meassage = 2131165189;
    public static final int mms = 2131165190;
    public static final int mtjconfig = 2131165191;
    public static final int plugin_def = 2131165192;
    public static final int test_build = 2131165193;
    public static final int tnconfig = 2131165194;
}
