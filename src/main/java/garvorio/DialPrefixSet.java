/*
 * Fills a HashSet with fixed prefixes in its constructor. Lookups match whole strings only.
 */
package garvorio;

import java.util.HashSet;

/**
 * The five-digit IP-dialing prefixes that are put before a number and are no part of it.
 */
class DialPrefixSet extends HashSet<String> {

    DialPrefixSet() {
        add("17951");
        add("17911");
        add("17901");
        add("17909");
        add("12593");
        add("10193");
    }
}
