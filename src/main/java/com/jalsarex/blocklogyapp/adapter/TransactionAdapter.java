/*
 * Shows transactions in a list, one row per entry, with six text fields filled from the
 * Transaction getters. Rows are inflated once per holder, and their views are bound through
 * ButterKnife. Each bind overwrites every field, so a recycled row keeps nothing from the
 * transaction it showed before.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.model.Transaction;

import java.util.ArrayList;

public class TransactionAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is read directly, so adding or removing entries needs a RecyclerView
     * notify call before the rows change.
     */
    ArrayList<Transaction> transactions;
    Activity activity;

    public TransactionAdapter(Activity activity, ArrayList<Transaction> transactions) {
        this.transactions = transactions;
        this.activity = activity;
    }

    public MyViewHolder createTransactionViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; attaching here would
        // give it a parent twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_paymenthistory, parent, false);
        return new MyViewHolder(view);
    }

    public void bindTransaction(MyViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, which is the size of this
        // same list.
        Transaction transaction = transactions.get(position);
        holder.tvCourse.setText(transaction.getCourse());
        // A TextView with marquee ellipsizing scrolls only while it is selected, so the course
        // name is marked selected after its text is set.
        holder.tvCourse.setSelected(true);
        holder.tvPayFor.setText(transaction.getPayFor());
        holder.tvPayVia.setText(transaction.getPayVia());
        holder.tvPayStatus.setText(transaction.getPayStatus());
        holder.tvPayAmount.setText(transaction.getPayAmount());
        holder.tvTimestamp.setText(transaction.getTimestamp());


    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCourse)
        TextView tvCourse;
        @BindView(R.id.tvPayFor)
        TextView tvPayFor;
        @BindView(R.id.tvPayVia)
        TextView tvPayVia;
        @BindView(R.id.tvPayStatus)
        TextView tvPayStatus;
        @BindView(R.id.tvPayAmount)
        TextView tvPayAmount;
        @BindView(R.id.tvTimestamp)
        TextView tvTimestamp;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only MyViewHolder instances.
        bindTransaction((MyViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTransactionViewHolder(parent, viewType);
    }
}
