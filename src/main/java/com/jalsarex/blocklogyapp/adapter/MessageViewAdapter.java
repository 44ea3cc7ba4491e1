/*
 * Shows chat messages in a RecyclerView, with each row switching between two cards depending on
 * who sent it. fillViewHolder unescapes the message's sender key with unescape and compares it to
 * the email kept in shared preferences. A match fills the first card and anything else fills the
 * second. The create and bind callbacks delegate to inflateViewHolder and fillViewHolder, and the
 * list is fixed at construction.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.model.ChatMessage;

import java.util.ArrayList;

public class MessageViewAdapter extends RecyclerView.Adapter {

    private final ArrayList<ChatMessage> messages;
    private final Context context;
    ChatMessage currentMessage;
    SharedPreferences prefs;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMsg)
        TextView tvMsg;
        @BindView(R.id.tvMsg1)
        TextView tvMsg1;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvTime1)
        TextView tvTime1;
        @BindView(R.id.cvView)
        CardView cvView;
        @BindView(R.id.cvView2)
        CardView cvView2;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public MessageViewAdapter(Context context, ArrayList<ChatMessage> messages) {
        this.messages = messages;
        this.context = context;
        // Reads the signed-in user's email from the "jalsarex" preferences file.
        prefs = context.getSharedPreferences("jalsarex", Context.MODE_PRIVATE);
    }

    // Reverses the "_X" escaping of special characters in keys
    public static String unescape(String input) {

        // Builds the result by copying the text between underscores and replacing each underscore
        // and the character after it with one character, so "a_Pb_Dc" becomes "a.b$c" and "x__y"
        // becomes "x_y". A code letter outside the switch drops both characters, so "a_Xb" becomes
        // "ab". The input must not be null.
        String unescaped = "";

        int pos, cur = 0;

        while((pos = input.indexOf("_", cur)) != -1) {
            unescaped += input.substring(cur, pos);

            if(pos + 1 < input.length()) {

                switch(input.charAt(pos + 1)) {
                    case 'P' : unescaped += ".";
                        break;
                    case 'D' : unescaped += "$";
                        break;
                    case 'H' : unescaped += "#";
                        break;
                    case 'O' : unescaped += "[";
                        break;
                    case 'C' : unescaped += "]";
                        break;
                    case 'S' : unescaped += "/";
                        break;
                    case '_' : unescaped += "_";
                        break;
                    default:
                        break;
                }

            } else {
                break;
            }

            // Skips the underscore and its code letter so the next search starts after them.
            cur = pos + 2;
        }

        unescaped += input.substring(cur);

        return unescaped;
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rec_message, parent, false);
        return new MyViewHolder(view);
    }

    public void fillViewHolder(MyViewHolder holder, int position) {
        //Create model for this position
        currentMessage = messages.get(position);

        // A missing preference gives null, which no sender equals, so in that case every message
        // shows in the second card.
        if (unescape(currentMessage.getSender()).equals(prefs.getString("email", null))) {
            // Both cards' visibility is set on every bind because rows are recycled; a row that
            // last showed the other card would otherwise keep it visible.
            holder.cvView.setVisibility(View.VISIBLE);
            holder.cvView2.setVisibility(View.GONE);
            holder.tvMsg.setText(currentMessage.getMessage());
            holder.tvTime.setText(currentMessage.getTime());
        } else {
            holder.cvView2.setVisibility(View.VISIBLE);
            holder.cvView.setVisibility(View.GONE);
            holder.tvMsg1.setText(currentMessage.getMessage());
            holder.tvTime1.setText(currentMessage.getTime());
        }

    }


    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder.
        fillViewHolder((MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return inflateViewHolder(parent, i);
    }
}
