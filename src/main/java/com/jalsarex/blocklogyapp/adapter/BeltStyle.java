package com.jalsarex.blocklogyapp.adapter;

/**
 * A level card's style: its background colour and its graph drawable id.
 */
public class BeltStyle {

    private int color;
    private int graphRes;

    public BeltStyle(int color, int graphRes) {
        this.color = color;
        this.graphRes = graphRes;
    }

    public int getColor() {
        return color;
    }

    public int getGraphRes() {
        return graphRes;
    }
}
