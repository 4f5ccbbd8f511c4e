/*
 * Marker subtype of PhoneBase that declares no members of its own.
 */
package app.telephony.model;

public interface SimPhone extends PhoneBase {
}
