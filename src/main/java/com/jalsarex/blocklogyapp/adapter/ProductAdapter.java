/*
 * Shows products in a list with a name, a price and an image loaded by Glide, and opens
 * ProductViewActivity with the tapped product's details. onCreateViewHolder inflates a row, and
 * its holder installs the click listener once. onBindViewHolder fills the row from products at
 * that position. The activity given to the constructor serves both for Glide and for starting the
 * next screen.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.app.Activity;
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
import com.jalsarex.blocklogyapp.dashboard.afterLogin.ProductViewActivity;
import com.jalsarex.blocklogyapp.model.Product;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyViewHolder> {

    ArrayList<Product> products;
    Activity activity;
    public ProductAdapter(Activity activity, ArrayList<Product> products) {
        this.products = products;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    private MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rec_products, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    private void bindHolder(MyViewHolder myViewHolder, final int position) {
        final Product item = products.get(position);
        myViewHolder.tvName.setText(item.getName() );
        // The amount follows the rupee sign and a dot, so an amount of 250 shows as "₹. 250".
        myViewHolder.tvPrice.setText("\u20B9. "+ item.getAmount());
        // Glide is tied to the activity's lifecycle; logo_black is shown while the image loads,
        // and noAnimation turns off the fade-in.
        Glide.with(activity)
                .load(item.getImage())
                .apply(RequestOptions.noAnimation()).apply(RequestOptions.placeholderOf(R.drawable.logo_black)).into(myViewHolder.ivImage);

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    // view holders
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvPrice)
        TextView tvPrice;

        @BindView(R.id.ivImage)
        ImageView ivImage;

        public MyViewHolder(View view) {
            super(view);
            // itemView is the field set by super(view), so this binds to the same view that was
            // passed in.
            ButterKnife.bind(this, itemView);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time because the holder is reused for other
                    // products while scrolling.
                    Product product = products.get(getAdapterPosition());
                    Intent intent = new Intent(activity, ProductViewActivity.class);
                    // These keys must match the ones ProductViewActivity reads.
                    intent.putExtra("id", product.getId());
                    intent.putExtra("name", product.getName());
                    intent.putExtra("amount", product.getAmount());
                    intent.putExtra("image", product.getImage());
                    intent.putExtra("desc", product.getDesc());
                    intent.putExtra("spec", product.getSpec());
                    activity.startActivity(intent);
                }
            });
        }
    }
}
