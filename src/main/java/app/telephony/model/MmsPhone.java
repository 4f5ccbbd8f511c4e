/*
 * Marker subtype of PhoneBase that adds no members of its own.
 */
package app.telephony.model;

public interface MmsPhone extends PhoneBase {
}
