/*
 * DeviceInfo on a TelephonyElement node, adding a phone number that can be read and set.
 */
package app.telephony.model;

public interface SimSettings extends DeviceInfo, TelephonyElement {
    String getPhoneNumber();

    void setPhoneNumber(String phoneNumber);
}
