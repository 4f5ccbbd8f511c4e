/*
 * Holds the position of the last touched row, -1 while no row has been touched.
 */
package com.android.contacts.detail;

/**
 * What the detail screen keeps between two showings of a contact: the row touched last.
 */
class DetailStateHolder {
    int lastTouchedPosition = -1;
}
