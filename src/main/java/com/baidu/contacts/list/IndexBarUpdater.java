/*
 * When run, resets the state of the given IndexViewBar.
 */
package com.baidu.contacts.list;

class IndexBarUpdater implements Runnable {

    final IndexViewBar bar;

    IndexBarUpdater(IndexViewBar bar) {
        this.bar = bar;
    }

    @Override
    public void run() {
        bar.resetState();
    }

}
