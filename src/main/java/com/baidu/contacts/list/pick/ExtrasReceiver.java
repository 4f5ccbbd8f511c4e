/*
 * Callback, visible only within this package, that receives a cursor's extras Bundle.
 */
package com.baidu.contacts.list.pick;

import android.os.Bundle;

/**
 * Handed the extras of a picker cursor whenever they are read.
 */
interface ExtrasReceiver {
    void receiveExtras(Bundle extras);
}
