/*
 * Holds the Resources given at construction, for reading the detail screen's texts.
 */
package com.android.contacts.detail;

import android.content.res.Resources;

/**
 * Reads the detail screen's texts from the resources it was made with.
 */
class ResourceFormatter {
    final Resources resources;

    ResourceFormatter(Resources resources) {
        this.resources = resources;
    }
}
