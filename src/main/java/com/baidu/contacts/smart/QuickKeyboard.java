/*
 * Builds the keyboard in code as a vertical LinearLayout of rows, each filled to nine equal-width
 * buttons before a new row starts. Keys are added letters first, then digits, then delete. Every
 * letter and digit is wrapped in a QuickKey that remembers its key code and character. Clicks are
 * matched back to keys by view id and forwarded as key codes, and setKeyStatus reads each
 * QuickKey's string to enable or disable it.
 */
package com.baidu.contacts.smart;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tordarex.contacts.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The quick-search keyboard: a key per letter and digit and a delete key. A key reports its key
 * code to the input listener (delete held down clears); only keys that still lead to a match stay
 * enabled.
 */
public class QuickKeyboard implements View.OnClickListener, View.OnLongClickListener {
    private static final int[] LETTER_IDS = { R.id.key_a, R.id.key_b, R.id.key_c, R.id.key_d, R.id.key_e,
            R.id.key_f, R.id.key_g, R.id.key_h, R.id.key_i, R.id.key_j, R.id.key_k, R.id.key_l, R.id.key_m,
            R.id.key_n, R.id.key_o, R.id.key_p, R.id.key_q, R.id.key_r, R.id.key_s, R.id.key_t, R.id.key_u,
            R.id.key_v, R.id.key_w, R.id.key_x, R.id.key_y, R.id.key_z };
    private static final int[] DIGIT_IDS = { R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4,
            R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9 };
    /**
     * The 26 letters, 10 digits and delete make 37 buttons, so the rows fill as 9, 9, 9, 9 and a
     * last row holding only the delete key.
     */
    private static final int KEYS_PER_ROW = 9;

    final Context context;
    private final LinearLayout view;
    private final ArrayList<QuickKey> keys = new ArrayList<QuickKey>();
    private KeyInputListener listener;

    public QuickKeyboard(Context context) {
        this.context = context;
        view = new LinearLayout(context);
        view.setId(R.id.quick_keyboard);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setOnTouchListener(new KeyboardTouchBlocker(this));
        for (int i = 0; i < LETTER_IDS.length; i++) {
            // KeyEvent letter and digit codes are consecutive, so adding the index gives each
            // key's code: index 2 yields KEYCODE_C and the character 'C'.
            addKey(LETTER_IDS[i], KeyEvent.KEYCODE_A + i, (char) ('A' + i));
        }
        for (int i = 0; i < DIGIT_IDS.length; i++) {
            addKey(DIGIT_IDS[i], KeyEvent.KEYCODE_0 + i, (char) ('0' + i));
        }
        Button delete = newButton(R.id.key_del);
        delete.setText("\u232b");
        delete.setOnClickListener(this);
        delete.setOnLongClickListener(this);
    }

    private Button newButton(int id) {
        // A new row starts when there is none yet or when the last row already holds KEYS_PER_ROW
        // buttons. The cast assumes every child of view is a row.
        if (view.getChildCount() == 0
                || ((LinearLayout) view.getChildAt(view.getChildCount() - 1)).getChildCount() == KEYS_PER_ROW) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_HORIZONTAL);
            view.addView(row);
        }
        // Each button gets width 0 and weight 1 below, so the buttons share their row's width
        // equally; the delete key, alone in the last row, spans all of it.
        Button button = new Button(context);
        button.setId(id);
        ((LinearLayout) view.getChildAt(view.getChildCount() - 1)).addView(button,
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    private void addKey(int id, int keyCode, char keyChar) {
        Button button = newButton(id);
        button.setOnClickListener(this);
        keys.add(new QuickKey(this, button, keyCode, keyChar));
    }

    public View getView() {
        return view;
    }

    public void setKeyInputListener(KeyInputListener listener) {
        this.listener = listener;
    }

    /** Keys whose character is in the map stay enabled; a null map enables every key. */
    public void setKeyStatus(HashMap<String, Integer> charMap) {
        for (QuickKey key : keys) {
            // The key's string is matched as is or in lower case, so a map keyed by "a" still
            // enables the A key.
            key.setEnabled(charMap == null || charMap.containsKey(key.getKeyString())
                    || charMap.containsKey(key.getKeyString().toLowerCase()));
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // Delete is checked first because it has no QuickKey; every other click is matched by view
        // id to its key.
        if (v.getId() == R.id.key_del) {
            listener.onKeyInput(KeyEvent.KEYCODE_DEL);
            return;
        }
        for (QuickKey key : keys) {
            if (key.getButtonId() == v.getId()) {
                listener.onKeyInput(key.keyCode);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            listener.onKeyClear(KeyEvent.KEYCODE_DEL);
        }
        // Returning true consumes the long press, so the delete key's click does not also fire
        // after it.
        return true;
    }
}
