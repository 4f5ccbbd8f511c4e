/*
 * Read-only point: latitude, longitude, a short accuracy and a validity flag.
 */
package app.telephony.model;

public interface Coordinates {
    short getAccuracy();

    double getLatitude();

    double getLongitude();

    boolean isValid();
}
