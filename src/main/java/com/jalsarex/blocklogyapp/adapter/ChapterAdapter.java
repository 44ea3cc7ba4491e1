/*
 * Shows a list of chapters as rows, each with its name on a background that cycles through four
 * colours. Tapping a row opens that chapter's details. The activity passed in is used both to look
 * up colours and to start the details screen. Binding and the click handler both read the same
 * list, the click handler through the row's adapter position at the moment of the tap.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.ChapterDetailsActivity;
import com.jalsarex.blocklogyapp.model.ChapterItem;

import java.util.ArrayList;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.MyViewHolder> {
    private final ArrayList<ChapterItem> items;
    private final AppCompatActivity activity;

    public ChapterAdapter(AppCompatActivity activity, ArrayList<ChapterItem> items) {
        this.items = items;
        this.activity = activity;
    }


    @Override
    public ChapterAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View recView = LayoutInflater.from(parent.getContext()) .
                inflate(R.layout.layout_rec_chapters, parent, false);
        return new MyViewHolder(recView);
    }

    @Override
    public void onBindViewHolder(ChapterAdapter.MyViewHolder holder, int position) {
        ChapterItem currentItem = items.get(position);
        holder.tvName.setText(currentItem.getName());
        // Counting from one, rows get chap_col_1 to chap_col_4 in turn. Position 0 gives 1 and
        // colour 1, position 3 gives 4 and 4%4 is 0, so colour 4, and position 5 gives 6 and
        // colour 2. For any non-negative position exactly one branch matches, so a recycled row is
        // always repainted.
        int itemPosition = position + 1;
        if(itemPosition%4==1)
            holder.llView.setBackgroundColor(activity.getResources().getColor(R.color.chap_col_1));
        if(itemPosition%4==2)
            holder.llView.setBackgroundColor(activity.getResources().getColor(R.color.chap_col_2));
        if(itemPosition%4==3)
            holder.llView.setBackgroundColor(activity.getResources().getColor(R.color.chap_col_3));
        if(itemPosition%4==0)
            holder.llView.setBackgroundColor(activity.getResources().getColor(R.color.chap_col_4));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llView)
        LinearLayout llView;

        @BindView(R.id.tvName)
        TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder and reads the item at click time, so a recycled
            // holder opens whichever row it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChapterItem currentItem = items.get(getAdapterPosition());
                    Intent intent = new Intent(activity, ChapterDetailsActivity.class);
                    // The label is one-based, so the third row (adapter position 2) is sent as
                    // "Chapter 3", together with the chapter, course and level ids of the same
                    // item.
                    intent.putExtra("position", "Chapter "+String.valueOf(getAdapterPosition()+1));
                    intent.putExtra("chapter_id", currentItem.getChapterId());
                    intent.putExtra("course_id", currentItem.getCourseId());
                    intent.putExtra("level_id", currentItem.getLevelId());
                    activity.startActivity(intent);
                }
            });
        }
    }
}
