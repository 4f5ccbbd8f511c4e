/*
 * Runs a GET request with no body and reports to a CommonQuestionCallback. The trimmed response
 * text is parsed as a JSON array of CommonQuestionItem and passed to onQuestionsLoaded. A parse
 * error, a failed request and a cancelled request each end in onError.
 */
package com.baidu.launcher.feedbackhttp;

import com.baidu.launcher.business.BusinessHttpTask;
import com.baidu.launcher.feedback.CommonQuestionCallback;
import com.baidu.launcher.feedback.CommonQuestionItem;
import com.baidu.launcher.http.HttpMethod;
import com.baidu.launcher.util.JsonUtil;

import org.json.JSONException;

final class CommonQuestionFetchTask extends BusinessHttpTask {

    final CommonQuestionCallback listener;
    CommonQuestionFetchTask(HttpMethod method, String url,
                            CommonQuestionCallback listener) {
        // Null is passed as the request body because a GET carries none.
        super(null, method, url);
        this.listener = listener;
    }

    @Override
    protected void onSucceeded() {
        try {
            CommonQuestionItem[] items = JsonUtil.fromJson(getResponseText()
                            .trim(), CommonQuestionItem[].class);
            listener.onQuestionsLoaded(items);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    protected void onFailed() {
        listener.onError();
    }

    @Override
    protected void onCancelled() {
        listener.onError();
    }
}
