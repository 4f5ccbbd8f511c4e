package com.daldato.optimizer.engine.antispam;

import android.content.Context;

import java.io.IOException;
import java.util.List;
import java.util.Set;

public interface AntiSpamDataSource {
    void initialize(Context context) throws IOException;
    Set<String> getKeys();
    /**
     * The two booleans choose whether a label, a category, or both are looked up.
     */
    String queryValue(String queryTarget, boolean queryLabel, boolean queryCategory);
    String getLabel(String text);
    String getCategory(String text);
    List<String[]> getRecords(String number);
    String queryText(String text);
}
