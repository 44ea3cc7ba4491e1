// Stand-in for the tree view's node under its shortened name b_2 (TreeNode is the node itself).
package f.a.a;

public abstract class b_2<T> {
    /** getContent. */
    public abstract T d();

    /** isLeaf. */
    public abstract boolean c();

    /** isExpanded. */
    public abstract boolean h();
}
