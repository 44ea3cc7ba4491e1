// Stand-in for the YouTube Android Player API's YouTubeInitializationResult: initialising never fails here.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
