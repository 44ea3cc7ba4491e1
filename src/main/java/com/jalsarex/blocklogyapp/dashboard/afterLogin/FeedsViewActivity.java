/*
 * Shows a feed item from the starting intent's extras: heading and sub-heading as plain text, and
 * the description parsed from HTML into a justified text view. Images in the HTML go through
 * getDrawable, which returns a small placeholder at once. ImageLoadTask then downloads the real
 * picture off the main thread, swaps it in and re-sets the description so it lays out again.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.helpers.GradientTextView;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class FeedsViewActivity extends AppCompatActivity implements Html.ImageGetter {
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvDescription)
    JustifiedTextView tvDescription;
    @BindView(R.id.tvHeading)
    GradientTextView tvHeading;
    @BindView(R.id.tvSubHeading)
    JustifiedTextView tvSubHeading;
    String logTag = this.getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feeds_view);
        ButterKnife.bind(this);
        setSupportActionBar(tlToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        tvText.setText("Feeds");
        // Requires the extras heading, sub_heading and desc.
        tvHeading.setText(getIntent().getExtras().getString("heading"));
        tvSubHeading.setText(getIntent().getExtras().getString("sub_heading"));
        // fromHtml calls getDrawable once per img tag during parsing.
        Spannable html = (Spannable) Html.fromHtml(getIntent().getExtras().getString("desc"), FeedsViewActivity.this, null);
        tvDescription.setText(html);
    }

    /**
     * The placeholder is the black logo forced to 10×10 pixels, whatever its own size. A
     * successful download adds level 1 and widens the bounds to the bitmap's size.
     */
    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable d = new LevelListDrawable();
        Drawable empty = getResources().getDrawable(R.drawable.logo_black);
        d.addLevel(0, 0, empty);
        d.setBounds(0, 0, 10, 10);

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
     * Works like the description screen's downloader: params are the URL, then the drawable. A
     * failed or malformed download returns null and leaves the placeholder.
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
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            Bitmap bitmap = (Bitmap) result;

            Log.d(logTag, "onPostExecute drawable " + drawable);
            Log.d(logTag, "onPostExecute bitmap " + bitmap);
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                drawable.addLevel(1, 1, d);
                // Bounds are set before the level switch, so the re-set text measures the image at
                // full size, for example 640×480.
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.setLevel(1);
                // Re-set the text so the view lays out again with the loaded image
                tvDescription.setText(tvDescription.getText());
            }
        }
    }
}
