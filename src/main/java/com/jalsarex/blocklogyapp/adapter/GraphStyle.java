package com.jalsarex.blocklogyapp.adapter;

/**
 * A BeltStyle under the names MyProgressLevelAdapter uses: the graph drawable id is read as graph.
 */
public class GraphStyle extends BeltStyle {

    public GraphStyle(int color, int graph) {
        super(color, graph);
    }

    public int getGraph() {
        return getGraphRes();
    }
}
