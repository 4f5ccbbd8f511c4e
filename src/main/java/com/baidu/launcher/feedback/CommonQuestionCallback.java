/*
 * Callbacks that a common-question request reports to: a failure, an available update, the
 * downloaded questions, or no update.
 */
package com.baidu.launcher.feedback;

public interface CommonQuestionCallback {
    void onError();

    void onUpdateItem(CommonQuestionUpdateItem updateItem);

    void onQuestionsLoaded(CommonQuestionItem[] items);

    void onNothingToUpdate();
}
