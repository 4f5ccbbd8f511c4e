/*
 * Marker subtype of SimSettings that adds no members of its own.
 */
package app.telephony.model;

public interface SimSettingsItem extends SimSettings {
}
