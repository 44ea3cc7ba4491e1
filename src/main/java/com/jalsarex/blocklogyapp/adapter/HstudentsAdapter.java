package com.jalsarex.blocklogyapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.hod.HodStudentsDetailsActivity;
import com.jalsarex.blocklogyapp.model.Student;

import java.util.ArrayList;

/**
 * Lists a HOD's students by name, email and phone. Tapping a row opens HodStudentsDetailsActivity (or the
 * details screen a subclass names, if it names one) with that student's name, email, mobile and id.
 */
public class HstudentsAdapter extends RecyclerView.Adapter<HstudentsAdapter.MyViewHolder> {

    private ArrayList<Student> students;
    private final Context context;
    private final Class<?> detailsScreen;

    public HstudentsAdapter(Context context, ArrayList<Student> students) {
        this(context, students, HodStudentsDetailsActivity.class);
    }

    protected HstudentsAdapter(Context context, ArrayList<Student> students, Class<?> detailsScreen) {
        this.students = students;
        this.context = context;
        this.detailsScreen = detailsScreen;
    }

    /**
     * Replaces the whole list, as the search box does, and redraws every row.
     */
    public void setStudents(ArrayList<Student> students) {
        this.students = students;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rec_instituteteacherslist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Student student = students.get(position);
        holder.tvName.setText(student.getName());
        holder.tvEmail.setText(student.getEmail());
        holder.tvPhone.setText(thirdLine(student));
    }

    /**
     * The text of a row's third line: the phone.
     */
    String thirdLine(Student student) {
        return student.getPhone();
    }

    @Override
    public int getItemCount() {
        return students.size();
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
            if (detailsScreen == null) {
                return;
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Student student = students.get(getAdapterPosition());
                    Intent intent = new Intent(context, detailsScreen);
                    intent.putExtra("name", student.getName());
                    intent.putExtra("email", student.getEmail());
                    intent.putExtra("mobile", student.getPhone());
                    intent.putExtra("id", student.getId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
