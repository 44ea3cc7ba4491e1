/*
 * Backs a filterable dropdown of LocationItem rows, with title, subtitle and detail each on its
 * own line. allItems is the unfiltered source, and visibleItems is what getCount, getItem and
 * getView read. The Filter from getFilter picks the allItems entries whose title starts with the
 * query. publishResults makes that list the visible one and calls notifyDataSetChanged so the
 * attached view redraws.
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
import com.jalsarex.blocklogyapp.model.LocationItem;

import java.util.ArrayList;

/**
 * Adapter for selection with 3 texts
 */

public class TripleLineFilterAdapter extends BaseAdapter implements Filterable {

    LayoutInflater inflater;
    /**
     * Every filter pass reads from this list and never changes it, so clearing the query restores
     * all entries.
     */
    private ArrayList<LocationItem> allItems;
    /**
     * Shares the constructor's list object at first. Later it is swapped for each published
     * result.
     */
    private ArrayList<LocationItem> visibleItems;

    public TripleLineFilterAdapter(Context ctx, ArrayList<LocationItem> items) {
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
        // The position doubles as the id, so ids are relative to the current filtered list rather
        // than fixed per item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TripleLineHolder holder = null;
        // New rows are inflated only when nothing is recycled. The three TextViews are kept in a
        // holder set as the tag, so reused rows skip the findViewById calls.
        if (convertView == null) {
            holder = new TripleLineHolder();
            convertView = inflater.inflate(R.layout.layout_dropdown, null);
            holder.firstText = convertView.findViewById(R.id.text1);
            holder.secondText = convertView.findViewById(R.id.text2);
            holder.thirdText = convertView.findViewById(R.id.text3);
            convertView.setTag(holder);
        } else {
            holder = (TripleLineHolder) convertView.getTag();
        }
        // Unlike the two-line adapter, the three values are shown unjoined, one per TextView.
        holder.firstText.setText(visibleItems.get(position).getTitle());
        holder.secondText.setText(visibleItems.get(position).getSubtitle());
        holder.thirdText.setText(visibleItems.get(position).getDetail());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                ArrayList<LocationItem> filteredArrayList = new ArrayList<>();
                if (allItems == null) {
                    allItems = new ArrayList<>(visibleItems); // keeps a copy of the original data
                }
                // A null or empty constraint returns the full allItems list, undoing any previous
                // narrowing.
                if (constraint == null || constraint.length() == 0) {
                    results.count = allItems.size();
                    results.values = allItems;
                } else {
                    // The query and each title are lowercased, and only a title prefix counts.
                    // "Lon" becomes "lon", which keeps "London" but not "Barcelona".
                    constraint = constraint.toString().toLowerCase();

                    for (int i = 0; i < allItems.size(); i++) {
                        String title = allItems.get(i).getTitle();
                        if (title.toLowerCase().startsWith(constraint.toString())) {
                            // A matching entry is rebuilt from its title, subtitle and detail, in
                            // that constructor order.
                            filteredArrayList.add(new LocationItem(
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
                // Safe to cast, because performFiltering fills values with an ArrayList of
                // LocationItem on both paths.
                visibleItems = (ArrayList<LocationItem>) results.values;
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    private class TripleLineHolder {
        TextView firstText, secondText, thirdText;
    }
}
