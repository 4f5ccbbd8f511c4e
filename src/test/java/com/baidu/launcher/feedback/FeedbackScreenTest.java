/*
 * Drives the feedback screen against two local servers. FeedbackServer sits behind the JVM http
 * proxy properties for the form post. FaqServer is reached over HTTPS by swapping the default SSL
 * socket factory for its client factory. Both settings are process-wide, so each test restores
 * what it changed in a finally block.
 */
package com.baidu.launcher.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.operation.store.StoreTest;
import com.baidu.launcher.server.FaqServer;
import com.baidu.launcher.server.FeedbackServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/** The feedback screen posts the filled form to the feedback host and lists the common questions. */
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
            // Lets the work posted during setup run before the form is filled.
            ShadowLooper.idleMainLooper();
            EditText content = (EditText) screen.findViewById(R.id.content);
            ((EditText) screen.findViewById(R.id.mailnumber)).setText("user@mail.example");
            content.setText("The dock icons overlap");
            // The submit empties the content field at once, before the post has gone out.
            screen.findViewById(R.id.submit).performClick();
            assertEquals("", content.getText().toString());

            List<String> posts = feedbackPosts(server);
            // Polls for up to about 5 s (100 × 50 ms) without idling the looper, so the post goes
            // out without any turn of the main looper.
            for (int i = 0; i < 100 && posts.isEmpty(); i++) {
                Thread.sleep(50);
                posts = feedbackPosts(server);
            }
            assertEquals(1, posts.size());
            // Each recorded post is the path, a space and then the JSON body.
            assertTrue(posts.get(0), posts.get(0).startsWith("/feedback/send2 {"));
            assertTrue(posts.get(0), posts.get(0).contains("\"content\":\"The dock icons overlap\""));
            assertTrue(posts.get(0), posts.get(0).contains("user@mail.example"));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }

    @Test
    public void commonQuestionsTabListsTheQuestionsOfTheBusinessHost() throws Exception {
        FaqServer faq = new FaqServer("127.0.0.32");
        faq.putQuestion("How do I change the wallpaper?", "Open the wallpaper screen from the menu.");
        SSLSocketFactory systemSockets = HttpsURLConnection.getDefaultSSLSocketFactory();
        // Every HttpsURLConnection opened after this uses the FAQ server's client factory. The
        // system factory saved above is put back in finally.
        HttpsURLConnection.setDefaultSSLSocketFactory(faq.clientSocketFactory());
        try {
            UserFeedBackFragmentActivity screen =
                    Robolectric.buildActivity(UserFeedBackFragmentActivity.class).setup().get();
            // Switches to the common question tab, whose fragment then loads its list.
            screen.findViewById(R.id.commonquestion).performClick();
            final ListView list = (ListView) screen.commonQuestionFragment.getView().findViewById(R.id.list);
            // settleUntil idles the main looper between polls, since the answer reaches the list
            // there.
            StoreTest.settleUntil(() -> list.getAdapter().getCount() > 0);
            assertEquals(1, list.getAdapter().getCount());
            View row = list.getAdapter().getView(0, null, list);
            assertEquals("How do I change the wallpaper?",
                    ((TextView) row.findViewById(R.id.title)).getText().toString());
            // The screen had no questions yet: it asked with version 0.
            String ask = faq.getRequests().get(0);
            assertTrue(ask, ask.startsWith("POST /launcher/mb/qa {") && ask.contains("\"version\":\"0\""));
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(systemSockets);
            faq.stop();
        }
    }

    /** Other parts of the started app also reach the network through the proxy; only feedback counts. */
    private static List<String> feedbackPosts(FeedbackServer server) {
        // Keeps only paths under /feedback/, in the order the server received them.
        List<String> out = new java.util.ArrayList<String>();
        for (String post : server.getPosts()) {
            if (post.startsWith("/feedback/")) {
                out.add(post);
            }
        }
        return out;
    }
}
