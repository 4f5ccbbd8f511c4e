/*
 * Joins SimInfo identifiers with a TelephonyElement DOM node and adds nothing else.
 */
package app.telephony.model;

public interface SimCardElement extends SimInfo, TelephonyElement {
}
