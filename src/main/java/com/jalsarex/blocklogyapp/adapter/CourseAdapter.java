package com.jalsarex.blocklogyapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.ClassesActivity;
import com.jalsarex.blocklogyapp.model.Course;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Lists the courses with name, description and image. Tapping a row opens ClassesActivity with
 * the course's id, description, belt_wise flag and price.
 */
public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.MyViewHolder> {

    private final ArrayList<Course> courses;
    private final Activity activity;

    public CourseAdapter(Activity activity, ArrayList<Course> courses) {
        this.courses = courses;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rec_course, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Course course = courses.get(position);
        holder.tvName.setText(course.getName());
        holder.tvDesc.setText(course.getDescription());
        Glide.with(activity).load(course.getImage()).into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDesc;
        ImageView ivImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            ivImage = itemView.findViewById(R.id.ivImage);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Course course = courses.get(getAdapterPosition());
                    Intent intent = new Intent(activity, ClassesActivity.class);
                    intent.putExtra("course_id", course.getId());
                    intent.putExtra("course_desc", course.getDescription());
                    intent.putExtra("belt_wise", course.getBeltWise());
                    intent.putExtra("price", course.getPrice());
                    activity.startActivity(intent);
                }
            });
        }
    }
}
