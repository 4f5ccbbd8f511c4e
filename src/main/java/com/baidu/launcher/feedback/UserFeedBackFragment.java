/*
 * Feedback form with content, email and phone fields and age and gender drop-downs. The field
 * values survive leaving the screen through activity preferences: onPause closes any open popup
 * and saves them, and onCreateView restores them. Each drop-down is a PopupWindow whose list
 * clicks write the choice back into shared fields such as selectedAge, and SubmitClickListener
 * calls validateInput and then resetForm around sending.
 */
package com.baidu.launcher.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.launcher.R;

public class UserFeedBackFragment extends Fragment {
    /**
     * Option texts from resources; the popup list positions index into this array.
     */
    String[] ageOptions;
    TextView ageView;
    /**
     * Non-null only after showAgePopup; it is dismissed and cleared on a selection, the back key,
     * pause or stop.
     */
    PopupWindow agePopup = null;
    private Button submitButton;
    /**
     * Placeholder text used for age and gender until a choice is made or restored.
     */
    private String defaultSelect;
    private EditText phoneInput;
    private EditText emailInput;
    String[] genderOptions;
    TextView genderView;
    PopupWindow genderPopup = null;
    private EditText contentInput;
    private final String TAG = UserFeedBackFragment.class.getSimpleName();
    String email;
    String phone;
    String content;
    int gender = 0;
    String selectedAge = "";
    String selectedGender;
    /**
     * Value shown in remainCount when the view is created.
     */
    public final int maxLength = 300;
    TextView remainCount;

    public UserFeedBackFragment() {
        super();
    }

    /**
     * Copies the trimmed field texts into content, email and phone, then requires at least five
     * characters of content; for example "  hi  " trims to 2 and fails with a toast. Email and
     * phone are not checked.
     */
    final boolean validateInput() {
        boolean result = true;
        this.content = this.contentInput.getText().toString().trim();
        this.email = this.emailInput.getText().toString().trim();
        this.phone = this.phoneInput.getText().toString().trim();
        if (this.content.length() < 5) {
            Toast.makeText(this.getActivity(), R.string.user_feedback_content_less, Toast.LENGTH_LONG).show();
            result = false;
        }

        return result;
    }

    /**
     * Clears the saved preferences first and then the fields; the age and gender selections are
     * left as they are.
     */
    final void resetForm() {
        this.clearSavedState();
        this.contentInput.setText(null);
        this.emailInput.setText(null);
        this.phoneInput.setText(null);
    }

    /**
     * Storing null removes each text key, so restoreState falls back to its defaults for them.
     */
    private void clearSavedState() {
        SharedPreferences prefs = this.getActivity().getPreferences(Context.MODE_PRIVATE);
        prefs.edit().putString("content", null).apply();
        prefs.edit().putString("email", null).apply();
        prefs.edit().putString("phonenumber", null).apply();

        prefs.edit().putInt("select_age", 0).apply();
        prefs.edit().putInt("select_gender", 0).apply();
    }

    /**
     * Saves the raw, untrimmed field texts and the current age and gender texts; each value goes
     * through its own apply, which writes asynchronously.
     */
    private void saveState() {
        SharedPreferences prefs = this.getActivity().getPreferences(Context.MODE_PRIVATE);

        prefs.edit().putString("content", this.contentInput.getText().toString()).apply();
        prefs.edit().putString("email", this.emailInput.getText().toString()).apply();
        prefs.edit().putString("phonenumber", this.phoneInput.getText().toString()).apply();

        prefs.edit().putString("select_age", this.selectedAge).apply();
        prefs.edit().putString("select_gender", this.selectedGender).apply();
    }

    /**
     * Needs the views from onCreateView; with nothing saved, the fields come back empty and both
     * selections fall back to defaultSelect.
     */
    private void restoreState() {
        SharedPreferences prefs = this.getActivity().getPreferences(Context.MODE_PRIVATE);

        this.contentInput.setText(prefs.getString("content", null));
        this.emailInput.setText(prefs.getString("email", null));
        this.phoneInput.setText(prefs.getString("phonenumber", null));

        this.selectedAge = prefs.getString("select_age", this.defaultSelect);
        this.selectedGender = prefs.getString("select_gender", this.defaultSelect);

        this.ageView.setText(this.selectedAge);
        this.genderView.setText(this.selectedGender);
    }

    /**
     * Builds a fresh popup on each call, as wide as the age field and one field height per option;
     * for example 4 options on a 40-pixel field give 160 pixels. It opens below the field.
     */
    final void showAgePopup() {
        this.agePopup = new PopupWindow(this.getView().getContext(), null, -1);
        this.agePopup.setWidth(this.ageView.getWidth());
        this.agePopup.setHeight((this.ageView.getHeight()) * this.ageOptions.length);

        ListView lv = new ListView(this.getActivity());
        lv.setDivider(null);
        lv.setAdapter(new OptionListAdapter(this, 0));

        lv.setSelector(R.drawable.trans);

        // The list takes focus so that its key listener receives the back key.
        lv.setFocusable(true);
        lv.setFocusableInTouchMode(true);
        lv.setOnKeyListener(new PopupKeyListener(this));

        lv.setOnItemClickListener(new AgeItemClickListener(this));
        this.agePopup.setContentView(lv);
        this.agePopup.setFocusable(true);

        // A background drawable plus outside touch lets a tap outside the popup close it.
        this.agePopup.setBackgroundDrawable(new BitmapDrawable());
        this.agePopup.setOutsideTouchable(true);
        this.agePopup.showAsDropDown(this.ageView);
    }

    /**
     * Same layout as showAgePopup but sized from genderOptions, passing 1 instead of 0 to
     * OptionListAdapter and using its own key and item listeners.
     */
    final void showGenderPopup() {
        this.genderPopup = new PopupWindow(this.getView().getContext(), null, -1);
        this.genderPopup.setWidth(this.genderView.getWidth());
        this.genderPopup.setHeight((this.genderView.getHeight()) * this.genderOptions.length);

        ListView lv = new ListView(this.getActivity());
        lv.setDivider(null);
        lv.setAdapter(new OptionListAdapter(this, 1));

        lv.setSelector(R.drawable.trans);

        lv.setFocusable(true);
        lv.setFocusableInTouchMode(true);
        lv.setOnKeyListener(new DialogBackKeyListener(this));

        lv.setOnItemClickListener(new GenderItemClickListener(this));
        this.genderPopup.setContentView(lv);
        this.genderPopup.setFocusable(true);

        this.genderPopup.setBackgroundDrawable(new BitmapDrawable());
        this.genderPopup.setOutsideTouchable(true);
        this.genderPopup.showAsDropDown(this.genderView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_feedback_layout, container, false);

        this.ageOptions = this.getActivity().getResources().getStringArray(R.array.user_feedback_age_selected);
        this.genderOptions = this.getActivity().getResources().getStringArray(R.array.user_feedback_gender_selected);

        // The placeholder is set before restoreState, which falls back to it when nothing is
        // saved.
        this.defaultSelect = this.getResources().getString(R.string.user_feedback_default_select);
        this.selectedGender = this.defaultSelect;
        this.selectedAge = this.defaultSelect;

        this.contentInput = ((EditText) view.findViewById(R.id.content));
        this.contentInput.addTextChangedListener(new ContentTextWatcher(this));

        this.ageView = ((TextView) view.findViewById(R.id.age));
        this.ageView.setOnClickListener(new AgeClickListener(this));

        this.genderView = ((TextView) view.findViewById(R.id.gender));
        this.genderView.setOnClickListener(new GenderClickListener(this));

        this.emailInput = ((EditText) view.findViewById(R.id.mailnumber));
        this.phoneInput = ((EditText) view.findViewById(R.id.phonenumber));

        this.submitButton = ((Button) view.findViewById(R.id.submit));
        this.submitButton.setOnClickListener(new SubmitClickListener(this));

        this.remainCount = ((TextView) view.findViewById(R.id.remainnumber));
        this.remainCount.setText(String.valueOf(this.maxLength));

        // Runs last, after every view it writes to has been found.
        this.restoreState();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Each open popup is dismissed and its reference nulled before saving, so a later check
        // skips it.
        if ((this.agePopup != null) && (this.agePopup.isShowing())) {
            this.agePopup.dismiss();
            this.agePopup = null;
        }

        if ((this.genderPopup != null) && (this.genderPopup.isShowing())) {
            this.genderPopup.dismiss();
            this.genderPopup = null;
        }

        // Saved on every pause so the draft survives the activity going away.
        this.saveState();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        // onPause normally clears these already, so this only acts if a popup is still showing.
        if ((this.agePopup != null) && (this.agePopup.isShowing())) {
            this.agePopup.dismiss();
            this.agePopup = null;
        }

        if ((this.genderPopup != null) && (this.genderPopup.isShowing())) {
            this.genderPopup.dismiss();
            this.genderPopup = null;
        }

        super.onStop();
    }
}
