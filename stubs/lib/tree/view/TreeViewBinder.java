// Stand-in for the tree view's TreeViewBinder: a row layout, its holder, and the binding of a node to it
// (under the shortened names the project's binders override).
package lib.tree.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class TreeViewBinder {
    /** getLayoutId. */
    public abstract int a();

    /** provideViewHolder. */
    public abstract RecyclerView.ViewHolder b(View itemView);

    /** bindView. */
    public abstract void a(RecyclerView.ViewHolder holder, int position, f.a.a.b_2 node);
}
