/*
 * Lists chat users with name, email, profile picture and an online indicator, and opens a chat
 * screen for the tapped user. The list can be swapped through setItems(), which redraws every row.
 * Binding and the click handler both read whichever list is current at the time.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.ChatViewActivity;
import com.jalsarex.blocklogyapp.model.ChatUser;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ChatViewAdapter extends RecyclerView.Adapter<ChatViewAdapter.MyViewHolder> {
    /**
     * Overwritten by each onBindViewHolder call, so it holds only the most recently bound item.
     * The click handler does not use it and looks up its own item.
     */
    ChatUser currentItem;
    private ArrayList<ChatUser> items;
    private final Context context;

    public ChatViewAdapter(Context context, ArrayList<ChatUser> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ChatViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View recView = LayoutInflater.from(parent.getContext()) .
                inflate(R.layout.layout_rec_users, parent, false);
        return new MyViewHolder(recView);
    }

    @Override
    public void onBindViewHolder(ChatViewAdapter.MyViewHolder holder, int position) {
        currentItem = items.get(position);
        holder.tvName.setText(currentItem.getName());
        holder.tvEmail.setText(currentItem.getEmail());
        // Only the exact, case-sensitive string "false" hides the indicator; "true", "False" or
        // any other text shows it. Both branches set visibility, so a recycled row never keeps the
        // previous user's state. A null status throws here.
        if (currentItem.getOnlineStatus().equals("false")){
            holder.online_status.setVisibility(View.GONE);
        } else {
            holder.online_status.setVisibility(View.VISIBLE);
        }
        // Glide loads the picture into the circle view without a fade and shows ic_profile until
        // the image arrives.
        Glide.with(context).load(currentItem.getProfilePic()).apply(RequestOptions.noAnimation()).apply(RequestOptions.placeholderOf(R.drawable.ic_profile)).into(holder.cvProPic);
    }

    public void setItems(ArrayList<ChatUser> items) {
        this.items = items;
        // notifyDataSetChanged() makes every visible row rebind from the new list, because no
        // finer change is reported.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvEmail)
        TextView tvEmail;
        @BindView(R.id.cvProPic)
        CircleImageView cvProPic;
        @BindView(R.id.online_status)
        ImageView online_status;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the name and email of the tapped user are passed to the chat screen.
                    ChatUser currentItem = items.get(getAdapterPosition());
                    Intent intent = new Intent(context, ChatViewActivity.class);
                    intent.putExtra("name", currentItem.getName());
                    intent.putExtra("email", currentItem.getEmail());

                    context.startActivity(intent);
                }
            });
        }

    }
}
