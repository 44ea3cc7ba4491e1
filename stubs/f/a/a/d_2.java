// Stand-in for the tree view's TreeViewBinder under its shortened name d_2; a_2 is the row holder.
package f.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import lib.tree.view.TreeViewBinder;

public abstract class d_2 extends TreeViewBinder {
    public static class a_2 extends RecyclerView.ViewHolder {
        public a_2(View itemView) {
            super(itemView);
        }
    }
}
