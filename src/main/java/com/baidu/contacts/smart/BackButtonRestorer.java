/*
 * Runnable that makes the given search view's back button visible again when it runs.
 */
package com.baidu.contacts.smart;

class BackButtonRestorer
    implements Runnable {

    BackButtonRestorer(QuickSearchView view) {
        super();
        this.view = view;
    }

    @Override
    public void run() {
        view.setBackButtonVisible(true);
    }

    final QuickSearchView view;
}
