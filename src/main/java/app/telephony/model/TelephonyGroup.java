/*
 * TelephonyElement that holds child nodes and links back to a parent SimCardElement.
 */
package app.telephony.model;

import org.w3c.dom.NodeList;

public interface TelephonyGroup extends TelephonyElement {
    NodeList getChildren();

    SimCardElement getParentConfig();
}
