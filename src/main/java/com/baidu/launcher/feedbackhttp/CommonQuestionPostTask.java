/*
 * Posts a JSON body and turns the reply into one of three callback outcomes. The trimmed response
 * is unwrapped by FeedbackApi.getResponceBody. A body that parses to an item with a URL goes to
 * onUpdateItem, and a missing body or an item without a URL goes to onNothingToUpdate. A parse
 * error, a failed request or a cancellation goes to onError.
 */
package com.baidu.launcher.feedbackhttp;

import com.baidu.launcher.business.BusinessHttpTask;
import com.baidu.launcher.feedback.CommonQuestionCallback;
import com.baidu.launcher.feedback.CommonQuestionUpdateItem;
import com.baidu.launcher.http.HttpMethod;
import com.baidu.launcher.util.JsonUtil;
import com.baidu.lightos.log.LightLog;

import org.json.JSONException;

final class CommonQuestionPostTask extends BusinessHttpTask {
    final CommonQuestionCallback listener;
    CommonQuestionPostTask(String postBody, HttpMethod method,
                           String url, CommonQuestionCallback listener) {
        super(postBody, method, url);
        this.listener = listener;
    }

    @Override
    protected void onSucceeded() {
        String responceText = getResponseText().trim();
        LightLog.debug(FeedbackApi.TAG, "postCommonQuestionUpdate respones"
                + responceText);

        String body = FeedbackApi.getResponceBody(responceText);
        // A null body covers a status other than 1000, a reply that is not JSON and a missing
        // status or body field, so all of these count as nothing to update rather than as an
        // error.
        if (body == null) {
            listener.onNothingToUpdate();
            return;
        }
        CommonQuestionUpdateItem item;
        try {
            item = JsonUtil.fromJson(body, CommonQuestionUpdateItem.class);
            if (item != null && item.getUrl() != null) {
                listener.onUpdateItem(item);
            } else {
                listener.onNothingToUpdate();
            }
        } catch (JSONException e) {
            LightLog.warn(FeedbackApi.TAG, "postCommonQuestionUpdate onFailed"
                    + e.getStackTrace().toString());
            listener.onError();
        }
    }

    @Override
    protected void onFailed() {
        listener.onError();
        LightLog.warn(FeedbackApi.TAG, "postCommonQuestionUpdate onFailed");
    }

    @Override
    protected void onCancelled() {
        listener.onError();

    }
}
