/*
 * Getters and setters for a SIM's ICC id, slot id and subscription id.
 */
package app.telephony.model;

public interface SimInfo {
    String getIccId();

    int getSlotId();

    int getSubId();

    void setIccId(String iccId);

    void setSlotId(int slotId);

    void setSubId(int subId);
}
