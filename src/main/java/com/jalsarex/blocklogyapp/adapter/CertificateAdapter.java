package com.jalsarex.blocklogyapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.ShowCertificateActivity;
import com.jalsarex.blocklogyapp.model.DownloadInfo;

import java.util.ArrayList;

/**
 * One row per DownloadInfo. The list passed in is stored as given, not copied, so the row count
 * always follows its current size.
 */
public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.MyViewHolder> {
    DownloadInfo currentItem;
    private final ArrayList<DownloadInfo> items;
    private final Context context;

    public CertificateAdapter(Context context, ArrayList<DownloadInfo> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public CertificateAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View recView = LayoutInflater.from(parent.getContext()) .
                inflate(R.layout.layout_rec_certificate, parent, false);
        return new MyViewHolder(recView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        // currentItem is a field, so after binding it holds whichever row was bound last, not any
        // particular row.
        currentItem = items.get(position);
        holder.tvHeading.setText(currentItem.getName());holder.score_tv.setText(currentItem.getTitle());holder.tv_pending.setText(currentItem.getDescription());holder.tv_pendingq.setText("Hash =");holder.score_twv.setText("Score =");

            // Only a description exactly equal to "Pending" turns the text red. The comparison is
            // case-sensitive and throws a NullPointerException if getDescription() returns null.
            // Any other takes its "Hash =" label's colour again, so a recycled row does not stay red.
            if (currentItem.getDescription().equals("Pending")){ holder.tv_pending.setTextColor(Color.parseColor("#CD2323"));}
            else { holder.tv_pending.setTextColor(holder.tv_pendingq.getTextColors());}

            // A row whose item has a link opens it in the certificate view; a row without one does nothing.
            final String url = currentItem.getUrl();
            holder.itemView.setOnClickListener(url == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, ShowCertificateActivity.class).putExtra("url", url));
                }
            });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.tvHeading)
        TextView tvHeading;
        @BindView(R.id.score_tv)
        TextView score_tv;
        @BindView(R.id.tv_pending)
        TextView tv_pending;
        @BindView(R.id.score_twv)
        TextView score_twv;
        @BindView(R.id.tv_pendingq)
        TextView tv_pendingq;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
