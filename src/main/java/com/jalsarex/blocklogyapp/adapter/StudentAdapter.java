/*
 * Lists student ratings by name and rating, and opens a detail screen for the row the user taps.
 * Rows are bound from items by position. A tap reads the item at the holder's current adapter
 * position and passes its name, rating and feedback to HodRatingDetailActivity as Intent extras.
 * setItems swaps in a whole new list and redraws every row.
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
import com.jalsarex.blocklogyapp.model.StudentRating;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.hod.HodRatingDetailActivity;

import java.util.ArrayList;

public class StudentAdapter extends RecyclerView.Adapter{
    private ArrayList<StudentRating> items;
    private final Context context;
    /**
     * current is overwritten on each bind, so it holds the last item bound, not the item the user
     * taps.
     */
    StudentRating current;

    public StudentAdapter(Context context, ArrayList<StudentRating> items) {
        this.items = items;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    public MyViewHolder inflateViewHolder(final ViewGroup parent, final int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rec_hodstudentrating, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvRating)
        TextView tvRating;


        public MyViewHolder(View view) {
            super(view);
            // itemView is the same view that was passed to super, so this binds the fields from
            // the inflated row.
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder. It looks the item up through getAdapterPosition() at tap
            // time rather than capturing one here, because a holder is reused for different rows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StudentRating detail=items.get(getAdapterPosition());
                    Intent intent=new Intent(context, HodRatingDetailActivity.class);
                    intent.putExtra("name",detail.getName());
                    intent.putExtra("rating", detail.getRating());
                    intent.putExtra("feedback",detail.getFeedback());
                    // If context is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK to
                    // start an activity, and this intent does not set it.
                    context.startActivity(intent);
                }
            });
        }

    }
    /**
     * Swaps the list reference rather than copying into the old list. notifyDataSetChanged then
     * rebinds every row, because no finer change information is kept.
     */
    public void setItems(ArrayList<StudentRating> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindViewHolder(MyViewHolder holder, int pos){
        // The item is read by pos at bind time, and the click listener reads it again by adapter
        // position when the row is tapped.
        current= items.get(pos);
        holder.tvName.setText(current.getName());
        holder.tvRating.setText(current.getRating());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MyViewHolder) holder, position);
    }
}
