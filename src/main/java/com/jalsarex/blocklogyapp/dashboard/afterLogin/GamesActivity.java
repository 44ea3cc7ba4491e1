/*
 * Hosts a browser game in a WebView with a toolbar back arrow. onCreate builds a progress dialog
 * with a transparent background and enables JavaScript and image loading. It then opens the game
 * page and installs a WebViewClient that shows the dialog when a page starts and dismisses it when
 * the page finishes.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;

public class GamesActivity extends AppCompatActivity {
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.web_container)
    WebView wv1;
    /**
     * Shown and dismissed only by the WebViewClient callbacks, once per page load.
     */
    private AlertDialog loadingDialog;
    /**
     * Full address of the game page opened in onCreate.
     */
    String gameUrl = "https://games.cdn.famobi.com/html5games/s/shapes/v020/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=3862454b-1f7d-43e3-8052-879b20726867&fg_pid=YOUR_PARTNER_ID&fg_beat=779&original_ref=https%3A%2F%2Fhtml5games.com%2FGame%2FShapes%2F3862454b-1f7d-43e3-8052-879b20726867";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games);
        ButterKnife.bind(this);
        setSupportActionBar(tlToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        tvText.setText("Games");

        loadingDialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.progress_dialog, null);
        loadingDialog.setView(view);
        // The transparent window background leaves only the inflated progress layout visible, with
        // no dialog frame.
        loadingDialog
                .getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        wv1.getSettings().setLoadsImagesAutomatically(true);
        // The game page needs JavaScript to run.
        wv1.getSettings().setJavaScriptEnabled(true);
        // Scrollbars are drawn over the content instead of taking padding.
        wv1.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wv1.loadUrl(gameUrl);
        wv1.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialog.dismiss();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingDialog.show();
            }
        });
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
}
