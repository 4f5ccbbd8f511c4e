/*
 * Turns request results into fragment state and handler messages, so the follow-up work runs on
 * the handler's thread. An update item triggers message 103 to download, loaded questions trigger
 * 104 to show them, and an error triggers 107.
 */
package com.baidu.launcher.feedback;

import com.baidu.launcher.util.JsonUtil;

import java.util.ArrayList;

class CommonQuestionCallbackImpl implements CommonQuestionCallback {
    final CommonQuestionFragment fragment;

    CommonQuestionCallbackImpl(CommonQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError() {
        this.fragment.handler.sendEmptyMessage(107);
    }

    @Override
    public void onUpdateItem(CommonQuestionUpdateItem updateItem) {
        this.fragment.updateItem = updateItem;
        this.fragment.handler.sendEmptyMessage(103);
    }

    @Override
    public void onQuestionsLoaded(CommonQuestionItem[] items) {
        // Replaces the fragment's list and keeps the JSON form in responseContent, which
        // writeCacheFile saves later.
        this.fragment.questions = new ArrayList();
        int i = 0;
        while (i < items.length) {
            this.fragment.questions.add(items[i]);
            ++i;
        }

        this.fragment.responseContent = JsonUtil.toJson(items);
        this.fragment.handler.sendEmptyMessage(104);
    }

    /**
     * No message is sent, so the list keeps whatever readCacheFile loaded.
     */
    @Override
    public void onNothingToUpdate() {
    }
}
