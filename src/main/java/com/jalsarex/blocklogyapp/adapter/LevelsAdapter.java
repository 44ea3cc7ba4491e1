/*
 * Lists course levels in a RecyclerView, each row showing its number, a mark as a percentage, and
 * one of nine belt color and graph image pairs chosen by row index. The constructor builds the
 * nine styles once, and onCreateViewHolder and onBindViewHolder delegate to inflateViewHolder and
 * fillViewHolder. fillViewHolder also adds each shown mark into a running total that lives across
 * binds, and logs it against the maximum. Tapping a row opens ChapterActivity with that level's
 * ids and names.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.model.LevelItem;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.ChapterActivity;

import java.util.ArrayList;

public class LevelsAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final ArrayList<LevelItem> levels;
    /**
     * The constructor casts the given context to this type, so the adapter must be created with an
     * AppCompatActivity or it throws ClassCastException.
     */
    AppCompatActivity activity;

    /**
     * Nine styles, from index 0 for the first row to index 8 for the ninth; fillViewHolder reads
     * the entry at the row's position.
     */
    ArrayList<BeltStyle> belts;

    public class ClassInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvLevel)
        TextView tvLevel;
        @BindView(R.id.tvMarks)
        TextView tvMarks;
        @BindView(R.id.cvBelt)
        CardView cvBelt;
        @BindView(R.id.ivGraph)
        ImageView ivGraph;



        public ClassInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ChapterActivity.class);
                    // The position extra is one-based and sent as a string, so the first row sends
                    // "1".
                    intent.putExtra("position", String.valueOf(getAdapterPosition() + 1));
                    intent.putExtra("level_id", levels.get(getAdapterPosition()).getLevelId());
                    intent.putExtra("class_id", levels.get(getAdapterPosition()).getClassId());
                    intent.putExtra("class_name", levels.get(getAdapterPosition()).getClassName());
                    intent.putExtra("level_name", levels.get(getAdapterPosition()).getLevelName());
                    intent.putExtra("course_id",levels.get(getAdapterPosition()).getCourseId());
                    context.startActivity(intent);
                }
            });
        }
    }

    public LevelsAdapter(Context context, ArrayList<LevelItem> levels) {
        this.context = context;
        this.levels = levels;
        activity = (AppCompatActivity) context;


        belts = new ArrayList<>();
        belts.add(new BeltStyle(context.getResources().getColor(R.color.color1),R.drawable.ic_graph1));
        belts.add(new BeltStyle(context.getResources().getColor(R.color.color2),R.drawable.ic_graph2));
        belts.add(new BeltStyle(context.getResources().getColor(R.color.color3),R.drawable.ic_graph3));
        belts.add(new BeltStyle(context.getResources().getColor(R.color.color4),R.drawable.ic_graph4));
        belts.add(new BeltStyle(context.getResources().getColor(R.color.color5),R.drawable.ic_graph5));
        belts.add(new BeltStyle(context.getResources().getColor(R.color.color6),R.drawable.ic_graph6));
        belts.add(new BeltStyle(context.getResources().getColor(R.color.color7),R.drawable.ic_graph7));
        belts.add(new BeltStyle(context.getResources().getColor(R.color.color8),R.drawable.ic_graph8));
        belts.add(new BeltStyle(context.getResources().getColor(R.color.color9),R.drawable.ic_graph9));

    }

    public ClassInfoViewHolder inflateViewHolder(ViewGroup parent, int viewType ){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rec_levels, parent, false);
        return new ClassInfoViewHolder(view);
    }


    /**
     * Running sum of parsed marks, kept for the adapter's lifetime; each call of fillViewHolder
     * that shows a whole-number mark adds to it.
     */
    private int totalMarks = 0;
    public void fillViewHolder(ClassInfoViewHolder holder, int position) {
        // Rows past the nine belt styles are left unfilled.
        if(position < belts.size()) {
            holder.tvLevel.setText(String.valueOf(position + 1));
            // A trailing decimal point and zeros are stripped, so "75.0" is shown as "75 %". A
            // mark of "0" or "0.0" shows no mark.
            if(!levels.get(position).getMarks().replaceAll("\\.0*$", "").equals("0")) {
                holder.tvMarks.setText(levels.get(position).getMarks().replaceAll("\\.0*$", "") + " %");
            }
            else {
                holder.tvMarks.setText("");
            }
            holder.ivGraph.setImageResource(belts.get(position).getGraphRes());
            holder.cvBelt.setCardBackgroundColor(belts.get(position).getColor());

            // Reads back the text just set, such as "75 %", rather than the model value.
            String score = String.valueOf(holder.tvMarks.getText());;
            Log.d("dasd",score);

            // Only the part before the space is parsed, so "75 %" gives 75. An empty mark, or one
            // that keeps decimals such as "75.5 %", fails to parse and adds nothing.
            score = score.split(" ")[0];
            try
            {
                totalMarks = Integer.parseInt(score) + totalMarks;
                Log.d("qwe",String.valueOf(totalMarks));
            }
            catch (NumberFormatException ex){
                // no numeric marks shown for this level
            }

            int levelCount = levels.size();
            // Maximum possible total at 100 per level: with 3 levels and a total of 150, the
            // logged share is 150 / 300 * 100 = 50.0.
            float maxmarks = (float) levels.size();
            maxmarks = maxmarks * 100;
            Log.d("qwe",String.valueOf((totalMarks/maxmarks) * 100));

            // The last row's number is replaced by "Final". Only rows under the ninth are filled,
            // so this happens only when the list has at most nine levels.
            if (position == (levelCount - 1)) {
                holder.tvLevel.setText("Final");
            }

        }
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because only ClassInfoViewHolder is created.
        fillViewHolder((ClassInfoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return inflateViewHolder(parent, i);
    }


}
