package com.daldato.optimizer.engine.antispam;

import com.daldato.optimizer.engine.antispam.model.SpamNumberInfo;

import java.util.List;

public interface NumberListStore {

    /**
     * Entries are looked up by number through the find, has and count methods.
     */
    void putEntry(String name, String label);

    /**
     * @return the found SpamNumberInfo.
     */
    SpamNumberInfo findNumber(String name);

    int countNumber(String number);

    boolean hasNumber(String name);

    /**
     * t selects which list is checked; setListEnabled and getNumbers take the same selector.
     */
    boolean containsNumber(String num, int t);

    void removeNumber(String name);

    void setListEnabled(boolean enabled, int t);

    List<String> getNumbers(int t);
}
