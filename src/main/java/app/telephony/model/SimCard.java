/*
 * Telephony DOM element carrying SIM identifiers plus a settable carrier name, network mode and
 * radio state.
 */
package app.telephony.model;

public interface SimCard extends SimInfo, TelephonyElement {
    String getCarrierName();

    int getNetworkMode();

    int getRadioState();

    void setCarrierName(String carrierName);

    void setNetworkMode(int networkMode);

    void setRadioState(int radioState);
}
