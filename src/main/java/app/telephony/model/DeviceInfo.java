/*
 * Two CoordinateSets, a settable float scale and a short network type.
 */
package app.telephony.model;

public interface DeviceInfo {
    CoordinateSet getPrimaryCard();

    CoordinateSet getSecondaryCard();

    float getScale();

    void setScale(float scale);

    short getNetworkType();
}
