/*
 * Bottom sheet where a user types a question for the discussion list. The submit button checks
 * that the input is not blank, then checks the connection, then shows a progress dialog and sends
 * a GET request tagged 113. The question is stored and shown only after that request succeeds.
 * onSuccess pushes the user's saved email and the question text as a new Firebase child, adds a
 * matching Faq to DiscussionFragment's static list, refreshes the adapter and closes the sheet.
 * onFailure does nothing, so on failure the sheet stays open.
 */
package com.jalsarex.blocklogyapp.helpers;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.DiscussionFragment;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.model.Faq;
import com.firebase.client.Firebase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class QuestionBottomSheet extends BottomSheetDialogFragment implements RequestCallback {


    EditText questionInput;
    Button submitButton;
    TextView errorText;

    InputValidator validator;

    SharedPreferences prefs;


    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.layout_bottom_sheet, null);
        dialog.setContentView(contentView);
        // These preferences supply the email that labels the posted question; if no email is
        // saved, the label reads "User : null".
        prefs = getContext().getSharedPreferences("jalsarex", Context.MODE_PRIVATE);
        questionInput = contentView.findViewById(R.id.etQuestion);
        submitButton = contentView.findViewById(R.id.btSubmit);
        errorText = contentView.findViewById(R.id.tvQError);
        validator = new InputValidator(getActivity());
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        layoutParams.getBehavior();
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean isValidated;
                // Blank or whitespace-only input shows the error and stops here; otherwise the
                // error label is hidden before sending.
                if (validator.isEmpty(questionInput)) {
                    validator.showError(errorText, "Please Enter Question", null);
                    isValidated = false;
                } else {
                    validator.hideError(errorText, null);
                    isValidated = true;
                }

                if (isValidated) {
                    NetworkUtils utils = new NetworkUtils();
                    // With no connection, only a toast is shown and no request is sent.
                    if (utils.isConnected(getActivity())) {
                        submitQuestion();
                    } else {
                        new ToastHelper(getActivity()).showToast("Please check your internet connection");
                    }
                }
            }
        });

    }


    @Override
    public void onSuccess(String response, int code) {
        // 113 marks the request sent by submitQuestion()
        if (code == 113) {
            Firebase mRef = new Firebase("https://questions-db.example/questions").push();
            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            String formattedDate = sdf.format(c.getTime());
            Map<String, String> post = new HashMap<String, String>();
            // The database entry and the local Faq are built from the same email and question
            // strings. questionInput still holds the text here because the sheet is dismissed only
            // at the end.
            post.put("question", "User : " + prefs.getString("email", null) + "\n\nQue : " + questionInput.getText().toString());
            // mRef is a push() child under a new generated key, so each submission adds an entry
            // instead of overwriting.
            mRef.setValue(post);
            // mRef.getKey() returns the key that push() generated, which links the local Faq to
            // its database entry.
            DiscussionFragment.questions.add(new Faq("User : " + prefs.getString("email", null), "Que : " + questionInput.getText().toString(), mRef.getKey()));
            // DiscussionFragment's static list and adapter must already exist; the new question
            // appears at the end of the list.
            DiscussionFragment.discussionAdapter.notifyDataSetChanged();
            Toast.makeText(getActivity(), "Question Added", Toast.LENGTH_LONG).show();
            dismiss();
        }

    }

    @Override
    public void onFailure(int code) {

    }

    void submitQuestion() {
        AlertDialog dialog = new ProgressHelper(getActivity()).showProgress();
        // Passing this and 113 sends the response to onSuccess or onFailure above, and the
        // progress dialog is handed to the sender.
        new RequestSender(getActivity()).sendRequestWithToast(Request.Method.GET, "https://questions-db.example/questions.json", null, getActivity(), dialog, this, 113);
    }
}
