/*
 * Lists class belts with name, short description and image, drawing locked belts flat and unlocked
 * ones raised. Tapping a belt either opens the levels screen for it or shows a toast saying it is
 * locked. The lock state is the item's getLocked() text, compared with "true" without regard to
 * case. It drives both the card elevation during binding and the click decision.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.LevelsActivity;
import com.jalsarex.blocklogyapp.model.ClassItem;

import java.util.ArrayList;

public class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.MyViewHolder> {
    CardView cardView;
    String courseName;
    int selectedPosition = 0;
    ArrayList<ClassItem> items;
    Activity activity;

    public ClassAdapter(Activity activity, ArrayList<ClassItem> items,String courseName, CardView cardView) {
        this.items = items;
        this.activity = activity;
        this.courseName = courseName;
        this.cardView = cardView;
    }

    @Override
    public ClassAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View recView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.layout_rec_classes, parent, false);
        return new MyViewHolder(recView);
    }

    @Override
    public void onBindViewHolder(ClassAdapter.MyViewHolder holder, int position) {
        ClassItem currentItem = items.get(position);
        holder.tvName.setText(currentItem.getName());
        holder.tvShortDesc.setText(currentItem.getShortDesc());
        holder.ivImage.setImageResource(currentItem.getImage());
        // "true", "TRUE" or "True" all mark a locked belt, which gets elevation 0 so its card lies
        // flat; any other text gives elevation 4. Both branches set the elevation, so a recycled
        // card never keeps an old shadow.
        if (currentItem.getLocked().equalsIgnoreCase("true")) {
            holder.cvBelt.setCardElevation(0);
        } else {
            holder.cvBelt.setCardElevation(4);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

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
                public void onClick(View view) {
                    // The item is read at click time, using the holder's current adapter position.
                    ClassItem currentItem = items.get(getAdapterPosition());
                    Intent intent;
                    System.out.println("level_name is: ");
                    // The first row and later rows follow the same rule: a locked belt shows a
                    // toast and returns before any intent is built, and an unlocked one opens
                    // LevelsActivity. Only the toast text differs slightly between the two
                    // branches.
                    if (getAdapterPosition() > 0) {
                     ClassItem previousItem = items.get(getAdapterPosition());
                        if (!currentItem.getLocked().equalsIgnoreCase("true"))
                            intent = new Intent(activity, LevelsActivity.class);
                        else {
                            Toast.makeText(activity, "This belt is currently locked for you. Please unlock Master course .", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        if (!currentItem.getLocked().equalsIgnoreCase("true"))
                            intent = new Intent(activity, LevelsActivity.class);
                        else {
                            Toast.makeText(activity, "This belt is currently locked for you. Please unlock Master course.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Extras are added only on the unlocked path, because the locked path has
                    // already returned. The levels screen receives the course id, the class id and
                    // the belt's display name.
                    intent.putExtra("course_id", currentItem.getCourseId());
                    intent.putExtra("class_id", currentItem.getClassId());
                    intent.putExtra("class_name", currentItem.getName());
                    activity.startActivity(intent);
                }
            });
        }

    }
}
