package com.jalsarex.blocklogyapp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.model.LocationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Dropdown adapter for LocationItem that filters case-insensitively by name against a copy of the
 * list taken at construction.
 */
public class DropdownItemAdapter extends ArrayAdapter<LocationItem> {
    int resourceId;
    Context context;
    int dropDownResourceId;
    List<LocationItem> items;
    List<LocationItem> originalItems;
    List<LocationItem> filteredItems;

    public DropdownItemAdapter(Context context, int resource, int textViewResourceId, List<LocationItem> objects) {
        super(context, resource, textViewResourceId, objects);
        this.context = context;
        this.resourceId = resource;
        this.dropDownResourceId = textViewResourceId;
        this.items = objects;
        // clear() and add() in publishResults change the list passed to the superclass, which
        // items also refers to. Every filter pass therefore starts from this snapshot instead.
        originalItems=new ArrayList<>(objects);
        filteredItems = new ArrayList<LocationItem>();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // assign the view we are converting to a local variable
        View v = view;

        // first check to see if the view is null. if so, we have to inflate it.
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.layout_dropdown, parent, false);
        }

    /*
     * The variable position refers to the position of the current object in the list,
     * so item refers to the current item.
     */
        LocationItem item = items.get(position);

        if (item != null) {

            TextView tv_text1 = v.findViewById(R.id.text1);
            TextView tv_text2 = v.findViewById(R.id.text2);

            // only the first textview is checked for null
            if (tv_text1 != null) {
                tv_text1.setText(item.getName());
            }


            tv_text2.setText(item.getSubtitle());
            Log.d("rtrt",item.getName());
            Log.d("rtrt",item.getSubtitle());

        }

        return v;

    }

    @Override
    public Filter getFilter() {
      return filter;
    }

    Filter filter = new Filter() {


        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((LocationItem)resultValue).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint gives empty results, which publishResults does not apply, so the
            // shown list stays unchanged.
            if(constraint != null) {
                // A new list each pass: publishResults may still be reading the previous one on
                // the main thread.
                filteredItems = new ArrayList<LocationItem>();
                for(LocationItem item : originalItems) {
                    // Substring match, so "lon" matches both "London" and "Barcelona".
                    if(item.getName().toLowerCase().contains(constraint.toString().toLowerCase()))
                        filteredItems.add(item);
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                filterResults.count = filteredItems.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<LocationItem> filteredList = (ArrayList<LocationItem> ) results.values;
            // Only a non-empty result replaces the list. With zero matches the previous entries
            // stay shown.
            if(results != null && results.count > 0) {
                clear();
                for(LocationItem item : filteredList){
                    add(item);
                    notifyDataSetChanged();
                }
            }
        }


    };
}
