/*
 * Shows a list of WalletUser entries as rows with a name and an email, and opens a detail screen
 * on tap. RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to
 * inflateViewHolder and bindViewHolder. setItems swaps the list and redraws everything. Each
 * holder's click listener reads the list at tap time, so it follows a list that setItems has
 * replaced.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.WalletUsersDetailActivity;
import com.jalsarex.blocklogyapp.model.WalletUser;

import java.util.ArrayList;

public class WalletUsersAdapter extends RecyclerView.Adapter {

    private ArrayList<WalletUser> items;
    private final Context context;
    /**
     * Overwritten on every bind, so it holds whichever row was bound last, not the tapped one.
     */
    WalletUser currentItem;

    public WalletUsersAdapter(final Context context, ArrayList<WalletUser> items) {
        this.items = items;
        this.context = context;
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_rec_walletusers, parent, false);
        return new MyViewHolder(view);
    }

    public void bindViewHolder(final MyViewHolder holder, int position) {

        currentItem = items.get(position);
        holder.tvName.setText(currentItem.getName());
        // The tvRating view shows the user's email.
        holder.tvRating.setText(currentItem.getEmail());
    }

    public void setItems(ArrayList<WalletUser> items) {
        this.items = items;
        // A full refresh, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((MyViewHolder) viewHolder, i);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return inflateViewHolder(viewGroup, i);

    }


    /**
     * An inner class, so the click listener can reach items and context. The listener reads
     * getAdapterPosition at tap time, so it passes the name, email and country of the user now in
     * that row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvRating)
        TextView tvRating;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final WalletUser item = items.get(getAdapterPosition());
                    Intent intent=new Intent(context, WalletUsersDetailActivity.class);
                    intent.putExtra("name",item.getName());
                    intent.putExtra("email",item.getEmail());
                    intent.putExtra("country",item.getCountry());
                    context.startActivity(intent);

                }
            });

        }
    }

}
