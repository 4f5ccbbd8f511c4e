/*
 * DeviceInfo that also exposes a DOM NodeList of child nodes.
 */
package app.telephony.model;

import org.w3c.dom.NodeList;

public interface PhoneBase extends DeviceInfo {
    NodeList getChildList();
}
