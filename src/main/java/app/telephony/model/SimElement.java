/*
 * Joins SimPhone with TelephonyElement, so one DOM node also serves as a SimPhone.
 */
package app.telephony.model;

public interface SimElement extends SimPhone, TelephonyElement {
}
