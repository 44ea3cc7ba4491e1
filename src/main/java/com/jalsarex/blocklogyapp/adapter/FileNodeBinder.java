/*
 * Fills tree rows for nodes whose content is a PdfFile, showing only the file's name in the
 * item_file layout. The tree view library inflates the layout from getLayoutId and wraps the row
 * through provideViewHolder in a FileViewHolder. It then calls bindView, which casts and hands off
 * to bindFileNode.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.model.PdfFile;

import lib.tree.view.TreeNode;
import lib.tree.view.TreeViewBinder;

public class FileNodeBinder extends TreeViewBinder {
    @Override
    public int getLayoutId() {
        return R.layout.item_file;
    }

    public FileViewHolder createViewHolder(View root) {
        return new FileViewHolder(root);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, TreeNode node) {
        bindFileNode((FileViewHolder) holder,position,node);
    }

    public void bindFileNode(FileViewHolder holder, int position, TreeNode node) {
        // The node content must be a PdfFile, otherwise this cast throws ClassCastException.
        final PdfFile pdfFile  = (PdfFile) node.getContent();
        holder.nameView.setText(pdfFile.name);
    }

    @Override
    public RecyclerView.ViewHolder provideViewHolder(View view) {
        return createViewHolder(view);
    }

    public class FileViewHolder extends TreeViewBinder.ViewHolder {
        public TextView nameView;
        public FileViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
