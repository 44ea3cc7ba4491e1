/*
 * Runs a timed scholarship test whose window is protected from screenshots. onCreate loads the
 * questions and starts a fifteen-minute countdown. onNext pages through a horizontal RecyclerView,
 * and after the last question it gathers the answers into submittedAnswers and submits them. Every
 * server call goes through RequestSender with this activity as RequestCallback, and onSuccess
 * tells the replies apart by request code: 148 for questions, 152 for the graded result and 124
 * for the posted notification. The chain runs loadQuestions, onNext, submitTest, showResultDialog,
 * notifyScholarshipResult, and ends with a dialog whose OK closes the activity.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.jalsarex.blocklogyapp.model.QuizAnswer;
import com.jalsarex.blocklogyapp.model.QuizQuestion;
import com.jalsarex.blocklogyapp.adapter.TestAdapter;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.helpers.CustomLinearLayoutManager;
import com.jalsarex.blocklogyapp.helpers.NotificationHelper;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;
import com.jalsarex.blocklogyapp.helpers.ToastHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScholarshipTestActivity extends AppCompatActivity implements RequestCallback {



    String logTag = getClass().getName();
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;

    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.tvMsg)
    TextView tvMsg;

    @BindView(R.id.btNext)
    Button btNext;

    @BindView(R.id.btPrev)
    Button btPrev;

    @BindView(R.id.tvHading)
    TextView tvHading;

    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvText)
    TextView tvText;

    String quizId;

    /**
     * Filled from the 152 reply and shown later in the 124 result dialog, so it depends on the
     * submit reply arriving first.
     */
    String resultMessage;
    /**
     * Questions and answers are parallel lists built from the 148 reply: answers at index i holds
     * the correct and selected answer for question i, and onNext pairs them by that index.
     */
    ArrayList<QuizQuestion> questions;
    ArrayList<QuizAnswer> answers;
    /**
     * Maps each question id to its selected answer, plus a quizId entry; onNext builds it and
     * submitTest sends it.
     */
    JSONObject submittedAnswers;

    /**
     * Zero-based index of the question on screen; reaching questions.size() in onNext starts the
     * submission.
     */
    int currentIndex;
    int correctAnswers =0;
    int timeLimit = 30;
    CountDownTimer timer;

    @BindView(R.id.rvQuiz)
    RecyclerView rvQuiz;
    /**
     * These strings come from the 152 reply's Data object and are kept for the result dialog and
     * the two notifications.
     */
    String score;
    String correctText;
    String total;
    String couponCode;
    /**
     * score truncated to an int for the progress bar, e.g. "72.5" gives 72.
     */
    int scorePercent;
    public ScholarshipTestActivity() {

        currentIndex = 0;
    }


    @Override
    @Optional
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scholarshiptest);
        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout; loadQuestions and the timer below rely on these fields.
        ButterKnife.bind(this);
        tvText.setText("Scholarship Exam");
        loadQuestions();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            // FLAG_SECURE keeps the window out of screenshots and off non-secure displays while
            // the test is open.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }


        // 900000 ms is fifteen minutes, ticking once per second; the heading shows whole seconds,
        // e.g. 899999 ms left shows 899.
        timer = new CountDownTimer(900000, 1000) {

            public void onTick(long millisUntilFinished) {
                tvHading.setText("seconds remaining: " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                tvHading.setText("done!");
                // Jumping to the last index makes onNext's increment reach questions.size(), which
                // forces the submission flow; e.g. with 10 questions currentIndex becomes 9, then
                // 10. If the questions never loaded, the index is left alone and onNext's
                // catch-all absorbs the resulting failure.
                if (questions != null) currentIndex = questions.size() - 1;
                onNext();
                // Both navigation buttons are hidden so no more paging happens once time is up;
                // the submit dialog is left as the only way forward.
                btPrev.setVisibility(View.INVISIBLE);
                btNext.setVisibility(View.INVISIBLE);
            }
        }.start();


    }


    @Override
    protected void onUserLeaveHint() {

    }

    @Override
    public void onBackPressed() {
        //Disabling back button
    }

    /**
     * Needs correctText, total and score from the 152 reply before it runs; the dialog cannot be
     * cancelled, so its summary button is the only way on to the notification step.
     */
    private void showResultDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_quiz_correct_answers, viewGroup, false);
        TextView tvHading = dialogView.findViewById(R.id.tvHading);
        TextView tvMarks = dialogView.findViewById(R.id.tvMarks);
        ProgressBar pbProgress = dialogView.findViewById(R.id.pbProgress);
        Button btSummary = dialogView.findViewById(R.id.btResultSummary);
        tvHading.setText("Correct Answer: " + correctText + " / " + total);
        // The regex drops a trailing dot followed only by zeros, so "80.00" shows as "80 %" while
        // "80.50" stays as it is.
        tvMarks.setText(score.replaceAll("\\.0*$", "") + " %");
        // The cast truncates, so "80.5" becomes 80; a non-numeric score makes parseDouble throw
        // NumberFormatException, which is not caught here.
        scorePercent = (int) Double.parseDouble(score);
        pbProgress.setProgress(scorePercent);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(false);
        final android.support.v7.app.AlertDialog dialog = builder.create();

        dialog.show();

        builder.setCancelable(false);
        btSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title="";
                String desc1="";
                String desc2="";
                // Only an exact "0" correct count takes the failed texts; any other value, such as
                // "1", takes the cleared texts.
                if(correctText.equalsIgnoreCase("0")){
                    title = "Scholarship Failed";
                    desc1 = "You have Failed this test because ";
                    desc2 = " are not eligible for Scholarship";
                }
                else {
                    title = "Scholarship Cleared";
                    desc1 = "You got Coupon of  ";
                    desc2 = " and you are eligible for Scholarship.";
                }
                notifyScholarshipResult(title,desc1,desc2);
                // Dismissed after the notification step has started, and that step opens its own
                // progress dialog for the server post.
                dialog.dismiss();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(String response, int requestCode) {
        Log.d("jhgjgj",response);
        // Request code 148 is the question list requested by loadQuestions.
        if (requestCode == 148) {
            pbProgress.setVisibility(View.GONE);
            // Fresh lists replace any earlier ones, so a repeated reply rebuilds the test from
            // scratch.
            questions = new ArrayList<>();
            answers = new ArrayList<>();
            try {
                String status = new JSONObject(response).getString("Status");
                if (status.equalsIgnoreCase("Success")) {
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("Data");
                    Log.d("qweweq", String.valueOf(jsonArray));
                    Log.d("qweweq", String.valueOf(jsonArray.length()));
                    // The counter starts at 1 of the array length, e.g. "( 1 / 20 )"; onNext
                    // updates it after that.
                    tvCount.setText("( 1" + " / " + jsonArray.length() + " )");

                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            QuizQuestion question = new QuizQuestion();
                            question.setId(jsonObject.getString("id"));
                            question.setQuestion(jsonObject.getString("question"));
                            question.setOptions(jsonObject.getString("options"));
                            // optString gives an empty string when answer is absent, so such a
                            // question's correct answer only matches an empty selection.
                            question.setAnswer(jsonObject.optString("answer"));
                            question.setSelectedAnswer("");
                            questions.add(question);
                            // The selected side starts empty; it is read back by index in onNext
                            // when the answers are submitted.
                            answers.add(new QuizAnswer(jsonObject.optString("answer"), ""));
                            CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                            layoutManager.setScrollEnabled(false);
                            rvQuiz.setLayoutManager(layoutManager);
                            // The layout manager and adapter are rebuilt on every pass of the
                            // loop; the last pass leaves one adapter over the complete lists.
                            TestAdapter quizAdapter = new TestAdapter(this, questions, answers);
                            rvQuiz.setAdapter(quizAdapter);
                        }

                        rvQuiz.setVisibility(View.VISIBLE);
                        tvMsg.setVisibility(View.GONE);
                    }
                    else {
                        rvQuiz.setVisibility(View.GONE);
                        tvMsg.setVisibility(View.VISIBLE);
                        tvMsg.setText("No Questions Available");
                    }
                } else {
                    // Any status other than Success sends the user back to
                    // ScholarshipFirstActivity and shows the server's Response text as a toast.
                    rvQuiz.setVisibility(View.GONE);
                    tvMsg.setVisibility(View.VISIBLE);
                    tvMsg.setText("No Questions Available");
                    startActivity(new Intent(this, ScholarshipFirstActivity.class));
                    Toast.makeText(getApplicationContext(),new JSONObject(response).getString("Response"),Toast.LENGTH_SHORT).show();

                }
                if (new JSONObject(response).getString("Status").equalsIgnoreCase("Error")) {
                    startActivity(new Intent(this, ScholarshipFirstActivity.class));
                    Toast.makeText(getApplicationContext(),new JSONObject(response).getString("Response"),Toast.LENGTH_SHORT).show();
                }
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
        }



        // Request code 152 is the graded result returned for submitTest.
        if (requestCode == 152) {
            Log.d(logTag + "RESULTTTT", response);
            try {
                JSONObject json = new JSONObject(response);
                String status = json.getString("Status");
                if (status.equalsIgnoreCase("Success")) {
                    correctText = new JSONObject(response).getJSONObject("Data").getString("correct");
                    score = new JSONObject(response).getJSONObject("Data").getString("score");
                    // total counts the questions loaded on the device, not a value from the reply.
                    total = String.valueOf(questions.size());
                    resultMessage = new JSONObject(response).getString("Reponse");
                    // getString throws when coupon_code is missing; that lands in the catch and
                    // leaves the result dialog unshown.
                    couponCode = new JSONObject(response).getJSONObject("Data").getString("coupon_code");
                    showResultDialog();


                } else {
                    Toast.makeText(getApplicationContext(), new JSONObject(response).getString("message"), Toast.LENGTH_SHORT).show();
                }


            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        // Request code 124 answers postResultNotification; a true status ends the test with a
        // final dialog.
        if (requestCode == 124) {
            try {
                JSONObject json = new JSONObject(response);
                String status = json.getString("status");
                if (status.equalsIgnoreCase("true")) {
                    android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(ScholarshipTestActivity.this).create();
                    String title = "Test Result";
                    dialog.setTitle(title);
                    dialog.setCancelable(false);
                    String message = "";
                    if (new JSONObject(response).getString("status").equalsIgnoreCase("true")) {
                        message = resultMessage;
                    } else {
                        message = "Test failed ,you are not eligible for Scholarship";
                    }
                    dialog.setMessage(message);
                    dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // OK closes the activity, which is the exit left open while the back
                            // key does nothing.
                            finish();
                        }
                    });
                    dialog.show();
                } else {
                    // For a non-true status the toast reads data.schedule from the reply.
                    Toast.makeText(this, new JSONObject(response).getJSONObject("data").getString("schedule"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onFailure(int requestCode) {
        // Only the question load reports a failure on screen; failures of 152 and 124 change
        // nothing here.
        if (requestCode == 148) {
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Something went wrong");
        }
    }

    @OnClick(R.id.btPrev)
    void onPrev() {
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            btNext.setVisibility(View.VISIBLE);
        } else {
            btNext.setVisibility(View.INVISIBLE);
            ToastHelper helper = new ToastHelper(this);
            helper.showToast("Please check your internet connection");
        }
    }

    @SuppressLint("ResourceType")
    @OnClick(R.id.btNext)
    void onNext() {

        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            try {
                btNext.setVisibility(View.VISIBLE);

                // The index moves first and is then checked: equal to the size means the last
                // question has just been passed.
                currentIndex++;
                if (currentIndex == questions.size()) {
                    //Collect the choices & findings of the user
                    try {
                        submittedAnswers = new JSONObject();
                        currentIndex = 0;
                        for (int i = 0; i < answers.size(); i++) {
                            // Each question id maps to the selection at the same index;
                            // JSONObject.put replaces, so a duplicate id keeps only the last
                            // answer.
                            submittedAnswers.put(questions.get(i).getId(), answers.get(i).getSelectedAnswer());
                            Log.d("wqes", String.valueOf(submittedAnswers));
                            // Correct and selected answers are compared ignoring case, e.g. "b"
                            // matches "B".
                            if (answers.get(i).getCorrectAnswer().equalsIgnoreCase(answers.get(i).getSelectedAnswer())) {
                                correctAnswers++;
                            }
                            Log.d("count", String.valueOf(correctAnswers));
                        }
                        submittedAnswers.put("quizId", quizId);

                        android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(this);
                        alert.setMessage("Submit The Test and do not go back till you click on get Summary").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //Send the answers to server
                                timer.cancel();
                                checkConnectionAndSubmit();
                            }
                        });
                        android.support.v7.app.AlertDialog submitDialog = alert.create();
                        submitDialog.setTitle("Submit Test");
                        submitDialog.setCancelable(false);
                        submitDialog.show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Shows the page at the new index; the counter is one-based, so index 4 of 10
                    // reads "( 5 / 10 )".
                    rvQuiz.scrollToPosition(currentIndex);
                    tvCount.setText("( " + (currentIndex + 1) + " / " + questions.size() + " )");


                    if (currentIndex == questions.size() - 1) {
                        // On the last page the button reads Submit, because the next press reaches
                        // questions.size().
                        btNext.setText("Submit");
                    } else {
                        btPrev.setVisibility(View.INVISIBLE);
                        btNext.setText("Next");
                    }
                }
            } catch (Exception ex) {
                // The catch-all also covers questions still being null before the list has loaded.
                ex.printStackTrace();
            }
        } else {
            // Offline, the index does not move; btPrev is relabelled as a connection retry and
            // btNext is hidden until onPrev finds the network again.
            ToastHelper helper = new ToastHelper(this);
            helper.showToast("Please check your internet connection");
            btPrev.setVisibility(View.VISIBLE);
            btPrev.setText("Check Connection");
            btNext.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Lets submitTest run only when connected; offline it just shows a toast.
     */
    void checkConnectionAndSubmit() {
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            submitTest();
        } else {
            ToastHelper helper = new ToastHelper(this);
            helper.showToast("Please check your internet connection");
        }
    }

    void submitTest() {
        final AlertDialog progressDialog = new ProgressHelper(this).showProgress();
        JSONObject object = new JSONObject();
        try {
            // The body has the shape {"answers": {"<question id>": "<selected answer>", ...,
            // "quizId": ...}}, and the reply comes back to onSuccess as 152.
            object.put("answers", submittedAnswers);
            String dataToSend = object.toString();
            Log.d(logTag, dataToSend);
            RequestSender requestSender = new RequestSender(this);
            requestSender.sendRequest(Request.Method.POST, "https://learning.example/api/v1/submittest", dataToSend, this, progressDialog, this, 152);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a GET whose reply reaches onSuccess as 148; offline it only shows a toast, and
     * questions stays null.
     */
    void loadQuestions() {
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            final AlertDialog progressDialog = new ProgressHelper(this).showProgress();
            RequestSender requestSender = new RequestSender(this);
            requestSender.sendRequest(Request.Method.GET, "https://learning.example/api/v1/testquestion", null, this, progressDialog, this, 148);
        } else {
            ToastHelper helper = new ToastHelper(this);
            helper.showToast("Please check your internet connection");
        }
    }

    void postResultNotification(String desc1,String desc2) {
        final AlertDialog progressDialog = new ProgressHelper(this).showProgress();
        JSONObject object = new JSONObject();
        try {
            object.put("title", "Scholarship Result");
            // With score "80.0" and the cleared texts this reads "You got Coupon of  80.0 % of the
            // Scholarship Test  and you are eligible for Scholarship.".
            object.put("description", desc1 + score +" % of the Scholarship Test "+ desc2);
            String dataToSend = object.toString();
            Log.d(logTag, dataToSend);
            RequestSender requestSender = new RequestSender(this);
            requestSender.sendRequest(Request.Method.POST, "https://learning.example/api/v1/notification", dataToSend, this, progressDialog, this, 124);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The local notification is built from couponCode, while the server post uses score; the 124
     * reply to that post produces the closing dialog.
     */
    void notifyScholarshipResult(String title,String desc1,String desc2) {
        NotificationHelper.getInstance(this).showNotification(title, desc1 + couponCode + " for your Scholarship Test"+desc2);
        postResultNotification(desc1,desc2);
    }

}
