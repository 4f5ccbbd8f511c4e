/*
 * Indexed collection of Coordinates, with its size reported by getCount.
 */
package app.telephony.model;

public interface CoordinateSet {
    int getCount();

    Coordinates getCoordinates(int index);
}
