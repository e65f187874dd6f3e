/*
 * Displays a web page in an embedded WebView under the shared app bar. launch packs the title,
 * subtitle and URL into the intent. onCreate then reads them, inflates and binds the layout, fills
 * the app bar, configures the WebView and loads the URL. WebChromeClient progress callbacks drive
 * the progress bar until the page reaches 100.
 */
package com.britelix.studyusa.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;

/**
 * Shows a web page inside the app under an app bar with a title and a subtitle, with a progress
 * bar that hides once the page has loaded.
 */
public class InAppWebViewActivity extends AppCompatActivity {

    /**
     * These extra keys are written by launch and read by readIntent; both must use the same
     * constants or the values arrive as null.
     */
    public static final String EXTRA_PAGE_TITLE = "page_title";
    public static final String EXTRA_PAGE_URL = "url";
    public static final String EXTRA_PAGE_SUBTITLE = "page_subtitle";

    @BindView(R.id.custom_appbarlayout)
    AppBarLayout customAppbarlayout;

    @BindView(R.id.custom_appbar)
    RelativeLayout customAppbar;

    @BindView(R.id.img_up_button)
    ImageView imgUpButton;

    @BindView(R.id.ll_appbar_text_holder)
    LinearLayout llAppbarTextHolder;

    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;

    @BindView(R.id.tv_appbar_subtitle)
    TextView tvAppbarSubtitle;

    @BindView(R.id.ll_main_content_holder)
    LinearLayout llMainContentHolder;

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;

    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;

    /**
     * Set once in readIntent from the launching intent; url is given a scheme there if it lacks
     * one.
     */
    String url, title, subtitle;

    public static void launch(Context context, String title, String subtitle, String url) {
        Intent intent = new Intent(context, InAppWebViewActivity.class);
        intent.putExtra(EXTRA_PAGE_TITLE, title);
        intent.putExtra(EXTRA_PAGE_SUBTITLE, subtitle);
        intent.putExtra(EXTRA_PAGE_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readIntent touches no views, so it can run before setContentView. ButterKnife.bind and
        // setupDefaultAppbar must come after setContentView, because they look views up by id.
        readIntent();
        setContentView(R.layout.activity_in_app_web_view);
        ButterKnife.bind(this);

        // Title, subtitle (hidden when null) and the up button.
        EECHelper.setupDefaultAppbar(this, title, subtitle);
        setupWebView();
        webView.loadUrl(url);
    }

    private void readIntent() {
        title = getIntent().getStringExtra(EXTRA_PAGE_TITLE);
        subtitle = getIntent().getStringExtra(EXTRA_PAGE_SUBTITLE);
        url = getIntent().getStringExtra(EXTRA_PAGE_URL);

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on so that script-driven pages and pages using
        // localStorage work. Pinch zoom is allowed without the on-screen zoom buttons.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // Links and redirects open in this WebView instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and is passed straight to the bar.
                setProgressValue(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    private void setProgressValue(int progress) {
        progressBar.setProgress(progress);
        // The bar stays visible up to 99 and is hidden at 100. For example, 45 shows it and 100
        // hides it; a new navigation that reports low progress shows it again.
        progressBar.setVisibility(progress > 99 ? View.GONE : View.VISIBLE);
    }
}
