/*
 * Shows multiple-choice questions one per row, and records and scores the user's picks. Each bind
 * fills a row from the QuizQuestion at that position, restores the earlier highlight from its
 * selected option and attaches four click listeners. A click updates the static correctCount,
 * re-highlights the rows, stores the pick back into the question and replaces the QuizAnswer at
 * the same index of the answers list. The questions and answers lists are read and written by the
 * same index, so answers needs an entry for every question position.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.model.QuizAnswer;
import com.jalsarex.blocklogyapp.model.QuizQuestion;

import java.util.ArrayList;

public class QuizAdapter extends RecyclerView.Adapter{
    private final Context context;
    private final ArrayList<QuizQuestion> questions;
    /**
     * These counters are static, so every QuizAdapter instance shares them and they outlive any
     * one adapter. In this class, correctCount is changed by the click listeners alone.
     */
    public static int questionCount=0;
    public static int correctCount = 0;
    /**
     * Holds one QuizAnswer per question position. Only the reference is stored, so whoever passed
     * the list in sees each entry the listeners replace.
     */
    ArrayList<QuizAnswer> answers;

    public QuizAdapter(Context context, ArrayList<QuizQuestion> questions, ArrayList<QuizAnswer> answers) {
        this.context = context;
        this.questions = questions;
        this.answers=answers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    /**
     * Inflates layout_rec_quiz without attaching it to parent, because RecyclerView attaches rows
     * itself. The holder's constructor then binds the views.
     */
    public QuizViewHolder inflateViewHolder(final ViewGroup parent, final int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rec_quiz, parent, false);
        return new QuizViewHolder(view);
    }

    public class QuizViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvParagraph)
        TextView tvParagraph;
        @BindView(R.id.tvAns1)
        TextView tvAns1;
        @BindView(R.id.tvAns2)
        TextView tvAns2;
        @BindView(R.id.tvAns3)
        TextView tvAns3;
        @BindView(R.id.tvAns4)
        TextView tvAns4;
        @BindView(R.id.tvSview)
        ScrollView tvSview;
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
            // This fills the annotated fields above, which bindQuestion relies on being non-null.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Gives the first argument the selected background and the other three the unselected one.
     * Callers pass the chosen row first, so argument order, not field order, decides which row is
     * lit. Below Jelly Bean the older setBackgroundDrawable is used, because setBackground arrived
     * in API 16.
     */
    void highlightSelected( LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4){
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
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

    @Override
    public int getItemCount() {
        // Returns one row per question. The answers list is not consulted here, so it must be at
        // least this long.
        return questions.size();
    }

    public void bindQuestion(final QuizViewHolder holder, final int position) {
        // The listeners below capture position, so a tap uses the index this row had when it was
        // bound.
        final QuizQuestion question = questions.get(position);
        holder.tvQuestion.setText(question.getQuestion());

        // A paragraph stored as the text "null", in any letter case, hides both the paragraph and
        // its scroll view. getParagraph must not return an actual null, which would throw here.
        // Both branches set visibility because a recycled holder may still carry the other state.
        if(question.getParagraph().equalsIgnoreCase("null")){
            holder.tvParagraph.setVisibility(View.GONE);
            holder.tvSview.setVisibility(View.GONE);
        }else{
            holder.tvParagraph.setVisibility(View.VISIBLE);
            holder.tvSview.setVisibility(View.VISIBLE);
            holder.tvParagraph.setText(question.getParagraph()
            );
        }

        // The row named by getSelectedOption ("1" to "4"), the user's earlier choice, is
        // highlighted. Any other value resets all four rows to unselected.
        if(question.getSelectedOption().equalsIgnoreCase("1")){
            highlightSelected(holder.llAns1, holder.llAns2, holder.llAns3, holder.llAns4);
        }
        else if(question.getSelectedOption().equalsIgnoreCase("2")){
            highlightSelected(holder.llAns2, holder.llAns1, holder.llAns3, holder.llAns4);
        }
        else if(question.getSelectedOption().equalsIgnoreCase("3")){
            highlightSelected(holder.llAns3, holder.llAns2, holder.llAns1, holder.llAns4);
        }
        else if(question.getSelectedOption().equalsIgnoreCase("4")){
            highlightSelected(holder.llAns4, holder.llAns2, holder.llAns3, holder.llAns1);
        }else {
            resetBackgrounds(holder.llAns1, holder.llAns2, holder.llAns3, holder.llAns4);
        }

        // Splits one comma-separated string into the four answer labels, and any parts beyond four
        // are ignored. Fewer than four parts throw ArrayIndexOutOfBoundsException at options[3],
        // and an option whose text contains a comma is split across two rows.
        final String[] options = question.getOptions().split(",");

        holder.tvAns1.setText(options[0]);
        holder.tvAns2.setText(options[1]);
        holder.tvAns3.setText(options[2]);
        holder.tvAns4.setText(options[3]);

        // Each setOnClickListener replaces the listener from an earlier bind of this holder, so a
        // tap acts on the question bound most recently.
        holder.llAns1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The QuizAnswer at position must have a non-null correct answer, because
                // equalsIgnoreCase is called on it below.
                Log.d("ans1", holder.tvAns1.getText().toString());
                Log.d("ans1", question.getId());
                // A correct earlier pick for this question gives its point back first, so each
                // question counts once, for its latest pick.
                if(answers.get(position).getCorrectAnswer().equalsIgnoreCase(answers.get(position).getSelectedAnswer())){
                    correctCount--;
                }
                // Example: the correct answer is B, the earlier pick was B and the new pick is A.
                // The check above takes correctCount from 3 to 2, and this check leaves it at 2.
                // Picking B again then moves it from 2 back to 3. The comparison is
                // case-insensitive against the option text as displayed.
                if(holder.tvAns1.getText().toString().equalsIgnoreCase(question.getCorrectAnswer())){
                    correctCount++;
                }
                Log.d("ans1", String.valueOf(correctCount));
                // Redraws the highlight at once. Later binds redraw it from the stored selected
                // option instead.
                highlightSelected(holder.llAns1, holder.llAns2, holder.llAns3, holder.llAns4);

                QuizAnswer answer=new QuizAnswer(question.getCorrectAnswer(), holder.tvAns1.getText().toString());
                // Stored as the same "1" to "4" text form that the bind reads back.
                question.setSelectedOption("1");
                // Replacing the entry is what lets the next tap's first check see this pick.
                answers.set(position,answer);
            }
        });

        // Repeats the first row's steps for option 2, passing llAns2 first to highlightSelected.
        holder.llAns2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("ans2", holder.tvAns2.getText().toString());
                Log.d("ans2", question.getId());
                if(answers.get(position).getCorrectAnswer().equalsIgnoreCase(answers.get(position).getSelectedAnswer())){
                    correctCount--;
                }
                if(holder.tvAns2.getText().toString().equalsIgnoreCase(question.getCorrectAnswer())){
                    correctCount++;
                }
                Log.d("ans2", String.valueOf(correctCount));
                highlightSelected(holder.llAns2, holder.llAns1, holder.llAns3, holder.llAns4);

                QuizAnswer answer=new QuizAnswer(question.getCorrectAnswer(), holder.tvAns2.getText().toString());
                question.setSelectedOption("2");
                answers.set(position,answer);
            }
        });

        // Repeats the same steps for option 3.
        holder.llAns3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("ans3", holder.tvAns3.getText().toString());
                Log.d("ans3", question.getId());
                if(answers.get(position).getCorrectAnswer().equalsIgnoreCase(answers.get(position).getSelectedAnswer())){
                    correctCount--;
                }
                if(holder.tvAns3.getText().toString().equalsIgnoreCase(question.getCorrectAnswer())){
                    correctCount++;
                }
                Log.d("ans3", String.valueOf(correctCount));
                highlightSelected(holder.llAns3, holder.llAns1, holder.llAns2, holder.llAns4);

                QuizAnswer answer=new QuizAnswer(question.getCorrectAnswer(), holder.tvAns3.getText().toString());
                question.setSelectedOption("3");
                answers.set(position,answer);
            }
        });

        // Repeats the same steps for option 4.
        holder.llAns4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("ans4", holder.tvAns4.getText().toString());
                Log.d("ans4", question.getId());
                if(answers.get(position).getCorrectAnswer().equalsIgnoreCase(answers.get(position).getSelectedAnswer())){
                    correctCount--;
                }
                if(holder.tvAns4.getText().toString().equalsIgnoreCase(question.getCorrectAnswer())){
                    correctCount++;
                }
                Log.d("ans4", String.valueOf(correctCount));
                highlightSelected(holder.llAns4, holder.llAns2, holder.llAns3, holder.llAns1);

                QuizAnswer answer=new QuizAnswer(question.getCorrectAnswer(), holder.tvAns4.getText().toString());
                question.setSelectedOption("4");
                answers.set(position,answer);
            }
        });

    }

    /**
     * Sets all four rows to the unselected background, with the same API-level split as
     * highlightSelected. It is used when the question stores no option from 1 to 4.
     */
    void resetBackgrounds( LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4){
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates nothing but QuizViewHolder.
        bindQuestion((QuizViewHolder) holder, position);
    }
}
