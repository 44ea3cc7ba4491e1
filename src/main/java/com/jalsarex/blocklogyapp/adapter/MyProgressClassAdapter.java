/*
 * Shows a list of ClassItem entries as cards and opens the level screen for the tapped class.
 * RecyclerView asks onCreateViewHolder to inflate a row, and its MyViewHolder binds its views and
 * installs one click listener. onBindViewHolder then fills that row from the item at its position.
 * The constructor stores the caller's list itself, not a copy, so any change to it must be
 * followed by a matching notify call.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.MyProgressLevelActivity;
import com.jalsarex.blocklogyapp.model.ClassItem;

import java.util.ArrayList;

public class MyProgressClassAdapter extends RecyclerView.Adapter<MyProgressClassAdapter.MyViewHolder> {

    ArrayList<ClassItem> classes;
    Activity activity;
    String label;
    CardView belt;
    public MyProgressClassAdapter(Activity activity, ArrayList<ClassItem> classes,String label,CardView belt) {
        this.classes = classes;
        this.activity = activity;
        this.label = label;
        this.belt = belt;
    }
    int position = 0;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    private MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rec_classes,parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    private void bindHolder(MyViewHolder myViewHolder, final int position) {
        // position indexes classes directly and stays within 0 to size minus 1 because
        // getItemCount returns classes.size().
        final ClassItem item = classes.get(position);

        myViewHolder.tvName.setText(item.getName());
        myViewHolder.tvShortDesc.setText(item.getShortDesc());
        myViewHolder.ivImage.setImageResource(item.getImage());
        // Every row gets the same 4.0 elevation on its card, whatever the item.
        myViewHolder.cvBelt.setCardElevation(4.0f);
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    // view holders
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvShortDesc)
        TextView tvShortDesc;

        @BindView(R.id.ivImage)
        ImageView ivImage;

        @BindView(R.id.cvBelt)
        CardView cvBelt;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the holder is made,
                    // because one holder is rebound to many items while scrolling.
                    final ClassItem item = classes.get(getAdapterPosition());

                    System.out.println("course_id adapter is: " + item.getCourseId() + item.getBeltId());
                    // The extra keys here must match the ones MyProgressLevelActivity reads for
                    // the course, the belt and the class name.
                    Intent intent = new Intent(activity, MyProgressLevelActivity.class);
                    intent.putExtra("course_id", item.getCourseId());
                    intent.putExtra("belt_id", item.getBeltId());
                    intent.putExtra("class_name", item.getName());
                    activity.startActivity(intent);
                }
            });
        }
    }
}
