/*
 * DOM Document that is also an MmsPhone and exposes settings and status elements.
 */
package app.telephony.model;

import org.w3c.dom.Document;

public interface TelephonyDocument extends MmsPhone, Document {
    TelephonyElement getSettingsElement();

    TelephonyGroup getStatusElement();
}
