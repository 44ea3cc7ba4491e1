/*
 * Plays one video, whose id arrives as the video_id intent extra, in a YouTubePlayerView set to
 * full screen with no player controls. onCreate sets the window flags, binds the view, reads the
 * id and then initializes the player. The listener's success callback loads and starts the video,
 * so the id must be read before initialization begins.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YoutubePlyerActivity extends AppCompatActivity {
    private String videoId;
    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youtube_player_view;
    /**
     * Assigned only in the success callback, so it stays null until the player is ready, and also
     * when initialization fails or the player was restored.
     */
    YouTubePlayer player;

    private void initPlayer() {
        youtube_player_view.initialize("", new YoutubeOnInitializedListener());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // On API 19 and up the layout may extend past the system-bar bounds and the navigation bar
        // turns translucent, which gives the video the whole display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }



        setContentView(R.layout.activity_youtube_plyer);


        ButterKnife.bind(this);

        // Read before initPlayer; a missing extra yields null, and loadVideo then receives that
        // null.
        videoId = getIntent().getStringExtra("video_id");




        initPlayer();
    }

    private class YoutubeOnInitializedListener implements YouTubePlayer.OnInitializedListener {

        @Override
        public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
            Log.e("sdbksd", "Youtube Player View initialization failed");
        }

        @Override
        public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer youTubePlayer, boolean wasRestored) {
            // When wasRestored is true, the player comes back from saved state, so the style,
            // video and playback are not set again and player stays unassigned.
            if (!wasRestored) {
                player = youTubePlayer;
                player.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
                player.loadVideo(videoId);
                player.setFullscreen(true);
                player.play();

            }
        }
    }

}
