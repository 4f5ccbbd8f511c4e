/*
 * Sends the feedback form: when the input passes and a network is up, it collects device and app
 * details plus the form values into a FeedBackPostInfo, confirms with a toast, clears the form and
 * posts it.
 */
package com.baidu.launcher.feedback;

import android.view.View;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.feedbackhttp.FeedbackApi;
import com.baidu.launcher.util.NetworkUtils;

class SubmitClickListener implements View.OnClickListener {
    final UserFeedBackFragment fragment;

    SubmitClickListener(UserFeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // validateInput also copies the trimmed content, email and phone into the fragment fields
        // read below, so it must run first.
        if (this.fragment.validateInput()) {
            if (!NetworkUtils.isNetworkAvailable(this.fragment.getActivity())) {
                Toast.makeText(this.fragment.getActivity(), R.string.user_feedback_no_active_network, Toast.LENGTH_SHORT).show();
            } else {
                NetworkUtils device = new NetworkUtils();
                FeedBackPostInfo feedBackPostInfo = new FeedBackPostInfo();
                feedBackPostInfo.setSysver(device.getOsVersion());
                feedBackPostInfo.setVerno(NetworkUtils.getVersionName(this.fragment.getActivity()));
                feedBackPostInfo.setVercode(NetworkUtils.getVersionCode(this.fragment.getActivity()));
                feedBackPostInfo.setModel(device.getBrand() + device.getModel());
                feedBackPostInfo.setResolution(device.getScreenResolution(this.fragment.getActivity()));
                feedBackPostInfo.setContent(this.fragment.content);
                // Age is sent only when the selected text is non-empty; the default placeholder
                // text counts as non-empty.
                if (this.fragment.selectedAge.length() > 0) {
                    feedBackPostInfo.setAge(this.fragment.selectedAge);
                }

                feedBackPostInfo.setGender(this.fragment.gender);
                feedBackPostInfo.setPhone(this.fragment.phone);
                feedBackPostInfo.setEmail(this.fragment.email);
                Toast.makeText(this.fragment.getActivity(), R.string.user_feedback_send, Toast.LENGTH_SHORT).show();
                // resetForm clears the fields and saved state before the post, but
                // feedBackPostInfo already holds the values.
                this.fragment.resetForm();
                FeedbackApi.postFeedBack(feedBackPostInfo);
            }
        }
    }
}
