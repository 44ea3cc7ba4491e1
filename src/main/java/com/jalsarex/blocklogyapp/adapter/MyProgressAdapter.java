/*
 * Lists the user's courses with progress in a RecyclerView, showing name, image, completion score
 * and certificate status per row. fillViewHolder sets the row's texts, colors the score and loads
 * the image with Glide. It then attaches two click listeners that open ApplyCertificationActivity
 * or MyProgressClassesActivity with extras read from the same list entry. The status string
 * decides whether the apply button is enabled.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.model.CourseModel;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.ApplyCertificationActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.MyProgressClassesActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class MyProgressAdapter extends RecyclerView.Adapter {
    ArrayList<CourseModel> progressItems;
    /**
     * Used to build the Intents and start the activities from the click listeners, and as Glide's
     * lifecycle owner for image loads.
     */
    Activity activity;

    public MyProgressAdapter(Activity activity, ArrayList<CourseModel> progressItems) {
        this.progressItems = progressItems;
        this.activity = activity;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvHeading)
        TextView tvHeading;
        @BindView(R.id.tvPay)
        TextView tvDesc;
        @BindView(R.id.tvapply)
        TextView applyStatus;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tv_view_more)
        TextView viewMorebtn;
        @BindView(R.id.apply_certi)
        Button applyCertibtn;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_my_progress, parent, false);
        return new MyViewHolder(view);
    }

    public void fillViewHolder(MyViewHolder holder, final int position) {
        final CourseModel course = progressItems.get(position);
        // The status must be non-null, since equals is called on it below.
        holder.applyStatus.setText(course.getApplyStatus());
        Log.d("Status is: ",course.getApplyStatus());
        // Only the exact, case-sensitive string "True" marks the course as applied and disables
        // the button. Any other status gives a recycled row its layout's button back.
        if(course.getApplyStatus().equals("True")){
            // A disabled button takes no taps, so its click listener below does nothing for
            // applied courses.
            holder.applyCertibtn.setText("Applied");
            holder.applyCertibtn.setEnabled(false);
        }
        else{
            holder.applyCertibtn.setText("Apply Certificate");
            holder.applyCertibtn.setEnabled(true);
        }

        // A new listener is set on each bind, replacing the one a recycled row carried. It reads
        // the list at the position fixed when the row was bound.
        holder.applyCertibtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast shows the raw status before the certification screen opens.
                Toast.makeText(v.getContext(),course.getApplyStatus(),Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, ApplyCertificationActivity.class);
                intent.putExtra("course_id", progressItems.get(position).getCourseId());
                intent.putExtra("ApplyStatus",progressItems.get(position).getApplyStatus());
                intent.putExtra("image", progressItems.get(position).getImage());
                intent.putExtra("name", progressItems.get(position).getName());
                intent.putExtra("score", progressItems.get(position).getScore());
                activity.startActivity(intent);
            }
        });

        // The score string must parse as a float or binding throws. A score of 50 or below gets
        // the first color, so "50" does and "50.5" does not.
        if (Float.valueOf(course.getScore()) <= 50.0F)
            holder.tvDesc.setTextColor(Color.parseColor("#DE1414"));
        else
            holder.tvDesc.setTextColor(Color.parseColor("#a8a7a7"));
        // The raw score string is shown as is, for example "72% Completed".
        holder.tvDesc.setText(course.getScore() + "% Completed");
        holder.tvHeading.setText(course.getName());
        // noAnimation makes the image appear without a transition once loaded.
        Glide.with(activity)
                .load(progressItems.get(position).getImage())
                .apply(RequestOptions.noAnimation())
                .into(holder.ivImage);
        holder.viewMorebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MyProgressClassesActivity.class);
                intent.putExtra("course_id", progressItems.get(position).getCourseId());
                // The score is sent under the key course_desc, alongside belt_wise and price.
                intent.putExtra("course_desc", progressItems.get(position).getScore());
                intent.putExtra("belt_wise", progressItems.get(position).getBeltWise());
                intent.putExtra("price", progressItems.get(position).getPrice());
                activity.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return progressItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder.
        fillViewHolder((MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return inflateViewHolder(parent, i);
    }
}
