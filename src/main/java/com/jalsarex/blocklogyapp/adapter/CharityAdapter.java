/*
 * Lists charities with name, votes and description. A tap shows the name in a short toast and
 * opens a details screen that carries every field of the tapped item as intent extras. The context
 * given to the constructor starts that screen, while the toast uses the Facebook SDK's application
 * context. Binding and the click handler read the same list, the click handler by the holder's
 * adapter position at the moment of the tap.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.CharityDetailsActivity;
import com.jalsarex.blocklogyapp.model.CharityItem;
import com.facebook.FacebookSdk;

import java.util.ArrayList;

public class CharityAdapter extends RecyclerView.Adapter<CharityAdapter.MyViewHolder> {
    private ArrayList<CharityItem> items;
    private final Context context;

    public CharityAdapter(Context context, ArrayList<CharityItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public CharityAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View recView = LayoutInflater.from(parent.getContext()) .
                inflate(R.layout.layout_rec_charity, parent, false);
        return new MyViewHolder(recView);
    }

    @Override
    public void onBindViewHolder(CharityAdapter.MyViewHolder holder, int position) {
        // Binding copies only three fields into the row; the rest of the item is read only when
        // the row is clicked.
        CharityItem currentItem = items.get(position);
        holder.tvName.setText(currentItem.getName());
        holder.tvVotes.setText(currentItem.getVotes());
        holder.tvDesc.setText(currentItem.getDescription());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvVotes)
        TextView tvVotes;
        @BindView(R.id.tvDesc)
        TextView tvDesc;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // One listener per holder is attached at creation. It looks the item up at click time,
            // so a holder recycled to another row needs no new listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CharityItem currentItem = items.get(getAdapterPosition());
                    Toast.makeText(FacebookSdk.getApplicationContext(),currentItem.getName(),Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, CharityDetailsActivity.class);
                    // All ten fields of the item travel as extras. A key renamed here no longer
                    // matches a reader that expects the old name.
                    intent.putExtra("id", currentItem.getId());
                    intent.putExtra("user_id", currentItem.getUserId());
                    intent.putExtra("name", currentItem.getName());
                    intent.putExtra("email", currentItem.getEmail());
                    intent.putExtra("mobile_number", currentItem.getMobileNumber());
                    intent.putExtra("description", currentItem.getDescription());
                    intent.putExtra("id_proof", currentItem.getIdProof());
                    intent.putExtra("verified", currentItem.getVerified());
                    intent.putExtra("votes", currentItem.getVotes());
                    intent.putExtra("created_at", currentItem.getCreatedAt());
                    context.startActivity(intent);
                }
            });
        }

    }
}
