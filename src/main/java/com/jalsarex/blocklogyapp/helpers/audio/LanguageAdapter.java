/*
 * Lists languageNames in a RecyclerView, one row per name, each with a radio button whose checked
 * state comes from the parallel statusValues string array. A click on a radio button marks the old
 * entry "false" and the clicked one "true", records selectedPosition and redraws every row.
 * LanguageDialog reads the result through getSelectedPosition.
 */
package com.jalsarex.blocklogyapp.helpers.audio;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Starts at 0 whatever statusValues marks "true", and changes only when a radio button is
     * clicked.
     */
    int selectedPosition = 0;
    /**
     * Indexed by the same positions as languageNames, so it must be at least as long; the click
     * listener writes into the passed array in place.
     */
    private final String[] statusValues;
    private final String[] languageNames;
    private final LanguageDialog dialog;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public class ClassInfoViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_language)
        TextView tvLanguage;

        @BindView(R.id.rdb)
        RadioButton rdb;

        public ClassInfoViewHolder(View itemView) {
            super(itemView);


            ButterKnife.bind(this, itemView);


            // Only one language is marked "true" at a time
            rdb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The old entry is cleared first, so clicking the row that is already selected
                    // leaves it "true".
                    statusValues[selectedPosition] = "false";

                    statusValues[getAdapterPosition()] = "true";
                    selectedPosition = getAdapterPosition();
                    // Rebinding every row is what unchecks the radio button of the previous
                    // selection.
                    notifyDataSetChanged();
                }
            });
        }

    }

    public LanguageAdapter(Context context, String[] statusValues, String[] languageNames, LanguageDialog dialog) {


        this.context = context;

        this.statusValues = statusValues;
        this.languageNames = languageNames;
        this.dialog = dialog;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
        return inflateViewHolder(parentView, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        ClassInfoViewHolder infoViewHolder = (ClassInfoViewHolder) rawHolder;
        bindLanguage(infoViewHolder, position);
    }


    @Override
    public int getItemCount() {
        return languageNames.length;
    }


    public ClassInfoViewHolder inflateViewHolder(ViewGroup parentView, int viewType) {
        View view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.adapter_language,
                parentView, false);
        return new ClassInfoViewHolder(view);
    }

    public void bindLanguage(ClassInfoViewHolder holder, final int position) {

        holder.tvLanguage.setText(languageNames[position]);
        // Recycled rows keep their old checked state, so it is set on every bind; any value other
        // than "true", in any letter case, leaves the button unchecked.
        holder.rdb.setChecked(statusValues[position].equalsIgnoreCase("true") ? true : false);

    }
}
