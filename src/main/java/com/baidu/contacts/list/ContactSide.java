/*
 * Declares two constants, LEFT and RIGHT, naming a side.
 */
package com.baidu.contacts.list;

public enum ContactSide {
    LEFT,

    RIGHT
}
