/*
 * Lists plain strings, one per row, each shown in the text view of an inflated row.
 * onCreateViewHolder inflates the row through createTopicViewHolder, and ButterKnife binds the
 * holder's field. onBindViewHolder then sets the string at that position.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;

import java.util.ArrayList;

public class TopicsAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final ArrayList<String> topics;
    public static int total;

    public TopicsAdapter(Context context, ArrayList<String> topics) {
        this.context = context;
        this.topics = topics;
    }

    public ClassInfoViewHolder createTopicViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_desc_list, parent, false);
        return new ClassInfoViewHolder(view);
    }

    public void bindTopic(ClassInfoViewHolder holder, final int position) {
        // The text is overwritten on every bind, so a recycled row never shows an earlier topic.
        holder.tvText.setText(topics.get(position));
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so edits to it need a RecyclerView notify call before
        // the rows change.
        return topics.size();
    }


    public class ClassInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvText)
        TextView tvText;


        public ClassInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ClassInfoViewHolder instances.
        bindTopic((ClassInfoViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTopicViewHolder(parent, viewType);
    }
}
