/*
 * Implements a feedback form with an email field, a question field, a character counter and a
 * submit button. initView wires the listeners. The submit button is enabled only while the email
 * passes the length and format check. The question is capped at LIMIT_WORLD characters, and the
 * counter shows the current length. Submitting shows a LoadingDialog and sends both texts through
 * HttpMethods.submitFeedback; the success callback dismisses the dialog and finishes the activity.
 */
package com.lanriza.clean.ui.me;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.net.HttpMethods;
import com.lanriza.clean.net.ZSubscriber;
import com.lanriza.clean.ui.dialog.LoadingDialog;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.utils.validator.ValidatorUtils;

public class FeedbackActivity extends ToolBarActivity {
    /**
     * Maximum length of the question text, used by both the counter and the truncation.
     */
    public static final int LIMIT_WORLD = 500;
    @BindView(R.id.editTextTextEmailAddress)
    EditText editTextTextEmailAddress;
    @BindView(R.id.editTextView)
    EditText editTextView;
    @BindView(R.id.limitView)
    TextView limitView;
    @BindView(R.id.submitView)
    Button submitView;
    LoadingDialog loadingDialog;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {
        setTitle(R.string.key_253);

    }

    @Override
    public void initView() {
        super.initView();
        submitView.setOnClickListener((v -> {
            String email = editTextTextEmailAddress.getText().toString();
            String question = editTextView.getText().toString();
            // Each tap creates a new dialog and keeps it in the field so the callback can dismiss
            // it.
            loadingDialog = new LoadingDialog(FeedbackActivity.this);
            loadingDialog.show();
            HttpMethods.getInstance().submitFeedback(email, question, new ZSubscriber<Integer>() {
                @Override
                public void accept(Integer integer) throws Throwable {
                    // On success the dialog is dismissed before finish closes the screen.
                    loadingDialog.dismiss();
                    finish();
                }
            });
        }));


        editTextTextEmailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // An email needs more than 3 characters and must also pass ValidatorUtils.isEmail;
                // for example, "a@b" has exactly 3 characters and keeps the button disabled.
                if (text.length() > 3 && ValidatorUtils.isEmail(text)) {
                    submitView.setEnabled(true);
                } else {
                    submitView.setEnabled(false);
                }
            }
        });

        editTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Over-limit text is cut to LIMIT_WORLD = 500 characters, so a 501st character
            // leaves 500. The setText call runs this watcher again, and the counter then shows
            // 500/500.
            @Override
            public void afterTextChanged(Editable s) {
                if (updateLimit(s.length())) {
                    editTextView.setText(s.toString().substring(0, LIMIT_WORLD));
                }
            }
        });
        // Sets the counter to "0/500" before any typing; the return value is not needed here.
        updateLimit(0);
    }

    /**
     * Writes "length/500" into limitView and reports whether length exceeds LIMIT_WORLD. For
     * example, 480 shows "480/500" and returns false, while a 600-character paste shows "600/500"
     * and returns true, which makes the watcher truncate.
     */
    private boolean updateLimit(int length) {
        limitView.setText(String.format("%d/%d", length, LIMIT_WORLD));
        return length > LIMIT_WORLD;
    }
}
