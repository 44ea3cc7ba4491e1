/*
 * Runs a quiz screen that loads its questions from a server, lets the user step through them,
 * scores the answers and reports the result. On creation it posts the course, class and level ids
 * from the launching intent, and the reply (request code 122) fills the parallel questions and
 * answers lists. Those lists appear one question per page in a horizontal RecyclerView that the
 * user cannot scroll. Next and Prev move a shared position index, and pressing Next past the last
 * question tallies score and, after confirmation, posts it for evaluation (code 153). The
 * evaluation reply opens a result dialog, which raises a local notification and posts a
 * notification request (code 124); that reply shows a final dialog that closes the screen. Every
 * reply lands in onSuccess and is told apart only by request code, so the codes passed to
 * RequestSender must match the branches there.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.adapter.QuizAdapter;
import com.jalsarex.blocklogyapp.helpers.CustomLinearLayoutManager;
import com.jalsarex.blocklogyapp.helpers.NotificationHelper;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;
import com.jalsarex.blocklogyapp.helpers.ToastHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.model.QuizAnswer;
import com.jalsarex.blocklogyapp.model.QuizQuestion;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the RequestCallback for all three requests, so one onSuccess handles every reply.
 * onFailure is empty, so a failed request changes nothing on screen.
 */
public class QuizActivity extends AppCompatActivity implements RequestCallback {

    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;

    @BindView(R.id.rvQuiz)
    RecyclerView rvQuiz;

    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;

    @BindView(R.id.btPrev)
    Button btPrev;

    @BindView(R.id.btNext)
    Button btNext;

    /**
     * Set only in the 153 branch of onSuccess and read by showResultDialog, showResultMessage and
     * sendNotification, so those must run after a successful evaluation reply.
     */
    String totalCount,percentage,correctCount;
    @BindView(R.id.tvMsg)
    TextView tvMsg;

    @BindView(R.id.tvHading)
    TextView tvHading;

    @BindView(R.id.tvCount)
    TextView tvCount;

    @BindView(R.id.tvText)
    TextView tvText;

    /**
     * Parallel lists: answers.get(i) holds the correct answer for questions.get(i) and a selection
     * that starts as an empty string. Both stay null until the 122 reply arrives, and QuizAdapter
     * receives these same list objects.
     */
    ArrayList<QuizQuestion> questions;
    ArrayList<QuizAnswer> answers;

    /**
     * position is the zero-based index of the shown question. score is recounted from zero at each
     * submit. marks is the whole-number part of the server percentage and is compared with
     * passMark, so 29.9 truncates to 29 and fails.
     */
    int position = 0, score = 0,passMark=30,marks;
    String tag = getClass().getName();
    /**
     * Built in onNext by keying each correct answer's text to the selection, so two questions with
     * the same correct answer share one key and the later put replaces the earlier.
     */
    JSONObject submittedAnswers;

    String quizId;
    /**
     * Shows the non-cancelable score dialog from correctCount, totalCount and percentage, and sets
     * marks, which both the summary button and the 124 branch use to decide pass or fail.
     */
    private void showResultDialog() {
        final ViewGroup viewGroup = findViewById(android.R.id.content);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_quiz_correct_answers, viewGroup, false);

        TextView tvHading = view.findViewById(R.id.tvHading);
        TextView tvMarks = view.findViewById(R.id.tvMarks);
        final ProgressBar pbProgress=view.findViewById(R.id.pbProgress);
        Button btResultSummary = view.findViewById(R.id.btResultSummary);
        Log.d("checkingWork","Reached here");
        tvHading.setText("Correct Answer: "+ correctCount +" / "+totalCount);

        // The regex strips a trailing dot followed only by zeros: "80.0" shows as "80 %", while
        // "80.5" stays "80.5 %".
        tvMarks.setText(percentage.replaceAll("\\.0*$", "")+" %");
       // Truncating cast: "72.8" gives 72. The same number fills the dialog's progress bar.
       marks = (int) Double.parseDouble(percentage);
        pbProgress.setProgress(marks);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setView(view);
        // Set before create, so back presses and outside taps cannot close the dialog and only the
        // summary button dismisses it.
        builder.setCancelable(false);

        final android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();

        builder.setCancelable(false);

        btResultSummary.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With passMark 30, marks of 30 passes and 29 fails.
                if (marks >= passMark) {
                    // The start and end pieces are placed around the percentage and the class and
                    // level names by showResultMessage and sendNotification.
                    showResultMessage("Quiz Passed",
                            "You have passed this quiz with ",
                            " and you are eligible for next task.");
                } else {
                    showResultMessage("Quiz Failed",
                            "You have Failed this quiz because ",
                            " are not eligible for next task");
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * Chooses a branch by request code and parses the response again in each branch. A
     * JSONException is only printed, which leaves the screen as it was.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(String response, int requestCode) {
        Log.d(tag, response);
        // 122 is the question list requested by loadQuestions.
        if (requestCode == 122) {

            pbProgress.setVisibility(View.GONE);
            // New lists replace any earlier ones, so a repeated reply does not append to old
            // questions.
            questions = new ArrayList<>();
            answers = new ArrayList<>();
            try {
                JSONObject responseJsonObject = new JSONObject(response);
                // "Status" is compared with "Success" ignoring case. Any other value shows the
                // empty message and toasts the server's "message".
                if (responseJsonObject.getString("Status").equalsIgnoreCase("Success")) {

                    tvHading.setText(getIntent().getExtras().getString("class_name") +


                            "" + " " + getIntent().getExtras().getString("level_name"));
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("Data");
                    Log.d("qweweq", String.valueOf(jsonArray));
                    Log.d("qweweq", String.valueOf(jsonArray.length()));
                    // Starts at "( 1 / N )" because position starts at 0.
                    tvCount.setText("( 1 / " + jsonArray.length() + " )");

                    // An empty Data array takes the else branch and shows "No Questions
                    // Available".
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            QuizQuestion model = new QuizQuestion();
                            model.setId(jsonObject.getString("id"));
                            model.setQuestion(jsonObject.getString("question"));
                            model.setParagraph(jsonObject.getString("paragraph"));
                            model.setOptions(jsonObject.getString("options"));
                            model.setAnswer(jsonObject.getString("answer"));
                            // The class and level ids and names come from the intent extras, not
                            // the response, so every question carries the same values.
                            model.setClassId(getIntent().getExtras().getString("class_id"));
                            model.setClassName(getIntent().getExtras().getString("class_name"));
                            model.setLevelId(getIntent().getExtras().getString("level_id"));
                            model.setLevelName(getIntent().getExtras().getString("level_name"));
                            model.setHint("");
                            questions.add(model);

                            // Pairs the correct answer from the response with an empty selection.
                            // onNext later compares the two.
                            answers.add(new QuizAnswer(jsonObject.getString("answer"), ""));

                            // The layout manager and adapter are rebuilt on each pass of the loop.
                            // Each adapter wraps the same list objects, so the one left attached
                            // after the loop sees every question. Scrolling is disabled so that
                            // only Next and Prev change the page.
                            CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                            linearLayoutManager.setScrollEnabled(false);
                            rvQuiz.setLayoutManager(linearLayoutManager);
                            QuizAdapter adapter = new QuizAdapter(this, questions, answers);
                            rvQuiz.setAdapter(adapter);
                        }
                        rvQuiz.setVisibility(View.VISIBLE);
                        tvMsg.setVisibility(View.GONE);

                    } else {
                        rvQuiz.setVisibility(View.GONE);
                        tvMsg.setVisibility(View.VISIBLE);
                        tvMsg.setText("No Questions Available");
                    }

                } else {
                    rvQuiz.setVisibility(View.GONE);
                    tvMsg.setVisibility(View.VISIBLE);
                    tvMsg.setText("No Questions Available");
                    Toast.makeText(getApplicationContext(), new JSONObject(response).getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // 153 is the evaluation reply to evaluateQuiz.
        if (requestCode == 153) {
            Log.d(tag+"RESULTTTT",response);

            try {
                if (new JSONObject(response).getString("Status").equalsIgnoreCase("Success")) {

                    // correctCount comes from the locally tallied score. percentage comes from
                    // Response.percentage_completed in the reply.
                    correctCount=String.valueOf(score);
                    percentage = new JSONObject(response).getJSONObject("Response").getString("percentage_completed");


                    // Reads questions.size(), so questions must already be loaded before this
                    // branch can run.
                    totalCount = String.valueOf(questions.size());
                    Log.d("asdasddsa", correctCount);
                    Log.d("asdasddsa", percentage);

                    Log.d("asdasddsa", correctCount);
                    showResultDialog();


                    } else{
                    Toast.makeText(getApplicationContext(), new JSONObject(response).getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 124 is the notification reply. Its key is a lowercase "status" compared with "true",
        // unlike the other two branches.
        if (requestCode == 124) {

            try {
                if (new JSONObject(response).getString("status").equalsIgnoreCase("true")) {
                    android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this).create();
                    dialog.setTitle("Quiz Result");

                    dialog.setCancelable(false);
                    // Uses marks, which showResultDialog set earlier in the same flow.
                    dialog.setMessage(marks >= passMark ? "Quiz Passed ,you are eligible for next task" : "Quiz failed ,you are not eligible for next task");
                    dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();

                            // Pressing OK on this dialog closes the quiz screen.
                            finish();

                        }
                    });
                    dialog.show();

               } else {
                    // On any other status, the data.schedule string from the reply is toasted
                    // instead of showing a result.
                    Toast.makeText(this,
                            new JSONObject(response)
                                    .getJSONObject("data")
                                    .getString("schedule"),
                            Toast.LENGTH_SHORT)
                            .show();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(int requestCode) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The toolbar up arrow runs the back-press behaviour first and then returns the superclass
     * result.
     */
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * ButterKnife.bind must come before setSupportActionBar, because tlToolbar and the other view
     * fields are unset until bound. Questions start loading as soon as the screen is created.
     */
    @Optional
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        ButterKnife.bind(this);


        setSupportActionBar(tlToolbar);
        // Non-null here because setSupportActionBar was just given the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        tvText.setText("Quizess");

        loadQuestions();
    }

    /**
     * Posts the same result text that showResultMessage showed locally, using request code 124 so
     * the reply reaches the matching onSuccess branch.
     */
    void sendNotification(String messageStart, String messageEnd) {
        AlertDialog progressDialog = new ProgressHelper(this).showProgress();
        JSONObject object;
        object = new JSONObject();

        try {
            object.put("title", "Quiz Result");
            // Uses the raw percentage, not the trimmed dialog text. For example "You have passed
            // this quiz with " + "80.0" + class "A" + level "B" gives "You have passed this quiz
            // with 80.0 % of the A and B and you are eligible for next task."
            object.put("description", messageStart + percentage + " % of the "
                    + getIntent().getExtras().getString("class_name")
                    + " and " + getIntent().getExtras().getString("level_name") + messageEnd);

            String data = object.toString();
            Log.d(tag, data);

            new RequestSender(this)
                    .sendRequest(
                            Request.Method.POST,
                            "https://quizapp.example/api/v1/notification",
                            data,
                            this, progressDialog,
                            this, 124);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Raises a local notification and then calls sendNotification. Both read percentage, so this
     * must follow a successful evaluation reply.
     */
    void showResultMessage(String title, String messageStart, String messageEnd) {

        NotificationHelper.getInstance(this).showNotification(
                title,
             messageStart + percentage + " % of the " +

                        getIntent().getExtras().getString("class_name")
                        + " and " + getIntent().getExtras().getString("level_name") + messageEnd);

        sendNotification(messageStart, messageEnd);

    }

    /**
     * Evaluates only when the device is connected. Otherwise it only shows a toast, and position
     * and score stay as onNext left them.
     */
    void submitQuiz() {
        if (NetworkUtils.isConnected(getApplicationContext())) {
            evaluateQuiz();
        } else {
            new ToastHelper(this).showToast("Please check your internet connection");
        }
    }

    /**
     * Posts level_id and score, the count of matching answers, with request code 153. The progress
     * dialog is shown first and handed to RequestSender along with the request.
     */
    void evaluateQuiz() {

        AlertDialog progressDialog = new ProgressHelper(this).showProgress();
        JSONObject object;
        object = new JSONObject();
        try {
            object.put("level_id", getIntent().getExtras().getString("level_id"));
            object.put("score", score);


            String data = object.toString();
            Log.d(tag, data);

            new RequestSender(this)
                    .sendRequest(
                            Request.Method.POST,
                            "https://quizapp.example/api/v1/quizevaluate",
                            data,
                            this,
                            progressDialog,
                            this,
                            153);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks connectivity before showing the progress dialog. When offline only a toast appears
     * and questions stays null, which is the case onNext guards against.
     */
    void loadQuestions() {
        if (NetworkUtils.isConnected(getApplicationContext())) {
            AlertDialog progressDialog = new ProgressHelper(this).showProgress();

            JSONObject object;
            object = new JSONObject();

            try {
                object.put("course_id", getIntent().getExtras().getString("course_id"));
                object.put("class_id", getIntent().getExtras().getString("class_id"));
                object.put("level_id", getIntent().getExtras().getString("level_id"));

                String data = object.toString();
                Log.d(tag, data);

                new RequestSender(this)
                        .sendRequest(
                                Request.Method.POST,
                                "https://quizapp.example/api/v1/quiz",
                                data,
                                this,
                                progressDialog,
                                this,
                                122);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            new ToastHelper(this).showToast("Please check your internet connection");
        }
    }

    /**
     * Advances one question, or tallies and asks to submit once the position passes the end.
     */
    @OnClick(R.id.btNext)
    void onNext() {
        // No questions arrived (offline or a failed request): there is nothing to move through.
        if (questions == null) return;
        // With 3 questions, position runs 0, 1, 2. The press after 2 makes it 3, which equals
        // size() and triggers the tally.
        position += 1;

        if (position == questions.size()) {

            try {
                submittedAnswers = new JSONObject();
                position = 0;
                // Reset before the loop so each submit counts from zero instead of adding to an
                // earlier tally.
                score = 0;

                for (int i = 0; i < answers.size(); i++) {
                    submittedAnswers.put(answers.get(i).getCorrectAnswer(), answers.get(i).getSelectedAnswer());
                    Log.d("wqes", String.valueOf(submittedAnswers));


                    // The match ignores case, so "Paris" and "paris" score. An empty selection
                    // never matches a non-empty correct answer.
                    if (answers.get(i).getCorrectAnswer().equalsIgnoreCase(answers.get(i).getSelectedAnswer())) {
                        score++;

                    }
                    Log.d("count", String.valueOf(score));
                }

                submittedAnswers.put("quizId", quizId);

                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                // Yes leads to submitQuiz, which checks connectivity. No returns the user to the
                // first question.
                builder.setMessage("Do you want to Submit the test?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                submitQuiz();
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // Restores the starting state: first page, "( 1 / N )", Prev
                                // hidden and Next labelled "Next".
                                rvQuiz.scrollToPosition(0);
                                position = 0;
                                score = 0;
                                tvCount.setText("( " + (position + 1) + " / " + questions.size() + " )");
                                btPrev.setVisibility(View.GONE);
                                btNext.setText("Next");
                            }
                        });
                android.support.v7.app.AlertDialog confirmDialog = builder.create();
                confirmDialog.setTitle("Submit Test");
                confirmDialog.setCancelable(false);
                confirmDialog.show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Scrolls in code because user scrolling is disabled, then updates the counter.
            rvQuiz.scrollToPosition(position);
            tvCount.setText("( " + (position + 1) + " / " + questions.size() + " )");

            // On the last index the button reads "Submit". For example, with 3 questions, position
            // 2 shows "Submit" and the next press submits.
            if (position == questions.size() - 1) {
                btNext.setText("Submit");
            } else {
                btPrev.setVisibility(View.VISIBLE);
                btNext.setText("Next");
            }
        }
    }

    /**
     * Steps back one question, resets the Next label and hides Prev on the first question.
     */
    @OnClick(R.id.btPrev)
    void onPrev() {
        position -= 1;
        tvCount.setText("( " + (position + 1) + " / " + questions.size() + " )");
        rvQuiz.scrollToPosition(position);
        btNext.setText("Next");

        if (position == 0) {
            btPrev.setVisibility(View.GONE);
        }

        Log.d(tag, String.valueOf(position));
    }
}
