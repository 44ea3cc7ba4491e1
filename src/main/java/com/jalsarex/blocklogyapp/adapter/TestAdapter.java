/*
 * Shows a list of four-option multiple-choice questions and records the user's pick for each one.
 * onCreateViewHolder inflates a row, and ButterKnife binds its views into the holder.
 * onBindViewHolder fills the question and option texts, restores the stored choice's highlight and
 * attaches click listeners. A click writes the choice back into the QuizQuestion, stores a
 * QuizAnswer at the same index in the caller's userAnswers list, and may raise the static score,
 * which every instance of this adapter shares.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.model.QuizAnswer;
import com.jalsarex.blocklogyapp.model.QuizQuestion;

import java.util.ArrayList;

public class TestAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final ArrayList<QuizQuestion> questions;
    /**
     * Static, so the values belong to the class rather than to one adapter and outlive it; the
     * click handlers here only ever increase score.
     */
    public static int total, score;
    /**
     * Caller-owned list indexed like questions. Clicks replace entries by position, so it must
     * already hold at least one entry per question, or set throws IndexOutOfBoundsException.
     */
    ArrayList<QuizAnswer> userAnswers;

    public TestAdapter(Context context, ArrayList<QuizQuestion> questionArrayList, ArrayList<QuizAnswer> userAnswers) {
        this.context = context;
        questions = questionArrayList;
        this.userAnswers = userAnswers;
    }

    public QuizViewHolder createQuizViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; attaching here as well
        // would give the view a parent twice and throw.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rec_scholarshiptest, parent, false);
        return new QuizViewHolder(view);
    }

    /**
     * Gives ll1 the selected drawable and the other three the unselected one, so callers pass the
     * chosen option first and the rest in any order. For example, choice 3 is shown by passing
     * llAns3 first. Each call fetches fresh drawables through the adapter's context.
     */
    void highlightSelected(LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4) {
        // setBackground exists only from API 16 (Jelly Bean), so older devices fall back to the
        // deprecated setBackgroundDrawable with the same drawables.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ll1.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.back_quizselect));
            ll2.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.back_quiz_unselect));
            ll3.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.back_quiz_unselect));
            ll4.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.back_quiz_unselect));
        } else {
            ll1.setBackground(ContextCompat.getDrawable(context, R.drawable.back_quizselect));
            ll2.setBackground(ContextCompat.getDrawable(context, R.drawable.back_quiz_unselect));
            ll3.setBackground(ContextCompat.getDrawable(context, R.drawable.back_quiz_unselect));
            ll4.setBackground(ContextCompat.getDrawable(context, R.drawable.back_quiz_unselect));
        }
    }

    /**
     * The listeners attached below capture this holder, question and position, and they use
     * position to write into userAnswers.
     */
    public void bindQuestion(final QuizViewHolder holder, final int position) {

        final QuizQuestion question = questions.get(position);
        holder.tvQuestion.setText(question.getQuestion());

        // Restore the highlight of a previously chosen option
        if (question.getSelectedOption().equalsIgnoreCase("1")) {
            // Each branch sets all four backgrounds, including the reset when the stored option is
            // not one of "1" to "4". A recycled holder would otherwise keep the highlight of the
            // row it showed before.
            highlightSelected(holder.llAns1, holder.llAns2, holder.llAns3, holder.llAns4);
        } else if (question.getSelectedOption().equalsIgnoreCase("2")) {
            highlightSelected(holder.llAns2, holder.llAns1, holder.llAns3, holder.llAns4);
        } else if (question.getSelectedOption().equalsIgnoreCase("3")) {
            highlightSelected(holder.llAns3, holder.llAns2, holder.llAns1, holder.llAns4);
        } else if (question.getSelectedOption().equalsIgnoreCase("4")) {
            highlightSelected(holder.llAns4, holder.llAns2, holder.llAns3, holder.llAns1);
        } else
            resetBackgrounds(holder.llAns1, holder.llAns2, holder.llAns3, holder.llAns4);

        // Options come as one comma-separated string and need at least four pieces; fewer throw
        // ArrayIndexOutOfBoundsException below, and extra pieces are ignored. Pieces are not
        // trimmed, so "A, B, C, D" shows " B" as the second option, and a comma inside an option's
        // text splits it.
        String[] answers = question.getOptions().split(",");

        holder.tvAns1.setText(answers[0]);
        holder.tvAns2.setText(answers[1]);
        holder.tvAns3.setText(answers[2]);
        holder.tvAns4.setText(answers[3]);
        // Listeners are replaced on every bind, so a recycled holder's clicks always refer to the
        // question and position bound last.
        holder.llAns1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("ans1", holder.tvAns1.getText().toString());
                Log.d("ans1", question.getId());
                // The shown option text is compared to the correct answer ignoring case, so the
                // option piece must match the answer exactly apart from case, including any
                // spaces.
                if (holder.tvAns1.getText().toString().equalsIgnoreCase(question.getCorrectAnswer()))
                    score++;

                Log.d("ans1", String.valueOf(score));
                highlightSelected(holder.llAns1, holder.llAns2, holder.llAns3, holder.llAns4);
                // The QuizAnswer records both the correct answer and the chosen text. Setting the
                // selected option to "1" makes the next bind of this row restore the highlight on
                // option 1.
                QuizAnswer quizAnswer = new QuizAnswer(question.getCorrectAnswer(), holder.tvAns1.getText().toString());
                question.setSelectedOption("1");
                // Replacing by position means a later pick for the same question overwrites the
                // earlier answer.
                userAnswers.set(position, quizAnswer);


            }
        });
        // Same steps as for option 1, using option 2's text, highlight and stored value "2".
        holder.llAns2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("ans2", holder.tvAns2.getText().toString());
                Log.d("ans2", question.getId());
                if (holder.tvAns2.getText().toString().equalsIgnoreCase(question.getCorrectAnswer()))
                    score++;
                Log.d("ans2", String.valueOf(score));
                highlightSelected(holder.llAns2, holder.llAns1, holder.llAns3, holder.llAns4);
                QuizAnswer quizAnswer = new QuizAnswer(question.getCorrectAnswer(), holder.tvAns2.getText().toString());
                question.setSelectedOption("2");
                userAnswers.set(position, quizAnswer);

            }
        });
        // Same steps as for option 1, using option 3's text, highlight and stored value "3".
        holder.llAns3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("ans3", holder.tvAns3.getText().toString());
                Log.d("ans3", question.getId());
                if (holder.tvAns3.getText().toString().equalsIgnoreCase(question.getCorrectAnswer()))
                    score++;
                Log.d("ans3", String.valueOf(score));
                highlightSelected(holder.llAns3, holder.llAns1, holder.llAns2, holder.llAns4);
                QuizAnswer quizAnswer = new QuizAnswer(question.getCorrectAnswer(), holder.tvAns3.getText().toString());
                question.setSelectedOption("3");
                userAnswers.set(position, quizAnswer);


            }
        });
        // Same steps as for option 1, using option 4's text, highlight and stored value "4".
        holder.llAns4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("ans4", holder.tvAns4.getText().toString());
                Log.d("ans4", question.getId());
                if (holder.tvAns4.getText().toString().equalsIgnoreCase(question.getCorrectAnswer()))
                    score++;
                Log.d("ans4", String.valueOf(score));
                highlightSelected(holder.llAns4, holder.llAns2, holder.llAns3, holder.llAns1);
                QuizAnswer quizAnswer = new QuizAnswer(question.getCorrectAnswer(), holder.tvAns4.getText().toString());
                question.setSelectedOption("4");
                userAnswers.set(position, quizAnswer);

            }
        });
    }

    /**
     * Puts the unselected drawable on all four options. bindQuestion uses it when no recognised
     * choice is stored, with the same API 16 split as highlightSelected.
     */
    void resetBackgrounds(LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ll1.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.back_quiz_unselect));
            ll2.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.back_quiz_unselect));
            ll3.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.back_quiz_unselect));
            ll4.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.back_quiz_unselect));
        } else {
            ll1.setBackground(ContextCompat.getDrawable(context, R.drawable.back_quiz_unselect));
            ll2.setBackground(ContextCompat.getDrawable(context, R.drawable.back_quiz_unselect));
            ll3.setBackground(ContextCompat.getDrawable(context, R.drawable.back_quiz_unselect));
            ll4.setBackground(ContextCompat.getDrawable(context, R.drawable.back_quiz_unselect));
        }

    }

    @Override
    public int getItemCount() {
        // One row per question. The list belongs to the caller, so changes to it must be followed
        // by a RecyclerView notify call before the rows reflect them.
        return questions.size();
    }


    /**
     * The fields are package-private so that the binding class in the same package can assign them
     * directly.
     */
    public class QuizViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvAns1)
        TextView tvAns1;
        @BindView(R.id.tvAns2)
        TextView tvAns2;
        @BindView(R.id.tvAns3)
        TextView tvAns3;
        @BindView(R.id.tvAns4)
        TextView tvAns4;
        @BindView(R.id.llAns1)
        LinearLayout llAns1;
        @BindView(R.id.llAns2)
        LinearLayout llAns2;
        @BindView(R.id.llAns3)
        LinearLayout llAns3;
        @BindView(R.id.llAns4)
        LinearLayout llAns4;

        public QuizViewHolder(View view) {
            super(view);
            // Must run before any bind touches the fields, because until then they are still null.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only QuizViewHolder instances.
        bindQuestion((QuizViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createQuizViewHolder(parent, viewType);
    }
}
