package com.android.contacts;

/**
 * A group of the contacts provider as the detail screen lists memberships: its id, title and
 * system id (set for the groups an account makes itself; "Starred in Android" for favorites).
 */
public class AccountEntry {
    private final long mId;
    private final String mTitle;
    private final String mSystemId;

    public AccountEntry(long id, String title, String systemId) {
        mId = id;
        mTitle = title;
        mSystemId = systemId;
    }

    public long getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    /** An account's own default group, which every contact of it is in. */
    public boolean isActive() {
        return mSystemId != null && !isFavorites();
    }

    public boolean isFavorites() {
        return "Starred in Android".equals(mSystemId);
    }
}
