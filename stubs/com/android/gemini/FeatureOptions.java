// Stand-in for the MTK framework class com.android.gemini.FeatureOptions (build-time feature flags of
// MTK ROMs). A device without the MTK framework has none of these features.
package com.android.gemini;

public final class FeatureOptions {
    public static final boolean MTK_GEMINI_SUPPORT = false;
    public static final boolean SMS_SAVE_LOCATION_SUPPORT = false;
}
