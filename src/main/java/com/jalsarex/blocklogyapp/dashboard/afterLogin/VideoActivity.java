/*
 * Builds an ExoPlayer with an adaptive track selector and the default load control, attaches it to
 * the bound player view, and prepares it with a source read from the intent's url. A listener on
 * the player drives the loading bar and the screen-on flag, and shows playback errors as a toast.
 * The player field also serves as the lifecycle flag: releasePlayer sets both it and the view
 * field to null, and onResume rebuilds both only while player is null. The url extra is read again
 * on every rebuild, so it must stay present for the life of the activity.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

/**
 * Plays the video whose address arrives in the "url" intent extra. The player is built in
 * onCreate, released on back, pause or stop, and built again on resume.
 */
public class VideoActivity extends AppCompatActivity {

    /**
     * Bound in onCreate, set to null by releasePlayer, and found again by id in onResume.
     */
    @BindView(R.id.exoplayer)
    SimpleExoPlayerView exoplayer;
    @BindView(R.id.main_media_frame )
    FrameLayout main_media_frame;
    @BindView(R.id.tlToolbar )
    Toolbar tlToolbar;
    @BindView(R.id.amPrgbrLoading )
    ProgressBar mProgressBar;
    /**
     * null means released or not built yet; onResume and releasePlayer both test it.
     */
    private SimpleExoPlayer player;
    private TrackSelector trackSelector;
    private LoadControl loadControl;
    private DefaultBandwidthMeter bandwidthMeter;
    private AdaptiveTrackSelection.Factory trackSelectionFactory;
    private LoopingMediaSource mediaSource;


    /**
     * super.onBackPressed calls AppCompatActivity's version rather than this class's override, so
     * the up arrow finishes the activity without calling releasePlayer directly; the release then
     * comes from onPause and onStop.
     */
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // The activity starts finishing first and the player is released right after; the later
        // onPause and onStop calls find player null and do nothing.
        super.onBackPressed();
        releasePlayer();
    }

    /**
     * Must run only after the exoplayer field holds the view, since setPlayer is called on it;
     * each call creates a new player and overwrites the player and track-selection fields.
     */
    private void initializePlayer() {

        bandwidthMeter = new DefaultBandwidthMeter();
        // Adaptive selection reads bandwidth estimates from this meter when it chooses tracks.
        trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        loadControl = new DefaultLoadControl();

        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
        exoplayer.setPlayer(player);

        // This local meter shadows the field of the same name, and it is the one handed to the
        // data source factory.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        DefaultDataSourceFactory http_dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "com.jalsarex.blocklogyapp"), bandwidthMeter);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        // If the intent has no extras or no url string, this line throws and the player is not
        // built.
        Uri mp4VideoUri =Uri.parse(getIntent().getExtras().getString("url"));

        // The two nulls mean no handler and no listener for source events, so load errors reach
        // the app only through onPlayerError.
        ExtractorMediaSource videoSource = new ExtractorMediaSource(mp4VideoUri, http_dataSourceFactory, extractorsFactory, null, null);
        mediaSource = new LoopingMediaSource(videoSource);

        // prepare starts loading, and playWhenReady true starts playback as soon as enough is
        // buffered.
        player.prepare(videoSource);
        player.setPlayWhenReady(true);
        // Callbacks arrive on the thread that built the player, here the main thread, so they
        // touch views directly.
        player.addListener(new Player.EventListener() {

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {}

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

                // The bar follows the loading flag; onPlayerStateChanged also shows it while
                // buffering.
                mProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                // Only the buffering state shows the bar; ready, idle and ended all hide it.
                if (playbackState == Player.STATE_BUFFERING) {
                    mProgressBar.setVisibility(View.VISIBLE);

                } else {
                    mProgressBar.setVisibility(View.GONE);

                }

                // The screen stays on only while playWhenReady is true in buffering or ready; for
                // example, a paused player in the ready state lets the screen turn off.
                if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED && playWhenReady) {

                    exoplayer.setKeepScreenOn(true);
                } else {
                    exoplayer.setKeepScreenOn(false);
                }
            }

            @Override
            public void onSeekProcessed() {
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // The exception message is shown as a short toast; nothing else in this listener
                // reacts to the error.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters parameters) {
            }
        });
    }

    /**
     * The null check makes repeated calls harmless, because back, pause and stop can each arrive
     * in turn.
     */
    private void releasePlayer() {

        if (player != null) {
            player.stop();
            player.release();
            player.setPlayWhenReady(false);
            player = null;
            // The view reference is dropped as well, which is why onResume looks it up again
            // before rebuilding.
            exoplayer = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window flags are added before setContentView; on KitKat and later the layout can
        // extend past the screen decorations and the navigation bar is translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_video);

        // Binding has to come before setSupportActionBar and initializePlayer, which both use
        // bound fields.
        ButterKnife.bind(this);
        setSupportActionBar(tlToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        // onResume runs next but skips the rebuild, because player is already set here.
        initializePlayer();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Usually a no-op, because onPause has already released the player.
        releasePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause released the player and dropped the view; both are taken again.
        if (player == null) {
            exoplayer = findViewById(R.id.exoplayer);
            initializePlayer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause means playback restarts from a newly built player on resume, not from
        // the old one.
        releasePlayer();

    }
}
