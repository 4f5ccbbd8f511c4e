package com.tordarex.contacts;

/**
 * Raw resource IDs, opened as a stream with Resources.openRawResource; contents are not parsed by
 * the resource system.
 */
public final class R$raw {
    public static final int beep = 2131165184;
    /**
     * IDs 2131165185, 2131165188, 2131165191 and 2131165192 have no fields here; IDs are not
     * dense.
     */
    public static final int channel = 2131165186;
    public static final int failed = 2131165187;
    public static final int harvestseason_meassage = 2131165189;
    public static final int mms = 2131165190;
    public static final int test_build = 2131165193;

    public R$raw() {
    }

}
