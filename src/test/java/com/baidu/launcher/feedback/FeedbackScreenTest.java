package com.baidu.launcher.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.baidu.launcher.R;
import com.baidu.launcher.server.FeedbackServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The feedback screen posts the filled form to the feedback host and clears it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackScreenTest {

    @Test
    public void submittedFeedbackReachesTheFeedbackHost() throws Exception {
        FeedbackServer server = new FeedbackServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        try {
            UserFeedBackFragmentActivity screen =
                    Robolectric.buildActivity(UserFeedBackFragmentActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            EditText content = (EditText) screen.findViewById(R.id.content);
            ((EditText) screen.findViewById(R.id.mailnumber)).setText("user@mail.example");
            content.setText("The dock icons overlap");
            screen.findViewById(R.id.submit).performClick();
            assertEquals("", content.getText().toString());

            List<String> posts = feedbackPosts(server);
            for (int i = 0; i < 100 && posts.isEmpty(); i++) {
                Thread.sleep(50);
                posts = feedbackPosts(server);
            }
            assertEquals(1, posts.size());
            assertTrue(posts.get(0), posts.get(0).startsWith("/feedback/send2 {"));
            assertTrue(posts.get(0), posts.get(0).contains("\"content\":\"The dock icons overlap\""));
            assertTrue(posts.get(0), posts.get(0).contains("user@mail.example"));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }

    /** Other parts of the started app also reach the network through the proxy; only feedback counts. */
    private static List<String> feedbackPosts(FeedbackServer server) {
        List<String> out = new java.util.ArrayList<String>();
        for (String post : server.getPosts()) {
            if (post.startsWith("/feedback/")) {
                out.add(post);
            }
        }
        return out;
    }
}
