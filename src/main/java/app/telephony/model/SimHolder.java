/*
 * Combines SimSettings with CardHolder, so the settings also carry a replaceable SimCard.
 */
package app.telephony.model;

public interface SimHolder extends SimSettings, CardHolder {
}
