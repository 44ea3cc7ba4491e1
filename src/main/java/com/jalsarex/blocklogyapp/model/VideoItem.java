/*
 * Pairs a chapter video's id and name with the ExoPlayer instance that plays it and the playback
 * state a player view would restore. Only chapterId, videoId, name and player have setters, and
 * getUrl hands back the video id as it was set.
 */
package com.jalsarex.blocklogyapp.model;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * A video of a chapter with the player that shows it. The video id is read as url.
 */
public class VideoItem {

    private String chapterId;
    private String videoId;
    private String name;
    private SimpleExoPlayer player;
    /**
     * playWhenReady, windowIndex and position have getters but no setters here, so they read their
     * defaults: false, 0 and 0L.
     */
    private boolean playWhenReady;
    private int windowIndex;
    private long position;

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getUrl() {
        return videoId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getWindowIndex() {
        return windowIndex;
    }

    public long getPosition() {
        return position;
    }
}
