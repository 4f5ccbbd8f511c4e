/*
 * Deletion events that DeleteContactsTask delivers from its main-thread AsyncTask hooks.
 */
package com.baidu.contacts.list.pick;

interface ProgressCallback {

    void onDeleteStart();

    void onProgress(Integer... integers);

    void onDeleteFinished();
}
