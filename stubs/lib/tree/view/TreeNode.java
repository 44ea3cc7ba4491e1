// Stand-in for the tree view's TreeNode: content, children, and whether the children are shown.
package lib.tree.view;

import java.util.ArrayList;
import java.util.List;

public class TreeNode<T> {
    private final T content;
    final List<TreeNode> children = new ArrayList<>();
    private boolean expanded;

    public TreeNode(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
    }

    public void collapse() {
        expanded = false;
    }

    public void addChild(TreeNode child) {
        children.add(child);
    }
}
