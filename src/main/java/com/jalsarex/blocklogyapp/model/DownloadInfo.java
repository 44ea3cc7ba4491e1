/*
 * Mutable holder for a certificate's name, URL, title and description strings.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A certificate entry.
 */
public class DownloadInfo {

    private String name;
    private String url;
    private String title;
    /**
     * Only the description has a non-null default, so getDescription returns null only after
     * setDescription(null). The other fields start as null.
     */
    private String description = "";

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
