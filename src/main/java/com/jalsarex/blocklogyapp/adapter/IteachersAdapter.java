/*
 * Shows a list of Student records as teacher rows in a RecyclerView, one row per list item with
 * name, email and phone. RecyclerView calls onCreateViewHolder, which delegates to
 * inflateViewHolder to inflate the row layout and bind its views. It then calls onBindViewHolder,
 * which casts the holder and passes it to fillViewHolder to copy one record's fields into the row.
 * setTeachers swaps the whole list, and tapping a row toasts that record's name.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.model.Student;
import com.facebook.FacebookSdk;

import java.util.ArrayList;

public class IteachersAdapter extends RecyclerView.Adapter {

    private ArrayList<Student> teachers;
    private final Context context;
    /**
     * Holds the record most recently bound; fillViewHolder overwrites it on each call.
     */
    Student teacher;


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvEmail)
        TextView tvEmail;
        @BindView(R.id.tvPhone)
        TextView tvPhone;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the teachers field at tap time, so the lookup uses whichever list
                    // setTeachers last set, indexed by the holder's current adapter position.
                    Student model = teachers.get(getAdapterPosition());
                    Toast.makeText(FacebookSdk.getApplicationContext(), model.getName(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public IteachersAdapter(Context context, ArrayList<Student> teachers) {
        this.teachers = teachers;
        this.context = context;
    }


    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rec_instituteteacherslist, parent, false);
        return new MyViewHolder(view);
    }
    public void fillViewHolder(MyViewHolder holder, int position){
        //Create model for this position
        teacher = teachers.get(position);
        holder.tvName.setText(teacher.getName());
        holder.tvEmail.setText(teacher.getEmail());
        holder.tvPhone.setText(teacher.getPhone());
    }

    public void setTeachers(ArrayList<Student> teachers) {
        this.teachers = teachers;
        // Redraws every row, since no finer change is known.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder; the view type
        // is ignored.
        fillViewHolder((MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return inflateViewHolder(parent, i);
    }
}
