package com.jalsarex.blocklogyapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.CommentActivity;
import com.jalsarex.blocklogyapp.model.Faq;

import java.util.ArrayList;

/**
 * Shows each Faq's question above its answer. Type 0 rows (FAQ, comments) do nothing on a tap;
 * type 1 rows (discussion questions) open CommentActivity with question, answer and key.
 */
public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.MyViewHolder> {

    private final ArrayList<Faq> items;
    private final Context context;
    private final int type;

    public FaqAdapter(Context context, ArrayList<Faq> items, int type) {
        this.items = items;
        this.context = context;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rec_faq, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Faq faq = items.get(position);
        holder.tvQuestion.setText(faq.getQuestion());
        holder.tvAnswer.setText(faq.getAnswer());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuestion;
        TextView tvAnswer;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.tvQuestion);
            tvAnswer = itemView.findViewById(R.id.tvAnswer);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type != 1) {
                        return;
                    }
                    Faq faq = items.get(getAdapterPosition());
                    Intent intent = new Intent(context, CommentActivity.class);
                    intent.putExtra("question", faq.getQuestion());
                    intent.putExtra("answer", faq.getAnswer());
                    intent.putExtra("key", faq.getKey());
                    context.startActivity(intent);
                }
            });
        }
    }
}
