package com.daldato.optimizer.engine.antispam;

import android.content.Context;

import java.io.IOException;
import java.util.List;
import java.util.Set;

public interface AntiSpamDataSource {
    void initialize(Context context) throws IOException;
    Set<String> getProvinces();
    /**
     * The number's city; with either boolean set, the province and city as one name.
     */
    String queryLocation(String number, boolean queryLabel, boolean queryCategory);
    String getLabel(String number);
    String getProvinceOfCity(String city);
    List<String[]> getCities(String province);
    String getPublicLabel(String number);
}
