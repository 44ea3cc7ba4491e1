/*
 * Fills tree rows for nodes whose content is a UserInfo, using the item_dir layout. The tree view
 * library asks getLayoutId for the layout, provideViewHolder to wrap an inflated row in a
 * DirectoryViewHolder, and bindView to fill it. bindView hands off to bindDirectoryNode, which
 * sets the arrow, the texts and the avatar. The binder keeps a Context only for Glide image loads.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.model.UserInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import lib.tree.view.TreeNode;
import lib.tree.view.TreeViewBinder;

/**
 * Binds a directory row showing a UserInfo: name, count, email, avatar and an arrow hidden when
 * the node is a leaf.
 */
public class DirectoryNodeBinder extends TreeViewBinder {

    /**
     * Used only as the owner of the Glide request in bindDirectoryNode.
     */
    Context context;
    public DirectoryNodeBinder(Context context){
        this.context=context;
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_dir;
    }

    public DirectoryViewHolder createViewHolder(View root) {
        return new DirectoryViewHolder(root);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, TreeNode node) {
        // The cast holds because provideViewHolder always builds a DirectoryViewHolder for this
        // binder's rows.
        bindDirectoryNode((DirectoryViewHolder) holder,position,node);
    }

    public void bindDirectoryNode(DirectoryViewHolder holder, int position, TreeNode node) {
        // Holders are reused, so rotation is reset first. It is then set to 90 degrees when
        // the node is expanded.
        holder.getArrowView().setRotation(0.0F);
        holder.getArrowView().setImageResource(R.drawable.ic_keyboard_arrow_right_black_18dp);
        holder.getArrowView().setRotation((float)(node.isExpanded()?90:0));

        // The node content must be a UserInfo; any other type throws ClassCastException here.
        final UserInfo userInfo  = (UserInfo) node.getContent();
        holder.nameView.setText(userInfo.getName());
        // A count of 5 shows as "(5)".
        holder.countView.setText("("+userInfo.getCount()+")");
        holder.emailView.setText(userInfo.getEmail());
        // INVISIBLE rather than GONE keeps the arrow's space, so leaf rows keep the same text
        // indent as branch rows.
        holder.getArrowView().setVisibility(node.isLeaf() ? View.INVISIBLE : View.VISIBLE);
        // Glide replaces any earlier request on the same ImageView, so a reused holder does not
        // end up with the previous row's avatar. The placeholder shows until the new image
        // arrives.
        Glide.with(context)
                .load(userInfo.getImageUrl())
                .apply(RequestOptions.noAnimation())
                .apply(RequestOptions.placeholderOf(R.drawable.logo_black))
                .into(holder.imageView);
    }

    @Override
    public RecyclerView.ViewHolder provideViewHolder(View view) {
        return createViewHolder(view);
    }


    /**
     * Static, so it holds no binder reference. The binder reads its private text and image fields
     * directly, which Java allows inside the enclosing class.
     */
    public static class DirectoryViewHolder extends TreeViewBinder.ViewHolder {

        private ImageView arrowView;
        private TextView nameView;
        private TextView countView;
        private TextView emailView;
        private CircleImageView imageView;
        public DirectoryViewHolder(View itemView) {
            super(itemView);
            this.arrowView = itemView.findViewById(R.id.iv_arrow);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.countView = itemView.findViewById(R.id.tvCount);
            this.emailView = itemView.findViewById(R.id.tvEmail);
            this.imageView = itemView.findViewById(R.id.ivImage);
        }

        public ImageView getArrowView() {
            return arrowView;
        }
    }
}
