/*
 * Class with no state; its only member is a no-argument constructor.
 */
package com.baidu.contacts.list.pick;

class EmptyHolder {

    EmptyHolder() {
    }
}
