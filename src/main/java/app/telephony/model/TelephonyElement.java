/*
 * DOM Element holding a single string value that can be read and replaced.
 */
package app.telephony.model;

import org.w3c.dom.Element;

public interface TelephonyElement extends Element {
    String getValue();

    void setValue(String value);
}
