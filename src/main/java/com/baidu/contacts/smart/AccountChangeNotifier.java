package com.baidu.contacts.smart;

import java.util.ArrayList;

/**
 * Holds the listeners of the smart search's third list (the accounts' extra entries). Nothing in
 * the app fills that list, so they are never called.
 */
public class AccountChangeNotifier {
    private static AccountChangeNotifier instance;
    private final ArrayList<SmartDataListener> listeners = new ArrayList<SmartDataListener>();

    public static synchronized AccountChangeNotifier getInstance() {
        if (instance == null) {
            instance = new AccountChangeNotifier();
        }
        return instance;
    }

    public synchronized void addListener(SmartDataListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(SmartDataListener listener) {
        listeners.remove(listener);
    }
}
