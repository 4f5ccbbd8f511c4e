/*
 * Immutable pair of a status code and its detail, built when the contacts can't be listed. What
 * data holds depends on the status.
 */
package com.android.contacts.list;

/**
 * Why the contacts can't be listed now, as the unavailable screen shows it: status 2 when the
 * provider ran out of space while upgrading (data is the space it needs), 4 when there are no
 * contacts to show.
 */
public class UnavailableStatus {
    public final int status;
    public final Object data;

    public UnavailableStatus(int status, Object data) {
        this.status = status;
        this.data = data;
    }
}
