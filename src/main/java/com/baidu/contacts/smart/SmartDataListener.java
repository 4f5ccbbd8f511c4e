/*
 * Callback that hands a listener a source's current list of contact matches.
 */
package com.baidu.contacts.smart;

import java.util.List;

public interface SmartDataListener {

    void onContactsChanged(List<ContactMatch> matches);

}
