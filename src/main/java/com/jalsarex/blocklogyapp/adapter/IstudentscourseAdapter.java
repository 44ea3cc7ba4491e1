package com.jalsarex.blocklogyapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.model.Student;

import java.util.ArrayList;

/**
 * Lists a student's courses. Each course comes packed in a Student: name holds the course name,
 * email the payment state and createdAt the subscription date, shown in that order.
 */
public class IstudentscourseAdapter extends RecyclerView.Adapter<IstudentscourseAdapter.MyViewHolder> {

    private final ArrayList<Student> courses;

    public IstudentscourseAdapter(Context context, ArrayList<Student> courses) {
        this.courses = courses;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rec_instituteteacherslist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Student course = courses.get(position);
        holder.tvName.setText(course.getName());
        holder.tvEmail.setText(course.getEmail());
        holder.tvPhone.setText(course.getCreatedAt());
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvEmail;
        TextView tvPhone;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvEmail = itemView.findViewById(R.id.tvEmail);
            tvPhone = itemView.findViewById(R.id.tvPhone);
        }
    }
}
