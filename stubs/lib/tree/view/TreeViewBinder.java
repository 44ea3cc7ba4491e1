// Stand-in for the tree view's TreeViewBinder: a row layout, its holder, and the binding of a node to it.
package lib.tree.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class TreeViewBinder {
    public abstract int getLayoutId();

    public abstract RecyclerView.ViewHolder provideViewHolder(View itemView);

    public abstract void bindView(RecyclerView.ViewHolder holder, int position, TreeNode node);

    /** The row holder the binders' holders extend. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
