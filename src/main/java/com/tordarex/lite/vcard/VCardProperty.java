/*
 * Holder built only by the parser. getParam expects an upper-case key, as the parser stores them,
 * and returns null for an absent key and "" for a bare type such as CELL. getValueList returns the
 * stored list itself.
 */
package com.tordarex.lite.vcard;

import java.util.List;
import java.util.Map;

/**
 * One line of a vCard: its name (e.g. "TEL"), its parameters (e.g. TYPE=CELL) and its values,
 * split at the unescaped ';'.
 */
public class VCardProperty {
    private final String name;
    private final Map<String, String> params;
    private final List<String> values;

    VCardProperty(String name, Map<String, String> params, List<String> values) {
        this.name = name;
        this.params = params;
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public String getParam(String key) {
        return params.get(key);
    }

    public List<String> getValueList() {
        return values;
    }
}
