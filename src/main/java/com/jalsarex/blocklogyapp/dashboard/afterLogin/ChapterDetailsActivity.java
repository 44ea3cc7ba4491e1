/*
 * Shows one chapter: its name, its HTML description and its video list, loaded by two server
 * requests. It also plays a spoken version of the description, fetched from a text-to-speech
 * endpoint, through a shared MediaPlayer. Every network reply arrives in onSuccess and is routed
 * by request code: 106 for the chapter, 139 for its contents and 132 for the audio file name. The
 * audio name becomes a URL that AudioPrepareTask prepares off the UI thread before it starts
 * playback, and updateSeekBar then polls the position once a second. playState, duration and the
 * static player and buttons are shared by these callbacks, so play, seek and completion all read
 * and reset the same state.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.model.VideoItem;
import com.jalsarex.blocklogyapp.adapter.VideoAdapter;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;
import com.jalsarex.blocklogyapp.helpers.ToastHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.audio.LanguageDialog;
import com.jalsarex.blocklogyapp.helpers.audio.LanguageSelectionListener;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.helpers.video1.model.VideoEntry;
import com.jalsarex.blocklogyapp.helpers.videoplayer.SpaceItemDecoration;
import com.jalsarex.blocklogyapp.helpers.videoplayer.VideoPlayerRecyclerView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements its own player, speech, image and request callbacks, so the activity itself is the
 * listener passed to the player, Html.fromHtml and RequestSender.
 */
public class ChapterDetailsActivity extends AppCompatActivity implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, TextToSpeech.OnInitListener, Html.ImageGetter, View.OnTouchListener, LanguageSelectionListener, RequestCallback {

  @BindView(R.id.tlToolbar)
  Toolbar tlToolbar;
  public static ImageView playButton;
  public static ImageView pauseButton;
  @BindView(R.id.tvTime)
  TextView tvTime;
  @BindView(R.id.tvChapName)
  TextView tvChapName;
  @BindView(R.id.tvDesc)
  TextView tvDesc;
  @BindView(R.id.seekbar)
  SeekBar seekbar;
  @BindView(R.id.chapter)
  LinearLayout llChapter;
  @BindView(R.id.tvMsg)
  TextView tvMsg;
  @BindView(R.id.tvUpdateTime)
  TextView tvUpdateTime;
  @BindView(R.id.rvVideos)
  RecyclerView rvVideos;
  @BindView(R.id.rv)
  VideoPlayerRecyclerView recycler_view;
  @BindView(R.id.tvLName)
  TextView tvLName;
  @BindView(R.id.pbProgress)
  ProgressBar pbProgress;
  @BindView(R.id.pbVideoProgress)
  ProgressBar pbVideoProgress;
  @BindView(R.id.tvReadMore)
  TextView tvReadMore;
  @BindView(R.id.tvVideoMsg)
  TextView tvVideoMsg;
  @BindView(R.id.ivLang)
  ImageView ivLang;

  /**
   * Static and replaceable: prepareAudio swaps in a new instance, and stopPlayback sets the field
   * to null when the screen closes.
   */
  public static MediaPlayer mediaPlayer;
  AudioPrepareTask audioTask;
  /**
   * Length of the prepared audio in milliseconds, set by prepareAudio; the seekbar treats it as
   * 100 percent.
   */
  private int duration;
  ProgressHelper loadingDialog;
  /**
   * 0 means no audio is prepared, so the play button requests new speech; 1 means a prepared
   * player can be resumed. Completion resets it to 0.
   */
  int playState;
  JSONObject chapterData;
  String tag = getClass().getName();
  SharedPreferences prefs;
  SharedPreferences.Editor prefsEditor;

  private boolean autoPlay = true;
  private List<VideoEntry> videoList = new ArrayList<>();

  private final Handler handler = new Handler();

  /**
   * Re-enters updateSeekBar through the handler, forming a once-a-second loop that ends by itself
   * when the player is no longer playing.
   */
  private final Runnable seekbarUpdater = new Runnable() {
    @Override
    public void run() {
      updateSeekBar();
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chapter_details);
    ButterKnife.bind(this);

    setSupportActionBar(tlToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
    // The "position" extra is used only as a display label here and as the title passed to the
    // read-more screen.
    tvLName.setText(getIntent().getExtras().getString("position"));
    // Both requests go out together, and their replies return to onSuccess with codes 106 and 139.
    loadChapter();
    loadContents();

    mediaPlayer = new MediaPlayer();
    playState = 0;
    seekbar.setOnTouchListener(this);
    loadingDialog = new ProgressHelper(this);
    prefs = getSharedPreferences("jalsarex", MODE_PRIVATE);
    prefsEditor = prefs.edit();
    playButton = findViewById(R.id.ivPlay);
    pauseButton = findViewById(R.id.ivPause);
    // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
  }

  private void pausePlayback() {
    if (mediaPlayer != null) {
      mediaPlayer.pause();
      playButton.setVisibility(View.VISIBLE);
      pauseButton.setVisibility(View.GONE);
    }
  }

  private void startPlayback() {
    if (mediaPlayer != null) {
      mediaPlayer.start();
      // Starts the polling loop; pausing needs no cancel because updateSeekBar stops re-posting
      // once isPlaying is false.
      updateSeekBar();
      playButton.setVisibility(View.GONE);
      pauseButton.setVisibility(View.VISIBLE);
    }
  }

  private void stopPlayback() {
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
      // Nulling the field turns a later call, such as onDestroy after onBackPressed, into a no-op.
      mediaPlayer = null;
    }
  }

  private void updateSeekBar() {
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      // Converts the position to a percentage: 30,000 ms into a 120,000 ms track gives 0.25 × 100
      // = 25.
      seekbar.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / duration) * 100));
      displayTime(mediaPlayer.getCurrentPosition(), tvUpdateTime);
      handler.postDelayed(seekbarUpdater, 1000);
    }
  }


  /**
   * Runs the blocking prepare off the UI thread. The loading dialog is shown in onPreExecute and
   * hidden again in onAudioPrepared.
   */
  class AudioPrepareTask extends AsyncTask<String, Void, Boolean> {

    @Override
    protected Boolean doInBackground(String... strings) {
      return prepareAudio(strings);
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      loadingDialog.showProgress();
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
      onAudioPrepared(aBoolean);
    }

    /**
     * urls[0] is the full audio URL. Returns false, after printing the stack trace, when any of
     * the caught exceptions is thrown during setup.
     */
    protected Boolean prepareAudio(String... urls) {
      boolean success;
      try {
        if (mediaPlayer.isPlaying()) {
          mediaPlayer.stop();
        }
        // Always replaces the shared player, and releases the one it replaces. The listeners must
        // be attached to the new instance, or buffering, completion and info events are lost.
        MediaPlayer previous = mediaPlayer;
        mediaPlayer = new MediaPlayer();
        previous.release();
        mediaPlayer.setOnBufferingUpdateListener(ChapterDetailsActivity.this);
        mediaPlayer.setOnCompletionListener(ChapterDetailsActivity.this);
        mediaPlayer.setOnInfoListener(ChapterDetailsActivity.this);
        mediaPlayer.setDataSource(urls[0]);
        // prepare blocks until the stream is ready, which is why this runs in doInBackground;
        // getDuration is read only after it.
        mediaPlayer.prepare();
        duration = mediaPlayer.getDuration();
        success = true;
      } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
        success = false;
        e.printStackTrace();
      }
      return success;
    }

    /**
     * Runs on the UI thread once preparation ends. It shows the total length and records whether a
     * later play tap may resume instead of fetching again.
     */
    protected void onAudioPrepared(Boolean success) {
      super.onPostExecute(success);
      loadingDialog.hideProgress();
      displayTime(duration, tvTime);
      playState = success ? 1 : 0;
      startPlayback();
    }
  }

  @Override
  public void onBufferingUpdate(MediaPlayer mp, int percent) {
    // percent is how much of the stream has buffered, drawn as the seekbar's secondary bar.
    seekbar.setSecondaryProgress(percent);
    System.out.println(percent);
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    // Clears both times and resets playState, so the next play tap requests speech again rather
    // than restarting this player.
    seekbar.setProgress(0);
    playButton.setVisibility(View.VISIBLE);
    pauseButton.setVisibility(View.GONE);
    tvTime.setText("");
    tvUpdateTime.setText("");
    playState = 0;
  }

  /**
   * Formats milliseconds as HH:MM:SS from one hour up, else as MM:SS. For 3,725,000 ms: 1 h, 62 −
   * 60 = 2 min, 3,725 − 3,720 = 5 s, giving 01:02:05. For 125,000 ms the hour count is 0, giving
   * 02:05.
   */
  public void displayTime(int duration, TextView target) {
    String hms = (String.valueOf(TimeUnit.MILLISECONDS.toHours(duration)).equals("0")) ? "" :String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(duration),
        TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
        TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
    hms = (hms.equals("")) ? String.format("%02d:%02d",
        TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
        TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))) : hms;
    target.setText(hms);
  }

  /**
   * One callback serves every request this screen sends; requestCode picks the branch, and any
   * other code does nothing.
   */
  @Override
  public void onSuccess(String data, int requestCode) {
    Log.d("videosfjghfdgdfg", data);
    if (requestCode == 106) {
      pbProgress.setVisibility(View.GONE);
      pbVideoProgress.setVisibility(View.GONE);
      try {
        JSONObject object = new JSONObject(data);
        // status is compared ignoring case, so "true" and "TRUE" both count; any other value shows
        // the no-data message in place of the chapter.
        if (object.getString("status").equalsIgnoreCase("true")) {
          chapterData = new JSONObject(data).getJSONObject("data");
          llChapter.setVisibility(View.VISIBLE);
          tvMsg.setVisibility(View.GONE);
          tvVideoMsg.setVisibility(View.GONE);
          tvChapName.setText(chapterData.getString("name"));
          // This activity is passed as the image getter, so inline images in the description load
          // later through getDrawable.
          final Spanned html = Html.fromHtml(chapterData.getString("description"), this, null);
          tvDesc.setText(html);
          tvReadMore.setVisibility(View.VISIBLE);
          ArrayList<VideoItem> videoArray = new ArrayList<>();
          JSONArray videosArray = chapterData.getJSONArray("video");
          Log.d("videosfjghfdgdfg", videosArray.toString());
          // Each video becomes a VideoItem tagged with the chapter's id. An empty array shows the
          // no-videos message in place of the list.
          if (videosArray != null && videosArray.length() > 0) {
            for (int i = 0; i < videosArray.length(); i++) {
              JSONObject video = videosArray.getJSONObject(i);
              VideoItem item = new VideoItem();
              item.setChapterId(chapterData.getString("chapter_id"));
              item.setVideoId(video.getString("video_id"));
              item.setName(video.getString("name"));
              videoArray.add(item);
            }
            LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false);
            rvVideos.setLayoutManager(llm);
            // 20 is the spacing passed to the decoration between the horizontal cards.
            SpaceItemDecoration decoration = new SpaceItemDecoration(20);
            rvVideos.addItemDecoration(decoration);
            VideoAdapter adapter = new VideoAdapter(this, videoArray);
            rvVideos.setAdapter(adapter);
            rvVideos.setVisibility(View.VISIBLE);
            tvVideoMsg.setVisibility(View.GONE);
          }
          else{
            rvVideos.setVisibility(View.GONE);
            tvVideoMsg.setVisibility(View.VISIBLE);
          }
        } else {
          llChapter.setVisibility(View.GONE);
          tvMsg.setVisibility(View.VISIBLE);
          tvMsg.setText("No Data Available");
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    // The contents reply fills the same list as the chapter reply but reads chapter_id from its
    // top level. Whichever of the two replies arrives last sets the adapter that is shown.
    if (requestCode == 139) {
      pbProgress.setVisibility(View.GONE);
      pbVideoProgress.setVisibility(View.GONE);
      try {
        JSONObject object = new JSONObject(data);
        ArrayList<VideoItem> videoArray = new ArrayList<>();
        JSONArray videosArray = object.getJSONArray("video");
        Log.d("videosfjghfdgdfg", videosArray.toString());
        if (videosArray != null && videosArray.length() > 0) {
          for (int i = 0; i < videosArray.length(); i++) {
            JSONObject video = videosArray.getJSONObject(i);
            VideoItem item = new VideoItem();
            item.setChapterId(object.getString("chapter_id"));
            item.setVideoId(video.getString("video_id"));
            item.setName(video.getString("name"));
            videoArray.add(item);
          }
          LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
              false);
          rvVideos.setLayoutManager(llm);
          SpaceItemDecoration decoration = new SpaceItemDecoration(20);
          rvVideos.addItemDecoration(decoration);
          VideoAdapter adapter = new VideoAdapter(this, videoArray);
          rvVideos.setAdapter(adapter);
          rvVideos.setVisibility(View.VISIBLE);
          tvVideoMsg.setVisibility(View.GONE);
        }
        else{
          rvVideos.setVisibility(View.GONE);
          tvVideoMsg.setVisibility(View.VISIBLE);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    if (requestCode == 132) {
      try {
        audioTask = new AudioPrepareTask();
        // The reply is the audio name with one character on each side, such as the quotes around a
        // JSON string. These are cut off, and the name is placed between the bucket prefix and
        // ".mp3", so a quoted abc yields a URL ending in abc.mp3.
        audioTask.execute(new String[]{getResources().getString(R.string.BUCKET) + data.substring(1, data.length() - 1) + ".mp3"});
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onFailure(int requestCode) {

  }

  @Override
  public void onInit(int status) {

  }

  /**
   * pos indexes the parallel voice and locale string arrays, so both need an entry at that index.
   * The plain text of the description is sent, and the reply comes back with code 132.
   */
  void requestSpeech(int pos) {
    // Nothing to speak until the chapter has loaded.
    if (chapterData == null) return;
    AlertDialog dialog = new ProgressHelper(this).showProgress();
    JSONObject object = new JSONObject();
    try {
      Log.d("fghfghfgh", getResources().getStringArray(R.array.voice)[pos]);
      Log.d("fghfghfgh", String.valueOf(getResources().getStringArray(R.array.locale)));
      object.put("text", Html.fromHtml(chapterData.getString("description")).toString());
      object.put("voice", getResources().getStringArray(R.array.voice)[pos]);
      object.put("LanguageCode", getResources().getStringArray(R.array.locale)[pos]);
      String body = object.toString();
      RequestSender sender = new RequestSender(this);
      sender.sendRequest(Request.Method.POST, "https://tts.example/Dev", body, this, dialog, this, 132);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onLanguageSelected(int pos) {
    requestSpeech(pos);
  }

  /**
   * Html.fromHtml calls this for each image tag. It returns a placeholder sized to the logo at
   * once, and ImageLoadTask later adds the downloaded bitmap to it as level 1.
   */
  @Override
  public Drawable getDrawable(String source) {
    LevelListDrawable d = new LevelListDrawable();
    Drawable empty = getResources().getDrawable(R.drawable.logo_black);
    d.addLevel(0, 0, empty);
    d.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());
    new ImageLoadTask().execute(source, d);
    return d;
  }

  /**
   * params[0] is the image URL and params[1] is the placeholder to fill. A failed download leaves
   * the placeholder showing.
   */
  class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {

    private LevelListDrawable mDrawable;

    @Override
    protected Bitmap doInBackground(Object... params) {
      String source = (String) params[0];
      mDrawable = (LevelListDrawable) params[1];
      try {
        InputStream is = new URL(source).openStream();
        return BitmapFactory.decodeStream(is);
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      } catch (MalformedURLException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
      return null;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
      if (bitmap != null) {
        BitmapDrawable d = new BitmapDrawable(bitmap);
        mDrawable.addLevel(1, 1, d);
        mDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        mDrawable.setLevel(1);
        // Setting the same text again makes the TextView lay out anew with the image's new bounds.
        tvDesc.setText(tvDesc.getText());
      }
    }
  }

  /**
   * Uses the superclass back handling, so this class's onBackPressed does not run; the player is
   * released in onDestroy instead.
   */
  @Override
  public boolean onSupportNavigateUp() {
    super.onBackPressed();
    return super.onSupportNavigateUp();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    stopPlayback();
  }

  @OnClick(R.id.ivPlay)
  void onPlay() {
    // With nothing prepared, tapping play fetches speech in the first voice and locale; otherwise
    // it resumes the existing player.
    if (playState == 0) {
      requestSpeech(0);
    } else if (mediaPlayer != null) {
      startPlayback();
    }
  }

  /**
   * Reads chapterData, which the 106 reply sets, and passes the raw HTML description on to the
   * full-text screen.
   */
  @OnClick(R.id.tvReadMore)
  void onClick() {
    try {
      Intent i = new Intent(ChapterDetailsActivity.this, DescriptionViewActivity.class);
      i.putExtra("chap_name", chapterData.getString("name"));
      i.putExtra("title", getIntent().getExtras().getString("position"));
      i.putExtra("desc", chapterData.getString("description"));
      startActivity(i);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @OnClick(R.id.ivPause)
  void onpause() {
    pausePlayback();
  }

  @OnClick(R.id.ivLang)
  void onLang() {
    new LanguageDialog(this, this).show();
  }


  /**
   * Fetches the chapter by the chapter_id extra. When offline, it shows a message in place of the
   * chapter.
   */
  void loadChapter() {
    pbProgress.setVisibility(View.VISIBLE);
    pbVideoProgress.setVisibility(View.VISIBLE);
    NetworkUtils networkUtils = new NetworkUtils();
    if (networkUtils.isConnected(getApplicationContext())) {
      tvMsg.setVisibility(View.GONE);
      RequestSender sender = new RequestSender(this);
      sender.sendRequest(Request.Method.GET, "https://app.example/api/v1/chapter/" +
              getIntent().getExtras().getString("chapter_id"), null, this, null, this
          , 106);
    } else {
      pbProgress.setVisibility(View.GONE);
      llChapter.setVisibility(View.GONE);
      tvMsg.setVisibility(View.VISIBLE);
      tvMsg.setText("Please check your internet connection");
    }
  }

  /**
   * Asks for the chapter's contents by course, level and chapter id. When offline, only a toast is
   * shown.
   */
  void loadContents() {
    NetworkUtils networkUtils = new NetworkUtils();
    if (networkUtils.isConnected(getApplicationContext())) {
      AlertDialog dialog = new ProgressHelper(this).showProgress();
      JSONObject object = new JSONObject();
      try {
        object.put("course_id", getIntent().getExtras().getString("course_id"));
        object.put("level_id", getIntent().getExtras().getString("level_id"));
        object.put("chapter_id", getIntent().getExtras().getString("chapter_id"));
        String body = object.toString();
        Log.d(tag, body);
        RequestSender sender = new RequestSender(this);
          sender.sendRequest(Request.Method.POST, "https://app.example/api/v1/contents", body
            , this, dialog, this, 139);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else {
      new ToastHelper(this).showToast("Please check your internet connection");
    }
  }

  @Override
  protected void onDestroy() {
    // The video list view is released before the audio player, and both before the superclass
    // teardown.
    if (recycler_view != null) {
      recycler_view.release();
    }
    stopPlayback();
    super.onDestroy();
  }

  @Override
  public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
    // Buffering start and end toggle the same loading dialog that is used during preparation, and
    // every info code is reported as handled.
    switch (what) {
      case MediaPlayer.MEDIA_INFO_BUFFERING_START:
        loadingDialog.showProgress();
        return true;

      case MediaPlayer.MEDIA_INFO_BUFFERING_END:
        loadingDialog.hideProgress();
        return true;
    }
    return true;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    if (mediaPlayer.isPlaying()) {
      SeekBar sb = (SeekBar) view;
      // The division is done first in integers: a 125,000 ms track gives 1,250 ms per step, so
      // progress 40 seeks to 50,000 ms. Returning false lets the seekbar still process the touch.
      int playPosition = (duration / 100) * sb.getProgress();
      mediaPlayer.seekTo(playPosition);
    } else {
      SeekBar sb = (SeekBar) view;
      int playPosition = (duration / 100) * sb.getProgress();
      mediaPlayer.seekTo(playPosition);
    }
    return false;
  }
}
