/*
 * Reads the multi-picker's request from the launching intent once, into immutable fields: the
 * flags, whether to return data ids, the phone uris supplied in advance, and whether the intent
 * asked for no animation. Missing extras give 0, false and an empty uri array.
 */
package com.baidu.contacts.list.pick;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

/**
 * What the caller of the multi-picker asked for: which tabs (flags 0 adds the groups tab), whether
 * data ids come back instead of phone uris, phone uris it already holds (they come back with the
 * pick), and whether the picker closes without an animation.
 */
public class PickerParams {
    /**
     * Extra keys that the caller puts on the intent; fromIntent reads the same names.
     */
    public static final String EXTRA_FLAGS = "com.tordarex.contacts.extra.PICK_FLAGS";
    public static final String EXTRA_RETURN_DATA_IDS = "com.tordarex.contacts.extra.RETURN_DATA_IDS";
    public static final String EXTRA_PHONE_URIS = "com.tordarex.contacts.extra.PHONE_URIS";

    private final int mFlags;
    private final boolean mReturnDataIds;
    private final Uri[] mExtraPhoneUris;
    private final boolean mSkipAnimation;

    private PickerParams(int flags, boolean returnDataIds, Uri[] extraPhoneUris, boolean skipAnimation) {
        mFlags = flags;
        mReturnDataIds = returnDataIds;
        mExtraPhoneUris = extraPhoneUris;
        mSkipAnimation = skipAnimation;
    }

    public static PickerParams fromIntent(Intent intent) {
        Parcelable[] given = intent.getParcelableArrayExtra(EXTRA_PHONE_URIS);
        // The extra comes back as a Parcelable array, so each element is cast into a Uri array of
        // the same length.
        Uri[] uris = new Uri[given == null ? 0 : given.length];
        for (int i = 0; i < uris.length; i++) {
            uris[i] = (Uri) given[i];
        }
        // The animation choice comes from FLAG_ACTIVITY_NO_ANIMATION on the intent itself, not
        // from an extra.
        return new PickerParams(intent.getIntExtra(EXTRA_FLAGS, 0), intent.getBooleanExtra(EXTRA_RETURN_DATA_IDS, false),
                uris, (intent.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
    }

    public int getFlags() {
        return mFlags;
    }

    public boolean shouldReturnDataIds() {
        return mReturnDataIds;
    }

    public Uri[] getExtraPhoneUris() {
        // Returns the stored array itself, never null, since fromIntent always builds one.
        return mExtraPhoneUris;
    }

    public boolean skipTransitionAnimation() {
        return mSkipAnimation;
    }
}
