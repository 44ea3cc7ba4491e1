package com.jalsarex.blocklogyapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.FeedsViewActivity;
import com.jalsarex.blocklogyapp.model.FeedItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Type 0 lists feeds (heading, sub-heading, date, image); tapping one opens FeedsViewActivity with
 * its heading, sub_heading and desc. Type 1 lists notifications (title, description, date) and
 * does nothing on a tap.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {

    private final ArrayList<FeedItem> items;
    private final Context context;
    private final int type;

    public HistoryAdapter(Context context, ArrayList<FeedItem> items, int type) {
        this.items = items;
        this.context = context;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rec_history, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FeedItem item = items.get(position);
        holder.tvDate.setText(item.getCreatedAt());
        if (type == 0) {
            holder.tvHeading.setText(item.getHeading());
            holder.tvDesc.setText(item.getSubHeading());
            holder.ivImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImage()).into(holder.ivImage);
        } else {
            holder.tvHeading.setText(item.getTitle());
            holder.tvDesc.setText(item.getDescription());
            holder.ivImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeading;
        TextView tvDesc;
        TextView tvDate;
        ImageView ivImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvHeading = itemView.findViewById(R.id.tvHeading);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvDate = itemView.findViewById(R.id.tvDate);
            ivImage = itemView.findViewById(R.id.ivImage);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type != 0) {
                        return;
                    }
                    FeedItem item = items.get(getAdapterPosition());
                    Intent intent = new Intent(context, FeedsViewActivity.class);
                    intent.putExtra("heading", item.getHeading());
                    intent.putExtra("sub_heading", item.getSubHeading());
                    intent.putExtra("desc", item.getDescription());
                    context.startActivity(intent);
                }
            });
        }
    }
}
