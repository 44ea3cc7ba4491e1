/*
 * Shows a chapter's title and its HTML description, both taken from the starting intent. The
 * description appears twice: as styled text and in a zoomable WebView, and the window is marked
 * secure. Parsing the HTML calls getDrawable once per image. Each call returns a placeholder at
 * once and starts an ImageLoadTask, which downloads the picture off the main thread, swaps it in,
 * and then re-sets the text.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spannable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class DescriptionViewActivity extends AppCompatActivity implements Html.ImageGetter {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tvPay)
    TextView tvDesc;
    @BindView(R.id.tvChapName)
    TextView tvChapName;
    String logTag = this.getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description_view);
        ButterKnife.bind(this);
        // The starting intent must carry extras with chap_name and desc; getExtras returns null
        // when there are none, and these calls then fail.
        tvChapName.setText(getIntent().getExtras().getString("chap_name"));
        // Html.fromHtml calls getDrawable for every img tag while it parses.
        Spannable html = (Spannable) Html.fromHtml(getIntent().getExtras().getString("desc"), DescriptionViewActivity.this, null);
        tvDesc.setText(html);
        // The same HTML is also rendered in the WebView, with zoom enabled and a default font size
        // of 16.
        webview.loadDataWithBaseURL("", getIntent().getExtras().getString("desc"), "text/html", "UTF-8", "");
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(true);
        webview.getSettings().setDefaultFontSize(16);
        // Returning true consumes the long press, so the WebView starts no text selection or
        // context menu.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Block screenshots and screen recording of the content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            DescriptionViewActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

    }

    /**
     * Returns a LevelListDrawable whose level 0 is the launcher-background placeholder at its
     * intrinsic size. ImageLoadTask later adds the download as level 1 and switches to it. The
     * drawable must be returned at once because the parser calls this synchronously.
     */
    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable d = new LevelListDrawable();
        Drawable empty = getResources().getDrawable(R.drawable.ic_launcher_background);
        d.addLevel(0, 0, empty);
        d.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());

        new ImageLoadTask().execute(source, d);

        return d;
    }

    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Downloads one image for getDrawable. params hold the source URL, then the LevelListDrawable
     * to update. doInBackground runs off the main thread, and onPostExecute runs on it, where the
     * drawable is changed.
     */
    class ImageLoadTask extends AsyncTask {
        private LevelListDrawable drawable;

        @Override
        protected Bitmap doInBackground(Object[] params) {
            String source = (String) params[0];
            drawable = (LevelListDrawable) params[1];

            Log.d(logTag, "doInBackground " + source);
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
            // Any failure gives null, so the placeholder stays.
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            Bitmap bitmap = (Bitmap) result;

            Log.d(logTag, "onPostExecute drawable " + drawable);
            Log.d(logTag, "onPostExecute bitmap " + bitmap);
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                // Level 1 holds the bitmap. The bounds grow to the bitmap's pixel size, for
                // example 300×200, before the level switch, so the re-set text reserves that
                // space.
                drawable.addLevel(1, 1, d);
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.setLevel(1);
                // Re-set the text so the view lays out again with the loaded image
                tvDesc.setText(tvDesc.getText());
            }
        }
    }
}
