/*
 * Backs a filterable dropdown of DoubleLineItem rows, each drawn as a "title : detail" line above
 * a subtitle line. The adapter holds two lists: allItems, the unfiltered source, and visibleItems,
 * which getCount, getItem and getView all read. The Filter from getFilter narrows allItems by
 * title prefix. publishResults then swaps that result into visibleItems and notifies the attached
 * view so it redraws from the new list.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.model.DoubleLineItem;

import java.util.ArrayList;

/**
 * Adapter for selection with 2 texts first is heading and second is subheading
 */

public class DoubleLineFilterAdapter extends BaseAdapter implements Filterable {

    LayoutInflater inflater;
    /**
     * Source for every filter pass. Filtering builds new lists and leaves this one as it is, so an
     * empty query can hand it back whole.
     */
    private ArrayList<DoubleLineItem> allItems;
    /**
     * Starts as the same list object as allItems. Each published filter result replaces it rather
     * than changing it.
     */
    private ArrayList<DoubleLineItem> visibleItems;

    public DoubleLineFilterAdapter(Context ctx, ArrayList<DoubleLineItem> items) {
        this.allItems = items;
        this.visibleItems = items;
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the current visible list, so after a filter the same id can
        // point at a different item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DoubleLineHolder holder = null;
        // A row is inflated only when no recycled view is offered. Its two TextViews are cached in
        // the view's tag, so recycled rows skip the lookups.
        if (convertView == null) {
            holder = new DoubleLineHolder();
            convertView = inflater.inflate(R.layout.layout_dropdown, null);
            holder.firstText = convertView.findViewById(R.id.text1);
            holder.secondText = convertView.findViewById(R.id.text2);
            convertView.setTag(holder);
        } else {
            holder = (DoubleLineHolder) convertView.getTag();
        }
        // With title "Gold" and detail "24K" the first line reads "Gold : 24K"; the subtitle goes
        // on its own second line.
        holder.firstText.setText(String.format("%s : %s", visibleItems.get(position).getTitle(), visibleItems.get(position).getDetail()));
        holder.secondText.setText(visibleItems.get(position).getSubtitle());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                ArrayList<DoubleLineItem> filteredArrayList = new ArrayList<>();
                if (allItems == null) {
                    allItems = new ArrayList<>(visibleItems); // keeps a copy of the original data
                }
                // A null or empty query publishes allItems itself, which undoes any earlier
                // narrowing.
                if (constraint == null || constraint.length() == 0) {
                    results.count = allItems.size();
                    results.values = allItems;
                } else {
                    // Both sides are lowercased, so case is ignored. The test is a prefix match on
                    // the title only, so "go" keeps "Gold" but not "Ego".
                    constraint = constraint.toString().toLowerCase();

                    for (int i = 0; i < allItems.size(); i++) {
                        String title = allItems.get(i).getTitle();
                        if (title.toLowerCase().startsWith(constraint.toString())) {
                            filteredArrayList.add(new DoubleLineItem(
                                    allItems.get(i).getTitle(),
                                    allItems.get(i).getSubtitle(),
                                    allItems.get(i).getDetail()));
                        }
                    }

                    results.count = filteredArrayList.size();
                    results.values = filteredArrayList;
                }
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because both branches of performFiltering store an ArrayList of
                // DoubleLineItem in values.
                visibleItems = (ArrayList<DoubleLineItem>) results.values;
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    private class DoubleLineHolder {
        TextView firstText, secondText;
    }
}
