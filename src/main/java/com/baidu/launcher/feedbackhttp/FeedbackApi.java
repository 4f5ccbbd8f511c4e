/*
 * Entry points that serialise request objects with JsonUtil, build the matching HTTP task and
 * start it with execute(). Question updates are POSTed to the business base URL plus "qa", and
 * feedback is POSTed to the feedback URL. Question lists are fetched by GET from a URL the caller
 * supplies. getResponceBody unwraps the status and body envelope of replies for the update task.
 */
package com.baidu.launcher.feedbackhttp;

import com.baidu.launcher.feedback.CommonQuestionCallback;
import com.baidu.launcher.feedback.CommonQuestionPostInfo;
import com.baidu.launcher.feedback.FeedBackPostInfo;
import com.baidu.launcher.http.HttpMethod;
import com.baidu.launcher.util.JsonUtil;
import com.baidu.lightos.log.LightLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈及常见问题相关的接口
 *
 */
public class FeedbackApi {
    public static String TAG = FeedbackApi.class.getSimpleName();

    /**
     * 剥离json返回的body，status为1000时返回body，否则返回null
     */
    public static String getResponceBody(String responceText) {
        if (responceText == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(responceText);
            // The status may arrive as a string or a number; both are compared as text.
            String status = String.valueOf(json.get("status"));
            // For example {"status":1000,"body":"x"} returns x, and {"status":1001} logs the
            // status and returns null. A missing status or body field, or text that is not a JSON
            // object, ends in the catch and also returns null.
            if (status.equals("1000")) {
                return json.getString("body");
            } else {
                LightLog.warn(TAG, "getResponceBody status :" + status);
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * All three entry methods are static synchronized, so they share the FeedbackApi.class lock
     * while building and starting a task.
     */
    public static synchronized void postCommonQuestionUpdate(CommonQuestionPostInfo info,
                                                             CommonQuestionCallback listener) {
        String postBody = JsonUtil.toJson(info);
        LightLog.verbose(TAG, "postCommonQuestionUpdate postdata : " + postBody);
        CommonQuestionPostTask postTask = new CommonQuestionPostTask(postBody,
                HttpMethod.POST, HttpUrls.getBusinessUrl() + "qa", listener);
        postTask.execute();
    }

    public static synchronized void postFeedBack(FeedBackPostInfo postFb) {
        String postBody = JsonUtil.toJson(postFb);
        FeedbackPostTask postTask = new FeedbackPostTask(postBody, HttpMethod.POST,
                HttpUrls.getFeedbackUrl());
        postTask.execute();
    }

    public static synchronized void fetchCommonQuestions(String url,
                                                         CommonQuestionCallback listener) {
        CommonQuestionFetchTask fetchTask = new CommonQuestionFetchTask(HttpMethod.GET,
                url, listener);
        fetchTask.execute();
    }

}
