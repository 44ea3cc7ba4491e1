package com.jalsarex.blocklogyapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.model.PdfFile;

/**
 * Binds a file row that shows only the PdfFile's name.
 */
public class FileNodeBinder extends f.a.a.d_2 {
    @Override
    public int a() {
        return R.layout.item_file;
    }

    public FileViewHolder createViewHolder(View root) {
        return new FileViewHolder(root);
    }

    @Override
    public void a(RecyclerView.ViewHolder holder, int position, f.a.a.b_2 node) {
        bindFileNode((FileViewHolder) holder,position,node);
    }

    public void bindFileNode(FileViewHolder holder, int position, f.a.a.b_2 node) {
        // The value cast here must be a PdfFile, or a ClassCastException is thrown.
        final PdfFile pdfFile  = (PdfFile) node.d();
        holder.nameView.setText(pdfFile.name);
    }

    @Override
    public RecyclerView.ViewHolder b(View view) {
        return createViewHolder(view);
    }

    public class FileViewHolder extends f.a.a.d_2.a_2 {
        public TextView nameView;
        public FileViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
