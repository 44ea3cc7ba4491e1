package com.jalsarex.blocklogyapp.adapter;

/**
 * A level card's style: its background colour and its graph drawable id.
 */
public class GraphStyle {

    private int color;
    private int graph;

    public GraphStyle(int color, int graph) {
        this.color = color;
        this.graph = graph;
    }

    public int getColor() {
        return color;
    }

    public int getGraph() {
        return graph;
    }
}
