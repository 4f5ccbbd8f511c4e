/*
 * Runs the common-question steps on the handler's thread, mapping each message code to one
 * fragment method.
 */
package com.baidu.launcher.feedback;

import android.os.Handler;
import android.os.Message;

class CommonQuestionHandler extends Handler {
    final CommonQuestionFragment fragment;

    CommonQuestionHandler(CommonQuestionFragment fragment) {
        // The no-argument constructor binds the handler to the looper of the thread that creates
        // it.
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Message codes are posted by the fragment and its request callback
        switch (message.what) {
            case 107:
                this.fragment.showEmptyPrompt();
                return;
            case 106:
                this.fragment.readCacheFile();
                return;
            case 104:
                this.fragment.showQuestions();
                return;
            case 105:
                this.fragment.writeCacheFile();
                return;
            case 101:
                this.fragment.initCommonProblems();
                return;
            case 103:
                this.fragment.downloadQuestions();
                return;
            // Unknown codes are ignored.
            default:
                break;
        }
    }
}
