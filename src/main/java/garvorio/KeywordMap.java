/*
 * A HashMap under its own type. The constructor only presizes it.
 */
package garvorio;

import java.util.HashMap;

/**
 * The classifier's keyword table: keyword to probability.
 */
class KeywordMap<K, V> extends HashMap<K, V> {

    KeywordMap(int initialCapacity) {
        super(initialCapacity);
    }
}
