// Stand-in for the tree view's TreeViewAdapter: shows the nodes, with the children of expanded ones under
// them; a tap goes to the listener and then, unless it answers true, expands or collapses a node that has
// children. Every row is made and bound by the last binder of the list (the project's trees hold one kind).
package lib.tree.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnTreeNodeListener {
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder, int position);

        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }

    private final List<TreeNode> shown = new ArrayList<>();
    private final TreeViewBinder binder;
    private OnTreeNodeListener listener;

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> binders) {
        // Only the last binder is used; the library picks each row's binder by the layout id its
        // node's content names.
        binder = binders.get(binders.size() - 1);
        for (TreeNode node : nodes) {
            shown.add(node);
            if (node.isExpanded()) addChildNodes(node, shown.size());
        }
    }

    public void setOnTreeNodeListener(OnTreeNodeListener listener) {
        this.listener = listener;
    }

    /** Shows the node's children (and theirs, when expanded) from this row on; gives the number of rows added. */
    public int addChildNodes(TreeNode node, int position) {
        int count = 0;
        for (TreeNode child : (List<TreeNode>) node.children) {
            shown.add(position + count++, child);
            if (child.isExpanded()) count += addChildNodes(child, position + count);
        }
        return count;
    }

    private int shownBelow(TreeNode node) {
        int count = 0;
        for (TreeNode child : (List<TreeNode>) node.children) count += 1 + (child.isExpanded() ? shownBelow(child) : 0);
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = binder.provideViewHolder(LayoutInflater.from(parent.getContext()).inflate(binder.getLayoutId(), parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            TreeNode node = shown.get(position);
            if ((listener != null && listener.onClick(node, holder, position)) || node.isLeaf()) return;
            if (node.isExpanded()) {
                int count = Math.min(shownBelow(node), shown.size() - position - 1);
                shown.subList(position + 1, position + 1 + count).clear();
                node.collapse();
                notifyItemRangeRemoved(position + 1, count);
            } else {
                node.expand();
                notifyItemRangeInserted(position + 1, addChildNodes(node, position + 1));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        binder.bindView(holder, position, shown.get(position));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}
