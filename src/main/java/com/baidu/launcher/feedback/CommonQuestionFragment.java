/*
 * Shows a list of common questions, loaded from a versioned local cache file and refreshed from
 * the server. Every step runs through CommonQuestionHandler messages: 101 asks the server whether
 * a newer version exists, 103 downloads it, 104 shows it, 105 writes it to the cache and stores
 * its version, 106 reads the cache, and 107 shows the empty prompt. The callback fills questions,
 * responseContent and updateItem before posting, and the handler methods read these shared fields,
 * so each step relies on the one before it having set them.
 */
package com.baidu.launcher.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.feedbackhttp.FeedbackApi;
import com.baidu.launcher.util.JsonUtil;
import com.baidu.launcher.util.NetworkUtils;
import com.baidu.lightos.log.LightLog;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class CommonQuestionFragment extends Fragment {
    private CommonQuestionAdapter adapter;
    /**
     * Receives the server results and posts messages to handler; it holds this fragment for
     * writing the shared fields.
     */
    private CommonQuestionCallback callback = new CommonQuestionCallbackImpl(this);
    /**
     * Created along with the fragment, so its messages run on the thread that built the fragment.
     */
    Handler handler = new CommonQuestionHandler(this);
    private ListView listView;
    private TextView emptyPrompt;
    private LinearLayout emptyView;
    /**
     * Version of the cached questions; it picks the cache file name and is sent to the server, and
     * it is "0" when none is stored.
     */
    private String localVersion;
    private Button refreshButton;
    /**
     * Shared with the callback, which replaces it when questions arrive; showQuestions points the
     * adapter at it.
     */
    ArrayList<CommonQuestionItem> questions;
    /**
     * JSON text of the questions, either read from the cache or serialised from a download, and
     * the text that writeCacheFile saves.
     */
    String responseContent;
    /**
     * Set by the callback before message 103; downloadQuestions reads its URL and writeCacheFile
     * reads its version.
     */
    CommonQuestionUpdateItem updateItem;
    private final String TAG = CommonQuestionFragment.class.getSimpleName();

    public CommonQuestionFragment() {
        super();
    }

    /**
     * Replaces the loading text; the prompt is only visible through the list's empty view while no
     * items exist.
     */
    final void showEmptyPrompt() {
        this.emptyPrompt.setText(R.string.common_question_empty_prompt);
    }

    /**
     * Parses cached JSON into the list; on a parse error the array stays null and the current list
     * is left untouched.
     */
    private void parseQuestions(String json) {
        LightLog.traceEnter();
        CommonQuestionItem[] array = null;
        try {
            array = JsonUtil.fromJson(json, CommonQuestionItem[].class);
        } catch (JSONException exp) {
            LightLog.error(this.TAG, exp.getStackTrace().toString());
        }

        if (array != null) {
            this.questions = new ArrayList();
            int i = 0;
            while (i < array.length) {
                this.questions.add(array[i]);
                ++i;
            }

            this.adapter.setItems(this.questions);
            this.adapter.notifyDataSetChanged();
        }

        LightLog.traceExit();
    }

    /**
     * Sets a loading text, then either shows the empty prompt when offline or sends the channel id
     * and local version so the server can reply with an update, an error or nothing.
     */
    final void initCommonProblems() {
        LightLog.traceEnter();
        this.emptyPrompt.setText(R.string.common_question_loading);
        if (!NetworkUtils.isNetworkAvailable(this.getActivity())) {
            this.emptyPrompt.setText(R.string.common_question_empty_prompt);
        } else {
            CommonQuestionPostInfo postInfo = new CommonQuestionPostInfo();
            postInfo.setChannelid(NetworkUtils.getTnConfig(this.getActivity()));
            // Falls back to the stored version if onCreate has not set it yet.
            if (this.localVersion == null) {
                this.localVersion = this.loadCacheVersion();
            }

            LightLog.debug(this.TAG, "handleInitCommonProblemItem mNowVersion : " + this.localVersion);
            postInfo.setVersion(this.localVersion);
            // Runs asynchronously; the answers come back through callback, whose methods post
            // messages back to handler.
            FeedbackApi.postCommonQuestionUpdate(postInfo, this.callback);
        }

        LightLog.traceExit();
    }


    /**
     * Needs updateItem from an earlier onUpdateItem; the questions come back through
     * onQuestionsLoaded.
     */
    final void downloadQuestions() {
        LightLog.traceEnter();
        FeedbackApi.fetchCommonQuestions(this.updateItem.getUrl(), this.callback);
        LightLog.traceExit();
    }

    /**
     * The cache write is posted as message 105 only after the new list is shown.
     */
    final void showQuestions() {
        LightLog.traceEnter();
        this.adapter.setItems(this.questions);
        this.adapter.notifyDataSetChanged();
        this.handler.sendEmptyMessage(105);
        LightLog.traceExit();
    }

    final void writeCacheFile() {
        LightLog.traceEnter();
        FileOutputStream fos = null;

        try {
            // The file name carries the version, for example "commonproblem" + "3" gives
            // "commonproblem3". Old versions' files are never deleted here.
            fos = this.getActivity().openFileOutput("commonproblem" + this.updateItem.getVersion(), Context.MODE_PRIVATE);
            fos.write(this.responseContent.getBytes());
            fos.flush();
            // The version is saved only after the bytes are written and flushed, so a failed write
            // keeps the old version and file in use.
            this.saveCacheVersion();
        } catch (IOException e) {
            LightLog.error(this.TAG, e.getStackTrace().toString());
        } catch (Exception e) {
            LightLog.error(this.TAG, e.getStackTrace().toString());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    LightLog.error(this.TAG, e.getStackTrace().toString());
                }
            }
        }

        LightLog.traceExit();
    }

    /**
     * Reads the file named for localVersion and parses it; when no file exists for that version,
     * FileNotFoundException is logged and the list stays as it was.
     */
    final void readCacheFile() {
        LightLog.traceEnter();

        @SuppressWarnings("resource") FileInputStream fis = null;

        try {
            if (this.localVersion == null) {
                this.localVersion = this.loadCacheVersion();
            }

            fis = this.getActivity().openFileInput("commonproblem" + this.localVersion);
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            this.responseContent = new String(buffer, "utf-8");
            LightLog.debug(this.TAG, "handleReadCommonProblem mComProblemContentRespones : " + this.responseContent);
            this.parseQuestions(this.responseContent);
        } catch (FileNotFoundException e) {
            LightLog.error(this.TAG, e.getStackTrace().toString());
        } catch (Exception e) {
            LightLog.error(this.TAG, e.getStackTrace().toString());
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    LightLog.error(this.TAG, e.getStackTrace().toString());
                }
            }
        }

        LightLog.traceExit();
    }

    /**
     * Records updateItem's version in the field and in the activity preferences, so the next read
     * and the next request both use the new file.
     */
    private void saveCacheVersion() {
        this.localVersion = this.updateItem.getVersion();
        SharedPreferences prefs = this.getActivity().getPreferences(Context.MODE_PRIVATE);
        LightLog.info(this.TAG, "writeCommonProblemVersion mCommonProblemUpdateItem.getVersion())" + this.updateItem
                .getVersion());
        prefs.edit().putString("commonproblemversion", this.updateItem.getVersion()).apply();
    }

    private String loadCacheVersion() {
        // Returns "0" when no version was ever saved.
        return this.getActivity().getPreferences(Context.MODE_PRIVATE).getString("commonproblemversion", "0");
    }

    /**
     * Uses the refresh button's window token, so it must run after onCreateView has set
     * refreshButton.
     */
    private void hideKeyboard() {
        ((InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(this.refreshButton.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded here so the first request already carries the cached version.
        this.localVersion = this.loadCacheVersion();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_question_layout, container, false);
        this.emptyView = ((LinearLayout) view.findViewById(R.id.empty));
        this.emptyPrompt = ((TextView) view.findViewById(R.id.emptyprompt));
        this.refreshButton = ((Button) view.findViewById(R.id.refresh));
        this.refreshButton.setOnClickListener(new RefreshClickListener(this));
        this.listView = ((ListView) view.findViewById(R.id.list));
        this.listView.setEmptyView(this.emptyView);
        // The adapter starts on an empty list, so the empty view shows until the cache or the
        // server fills it.
        this.questions = new ArrayList();
        this.adapter = new CommonQuestionAdapter(this.getActivity(), this.questions);
        this.listView.setAdapter(this.adapter);
        // Ask the server for updates, then show whatever is cached locally
        this.handler.sendEmptyMessage(101);
        this.handler.sendEmptyMessage(106);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.hideKeyboard();
    }
}
