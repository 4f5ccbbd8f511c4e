/*
 * Posts a feedback body with no caller callback. After the base class notifies its listeners, the
 * task only logs whether its progress state is Finished, Failed or Cancelled; any other state logs
 * nothing. The shared FeedbackApi tag is used so these lines sit with the other feedback logs.
 */
package com.baidu.launcher.feedbackhttp;

import com.baidu.launcher.http.HttpMethod;
import com.baidu.launcher.http.TaskState;
import com.baidu.launcher.business.BusinessHttpTask;
import com.baidu.lightos.log.LightLog;

/**
 * 意见反馈的postTask
 *
 */
final class FeedbackPostTask extends BusinessHttpTask {

    FeedbackPostTask(String postBody, HttpMethod method, String url) {
        super(postBody, method, url);
    }

    @Override
    protected void notifyListener() {
        super.notifyListener();
        if (TaskState.Finished == this.progress.state) {
            LightLog.debug(FeedbackApi.TAG, "postFeedBack Task Finished!");
        } else if (TaskState.Failed == this.progress.state) {
            LightLog.warn(FeedbackApi.TAG, "postFeedBack Task failed!");
        } else if (TaskState.Cancelled == this.progress.state) {
            LightLog.warn(FeedbackApi.TAG, "postFeedBack Task cancelled!");
        }
    }

}
