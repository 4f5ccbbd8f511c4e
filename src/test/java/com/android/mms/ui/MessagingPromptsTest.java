/*
 * Drives two messaging screens under Robolectric and reads back what each one hands on. The
 * rate-limit prompt's answer is read from the broadcasts the application sent. The slide duration
 * editor's result is read from the activity's shadow. lastAnswer scans the recorded broadcasts
 * from the newest, so a test step checks the latest answer, not the first one sent.
 */
package com.android.mms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.android.contacts.ContactsProcess;
import com.tordarex.contacts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The rate-limit prompt answers by broadcast (no on Back or after 20 s); the slide duration editor accepts only counts above zero. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class MessagingPromptsTest {
    /**
     * Robolectric's application for the test; its shadow records the broadcasts sent, which
     * lastAnswer reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the answer extra of the newest confirmation broadcast, or false if that extra is
     * absent; null means no confirmation was sent, which fails the assertEquals against TRUE or
     * FALSE.
     */
    private Boolean lastAnswer() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Scanning backwards matters in the timeout test: the list already holds the TRUE from the
        // Yes click, and the later FALSE has to win.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (ConfirmRateLimitActivity.RATE_LIMIT_CONFIRMED_ACTION.equals(sent.get(i).getAction())) {
                return sent.get(i).getBooleanExtra("answer", false);
            }
        }
        return null;
    }

    @Test
    public void rateLimitPromptSendsTheAnswerAndTimesOutAsNo() {
        // The same surpassed intent starts both prompts, addressed to the app's own package.
        Intent surpassed = new Intent(ConfirmRateLimitActivity.RATE_LIMIT_SURPASSED_ACTION).setPackage(app.getPackageName());
        Activity prompt = Robolectric.buildActivity(ConfirmRateLimitActivity.class, surpassed).setup().get();
        prompt.findViewById(R.id.btn_yes).performClick();
        assertEquals(Boolean.TRUE, lastAnswer());
        assertTrue(prompt.isFinishing());

        Activity unanswered = Robolectric.buildActivity(ConfirmRateLimitActivity.class, surpassed).setup().get();
        // Moves the main looper's clock 21 seconds, one past the 20-second limit, so the prompt's
        // delayed no runs without any click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(Boolean.FALSE, lastAnswer());
        assertTrue(unanswered.isFinishing());
    }

    @Test
    public void backOnTheRateLimitPromptAnswersNo() {
        Intent surpassed = new Intent(ConfirmRateLimitActivity.RATE_LIMIT_SURPASSED_ACTION).setPackage(app.getPackageName());
        Activity prompt = Robolectric.buildActivity(ConfirmRateLimitActivity.class, surpassed).setup().get();
        // A real Back press delivers a down and then an up event, so both are dispatched before
        // checking that the prompt finished with a no.
        prompt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        prompt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(prompt.isFinishing());
        assertEquals(Boolean.FALSE, lastAnswer());
    }

    @Test
    public void slideDurationMustBeAboveZero() {
        // Opens the editor on slide index 1 of 3 with a current duration of 8, which the text
        // field has to show as "8".
        Intent edit = new Intent(app, EditSlideDurationActivity.class)
                .putExtra(EditSlideDurationActivity.SLIDE_INDEX, 1).putExtra(EditSlideDurationActivity.SLIDE_TOTAL, 3)
                .putExtra(EditSlideDurationActivity.SLIDE_DUR, 8);
        Activity editor = Robolectric.buildActivity(EditSlideDurationActivity.class, edit).setup().get();
        EditText duration = editor.findViewById(R.id.text);
        assertEquals("8", duration.getText().toString());

        // Zero is refused: the editor stays open and shows the duration_zero toast.
        duration.setText("0");
        editor.findViewById(R.id.done).performClick();
        assertFalse(editor.isFinishing());
        assertEquals(app.getString(R.string.duration_zero), ShadowToast.getTextOfLatestToast());

        // A positive count finishes with RESULT_OK, and the accepted text comes back as the result
        // intent's action string, not as an extra.
        duration.setText("5");
        editor.findViewById(R.id.done).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("5", shadowOf(editor).getResultIntent().getAction());
    }
}
