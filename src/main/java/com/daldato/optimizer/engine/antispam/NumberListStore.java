package com.daldato.optimizer.engine.antispam;

import com.daldato.optimizer.engine.antispam.model.SpamNumberInfo;

import java.util.List;

public interface NumberListStore {

    /**
     * Entries are looked up by number through findNumber.
     */
    void putEntry(String number, String label);

    /**
     * @return the found SpamNumberInfo.
     */
    SpamNumberInfo findNumber(String number);

    int getLabelType(String label);

    boolean removeCustomLabel(String label);

    /**
     * type is the label type (12 spam, 13 useful, 14 unclassified), as getLabels takes it.
     */
    boolean addCustomLabel(String label, int type);

    void removeNumber(String number);

    void setAutoUpdate(boolean enabled, int intervalHours);

    List<String> getLabels(int type);
}
