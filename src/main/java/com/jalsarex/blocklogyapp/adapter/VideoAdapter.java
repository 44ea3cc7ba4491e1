/*
 * Shows one row per VideoItem, each with an ExoPlayer view, a Glide-loaded preview image and a
 * YouTube thumbnail. Tapping the image or the thumbnail opens VideoActivity. bindViewHolder builds
 * a fresh SimpleExoPlayer for the row, stores it on the VideoItem and prepares it from the item's
 * URL, and onViewRecycled later releases that stored player. Fullscreen moves the row's player
 * view out of its main_media_frame into a full-screen Dialog and back, depending on the
 * adapter-wide isFullscreen flag. The context must be an AppCompatActivity.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.ChapterDetailsActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.VideoActivity;
import com.jalsarex.blocklogyapp.model.VideoItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoAdapter extends RecyclerView.Adapter {

    public static int sharedIndex=0;
    private final Context context;
    private final ArrayList<VideoItem> videoItems;
    /**
     * Together with windowIndex, this is the resume point bindViewHolder applies to each new
     * player. A windowIndex of -1 means there is none.
     */
    private long playbackPosition;
    private int windowIndex;
    AppCompatActivity activity;
    private FrameLayout fullscreenButton;
    private ImageView fullscreenIcon;
    private Dialog fullscreenDialog;

    /**
     * The fullscreen flag, dialog, button and icon are adapter fields that every bind reassigns,
     * so they refer to the most recently bound row until a row enters fullscreen, which points
     * the dialog and icon at itself.
     */
    private boolean isFullscreen = false;

    public VideoAdapter(Context context, ArrayList<VideoItem> videoItems) {
        this.context = context;
        this.videoItems = videoItems;
        // Throws ClassCastException unless the context is an AppCompatActivity. The activity owns
        // the dialogs, drawables and players made below.
        activity = ((AppCompatActivity)context);
    }

    public static String extractYoutubeId(String strYouTubeUrl) {
        String videoId = "";
        if (strYouTubeUrl != null && strYouTubeUrl.trim().length() > 0 && strYouTubeUrl.startsWith("http")) {
            String expression = "^.*((youtu.be"
                    + "\\/)" + "|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
            Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(strYouTubeUrl);
            if (matcher.matches()) {
                String match = matcher.group(7);
                if (match != null && match.length() == 11)
                    videoId = match;
            }
        }
        return videoId;
    }


    /**
     * Builds a new full-screen dialog for this row and stores it in the shared field, replacing
     * any earlier one. Pressing back while in fullscreen first puts the player view back into the
     * row, then lets the dialog close as usual.
     */
    private void createFullscreenDialog(ClassInfoViewHolder viewHolder) {

        fullscreenDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

            @Override
            public void onBackPressed() {
                if (isFullscreen) {
                    exitFullscreen(viewHolder);
                }
                super.onBackPressed();
            }
        };
    }


    /**
     * The player view is detached from the dialog's content first, because a view can have only
     * one parent and addView would throw otherwise. The icon goes back to the expand drawable, so
     * the next tap enters fullscreen again.
     */
    private void exitFullscreen(ClassInfoViewHolder viewHolder) {

        ((ViewGroup) viewHolder.exoplayer.getParent()).removeView(viewHolder.exoplayer);
        viewHolder.main_media_frame.addView(viewHolder.exoplayer);
        isFullscreen = false;
        fullscreenDialog.dismiss();
        fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_fullscreen_expand));
    }


    /**
     * Wires this row's controller button to toggle between inline and fullscreen. After this, the
     * shared icon and button fields refer to this row's controller. The toggle's direction is
     * decided by the adapter-wide flag, not by the row.
     */
    private void setupFullscreenButton(ClassInfoViewHolder viewHolder) {

        PlaybackControlView controlView =  viewHolder.exoplayer.findViewById(R.id.exo_controller);

        fullscreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon);
        fullscreenButton = controlView.findViewById(R.id.exo_fullscreen_button);

        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isFullscreen)
                    enterFullscreen(viewHolder);
                else
                    exitFullscreen(viewHolder);
            }
        });
    }

    /**
     * A dialog made for this row, so back returns this row's player to it. The view is detached
     * first for the same one-parent rule. The icon switches to the shrink drawable, so the next
     * tap exits fullscreen.
     */
    private void enterFullscreen(ClassInfoViewHolder viewHolder) {
        createFullscreenDialog(viewHolder);
        fullscreenIcon = viewHolder.exoplayer.findViewById(R.id.exo_fullscreen_icon);
        ((ViewGroup) viewHolder.exoplayer.getParent()).removeView(viewHolder.exoplayer);
        // MATCH_PARENT in both directions makes the player fill the dialog.
        fullscreenDialog.addContentView(viewHolder.exoplayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_fullscreen_skrink));
        isFullscreen = true;
        fullscreenDialog.show();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

        // Frees the player made in bindViewHolder before the holder is reused.
        releasePlayer((ClassInfoViewHolder) holder);
    }

    public void releasePlayer( ClassInfoViewHolder holder) {

        // The player is found through the VideoItem at the holder's current adapter position,
        // because bindViewHolder stored it there.
        int position=holder.getAdapterPosition();
        if (videoItems.get(position) != null) {
            videoItems.get(position).getPlayer().release();
        }
        // The base recycling hook runs here, after the release, rather than in onViewRecycled.
        super.onViewRecycled(holder);

    }

    public void bindViewHolder( final ClassInfoViewHolder holder,int position) {

        VideoItem videoItem=videoItems.get(position);
        Log.d("xcvxcv",videoItem.getUrl());
        // Loads the video URL as an image into the play view. thumbnail(0.2f) first shows a copy
        // at a fifth of the size, and the placeholder covers the time before either one arrives.
        Glide.with(context)
                .load(videoItem.getUrl())
                .thumbnail(0.2f)
                .apply(RequestOptions.centerCropTransform())
                .apply(RequestOptions.noAnimation())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .apply(RequestOptions.placeholderOf(R.drawable.logo_white))
                .transition(new DrawableTransitionOptions().crossFade())
                .into(holder.ivPlay);


        // Each bind starts a new thumbnail initialization. On success the loader is pointed at the
        // id taken from the item's URL, and it is released once the thumbnail has loaded.
        holder.video_thumbnail_image_view.initialize("", new YouTubeThumbnailView.OnInitializedListener() {

            @Override
            public void onInitializationFailure(YouTubeThumbnailView yt, YouTubeInitializationResult errors) {

                Log.e("adfdf","Youtube Initialization Failure");
            }

            @Override
            public void onInitializationSuccess(YouTubeThumbnailView yt, final YouTubeThumbnailLoader ytInit) {

                ytInit.setVideo(extractYoutubeId(videoItem.getUrl()));
                Log.d("dfdfd",videoItem.getUrl());
                Log.d("dfdfd",extractYoutubeId(videoItem.getUrl()));
                ytInit.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                    @Override
                    public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                        Log.e("adfdf","Youtube Thumbnail Error");
                    }

                    @Override
                    public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                        ytInit.release();
                    }

                });

            }

        });

        setupFullscreenButton(holder);

        createFullscreenDialog(holder);

        // The bandwidth meter feeds adaptive track selection, which picks a video track to suit
        // the measured throughput.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);

        // A fresh player is made on each bind and stored on the VideoItem, so releasePlayer can
        // find and release it when the holder is recycled.
        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(activity, trackSelector);
        holder.exoplayer.setUseController(false);
        videoItems.get(position).setPlayer(player);

        holder.exoplayer.setPlayer(videoItems.get(position).getPlayer());
        // Produces DataSource instances through which media data is loaded.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(activity,
                Util.getUserAgent(activity, "exo1"));
        // Produces Extractor instances for parsing the media data.
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // This is the MediaSource representing the media to be played.
        Uri uri=Uri.parse(videoItem.getUrl());
        // The two nulls are the event handler and the listener, so load events are not reported to
        // this adapter.
        ExtractorMediaSource videoSource = new ExtractorMediaSource(uri,
                dataSourceFactory, extractorsFactory, null, null);

        boolean haveResumePosition = windowIndex != -1;
        if (haveResumePosition) {
            holder.exoplayer.getPlayer().seekTo(windowIndex, playbackPosition);
        }
        // Play-when-ready comes from the item, so each row keeps its own autoplay setting across
        // binds.
        videoItems.get(position).getPlayer().setPlayWhenReady(videoItems.get(position).getPlayWhenReady());
        videoItems.get(position).getPlayer().seekTo(videoItems.get(position).getWindowIndex(),videoItems.get(position).getPosition());
        videoItems.get(position).getPlayer().prepare(videoSource,true,false);





        // If a row is already in fullscreen, the player of the row being bound is moved into the
        // dialog just made for it and shown with the shrink icon.
        if (isFullscreen) {
            ((ViewGroup) holder.exoplayer.getParent()).removeView(holder.exoplayer);
            fullscreenDialog.addContentView(holder.exoplayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_fullscreen_skrink));
            fullscreenDialog.show();
        }
        // Tapping the preview image pauses ChapterDetailsActivity's static mediaPlayer, shows its
        // play button and hides its pause button, then opens VideoActivity with the item's URL.
        // The URL comes from the position of this bind, not from the holder's current adapter
        // position.
        holder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ChapterDetailsActivity.mediaPlayer.pause();
                ChapterDetailsActivity.playButton.setVisibility(View.VISIBLE);
                ChapterDetailsActivity.pauseButton.setVisibility(View.GONE);
                Intent intent = new Intent(context, VideoActivity.class);
                intent.putExtra("url", videoItems.get(position).getUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoItems.size();
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // The cast holds because onCreateViewHolder only ever builds ClassInfoViewHolder rows.
        bindViewHolder((ClassInfoViewHolder) viewHolder,i);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup,i);
    }

    /**
     * viewType is ignored, and every row uses layout_rec_video.
     */
    public ClassInfoViewHolder inflateViewHolder(ViewGroup  parent, int viewType) {
        View view=(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_rec_video,parent,false));
        return new ClassInfoViewHolder(view);
    }




    public class ClassInfoViewHolder  extends RecyclerView.ViewHolder {

        @BindView(R.id.exoplayer)
        SimpleExoPlayerView exoplayer;

        @BindView(R.id.ivPlay)
        ImageView ivPlay;

        @BindView(R.id.video_thumbnail_image_view)
        YouTubeThumbnailView video_thumbnail_image_view;

        @BindView(R.id.main_media_frame)
        FrameLayout main_media_frame;
        public ClassInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            // Uses the holder's position at the moment of the tap, so a row that has moved still
            // opens its own URL.
            video_thumbnail_image_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, VideoActivity.class)
                            .putExtra("url",videoItems.get(getAdapterPosition()).getUrl()));
                }
            });

        }
    }
}
