/*
 * Lists a course's levels as coloured cards, each showing its number or "Final", its marks and a
 * graph image. The constructor builds nine colour and drawable pairs in row order. bindHolder
 * takes the pair for the row's position, so only the first nine rows are filled. While binding, it
 * also adds each shown mark to totalScore and logs that running sum as a percentage of one hundred
 * per level.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.content.Context;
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

import java.util.ArrayList;

public class MyProgressLevelAdapter extends RecyclerView.Adapter<MyProgressLevelAdapter.ClassInfoViewHolder> {

    private final ArrayList<LevelItem> levels;
    private final Context context;
    android.support.v7.app.AppCompatActivity activity;
    /**
     * Row i uses graphStyles.get(i), so adding a pair in the constructor extends how many rows get
     * bound.
     */
    ArrayList<GraphStyle> graphStyles;
    /**
     * Grows by a row's marks each time that row is bound, including when it is bound again after
     * scrolling.
     */
    private int totalScore =0;

    public MyProgressLevelAdapter(Context context, ArrayList<LevelItem> levels) {
        this.context = context;
        this.levels = levels;
        // The adapter must be built with an AppCompatActivity, or this cast throws
        // ClassCastException.
        activity = (android.support.v7.app.AppCompatActivity) context;
        graphStyles = new ArrayList<>();

        graphStyles.add(new GraphStyle(context.getResources().getColor(R.color.color1), R.drawable.ic_graph1));
        graphStyles.add(new GraphStyle(context.getResources().getColor(R.color.color2), R.drawable.ic_graph2));
        graphStyles.add(new GraphStyle(context.getResources().getColor(R.color.color3), R.drawable.ic_graph3));
        graphStyles.add(new GraphStyle(context.getResources().getColor(R.color.color4), R.drawable.ic_graph4));
        graphStyles.add(new GraphStyle(context.getResources().getColor(R.color.color5), R.drawable.ic_graph5));
        graphStyles.add(new GraphStyle(context.getResources().getColor(R.color.color6), R.drawable.ic_graph6));
        graphStyles.add(new GraphStyle(context.getResources().getColor(R.color.color7), R.drawable.ic_graph7));
        graphStyles.add(new GraphStyle(context.getResources().getColor(R.color.color8), R.drawable.ic_graph8));
        graphStyles.add(new GraphStyle(context.getResources().getColor(R.color.color9), R.drawable.ic_graph9));
    }

    @Override
    public ClassInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    private ClassInfoViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rec_levels, parent, false);
        return new ClassInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassInfoViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    private void bindHolder(ClassInfoViewHolder holder, int position) {
        // Rows past the nine graph styles get nothing bound.
        if(position<graphStyles.size()){
            holder.tvLevel.setText(String.valueOf(position+1));
            // trailing ".0..." is stripped from the marks before showing them; zero marks show none
            if(!levels.get(position).getMarks().replaceAll("\\.0*$", "").equals("0")){
                // For example "80.00" shows as "80 %" and "0.0" shows nothing, while "75.5" keeps
                // its decimals because the pattern needs only zeros after the dot.
                holder.tvMarks.setText(levels.get(position).getMarks().replaceAll("\\.0*$", "") + " %");
            }
            else{
                holder.tvMarks.setText("");
            }
            holder.ivGraph.setImageResource(graphStyles.get(position).getGraph());
            holder.cvBelt.setCardBackgroundColor(graphStyles.get(position).getColor());

            Log.d("dasd",String.valueOf(holder.tvMarks.getText()));
            // The number is read back from the shown text: "80 %" gives "80", and an empty text
            // gives an empty string.
            String checkScore = String.valueOf(holder.tvMarks.getText()).split(" ")[0];
            try {
                // Only whole numbers parse. "75.5" or an empty mark throws NumberFormatException,
                // which is caught, so that row adds nothing.
                totalScore = Integer.parseInt(checkScore)+totalScore;
                Log.d("qwe",String.valueOf(totalScore));
            }catch (NumberFormatException e){

            }
            int totalLevel = this.levels.size();
            float total = (float) (this.levels.size()*100);
            // With three levels and 80 added so far, total is 300 and score is 80/300*100, about
            // 26.7. Dividing by the float total keeps the fraction of the int sum.
            float score = (totalScore/total)*100;

            Log.d("qwe",String.valueOf(score));

            // The last row falls inside the bound range, and so shows "Final", only when the list
            // has at most nine levels.
            if(position  == totalLevel-1){
                holder.tvLevel.setText("Final");
            }
        }

    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    // view holders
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
        }
    }
}
