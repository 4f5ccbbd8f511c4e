/*
 * A quick fix reports whether it fits the contact, gives its button label and runs.
 */
package com.android.contacts.detail;

/**
 * A quick fix the detail screen offers under its list (e.g. add a number), when it applies.
 */
abstract class DetailProvider {
    abstract boolean isApplicable();

    abstract CharSequence getTitle();

    abstract void execute();
}
