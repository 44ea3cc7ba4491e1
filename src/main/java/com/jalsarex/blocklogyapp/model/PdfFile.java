/*
 * Wraps a file path and derives its last path segment for display.
 */
package com.jalsarex.blocklogyapp.model;

import java.io.File;

/**
 * A picked PDF: its path, and its file name for the tree row. toString() gives the path.
 */
public class PdfFile {

    public String name;
    private String path;

    public PdfFile(String path) {
        this.path = path;
        // A null path gives a null name instead of throwing, and "/sdcard/a/b.pdf" gives "b.pdf".
        this.name = path == null ? null : new File(path).getName();
    }

    @Override
    public String toString() {
        return String.valueOf(path);
    }
}
