/*
 * Backs a list of navigation menu entries, each drawn from the navigation_view layout as a title
 * and an icon. The adapter keeps a reference to the list it was given and reads it on every call,
 * and an item's id is simply its position.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.model.NavItem;

import java.util.ArrayList;

public class NavigationMenuAdapter extends BaseAdapter {

    private ArrayList<NavItem> items;
    private Context context;

    public NavigationMenuAdapter(Context context, ArrayList<NavItem> items) {
        this.context=context;
        this.items=items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View v = view;

        // Only a null convertView is inflated. A recycled row is reused as is, and its title and
        // icon are overwritten below.
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.navigation_view, parent, false);
        }

        final NavItem item = items.get(position);

        final TextView tvTitle = v.findViewById(R.id.tvTitle);
        final ImageView ivIcon = v.findViewById(R.id.ivIcon);

        tvTitle.setText(item.getTitle());
        // getIcon must return a drawable resource id, since it is passed to setImageResource.
        ivIcon.setImageResource(item.getIcon());

        return v;
    }
}
