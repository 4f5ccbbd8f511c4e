/*
 * Plain entry for one SIM choice: an id and a display name that may be null.
 */
package com.android.mms.ui;

public class SimEntry {
    public String displayName;
    public long simId;
}
