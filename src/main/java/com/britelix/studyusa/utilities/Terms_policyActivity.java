/*
 * Displays a web page in a WebView, with a title in the app bar and a progress bar shown while the
 * page loads. launch packs the title and URL into Intent extras. onCreate reads those extras,
 * inflates and binds the layout, configures the WebView, loads the URL and wires the up button. A
 * WebChromeClient reports load progress to setValue, which updates the bar and hides it once
 * loading reaches 100. readIntent must run before the title is set, and binding must happen before
 * any view is used.
 */
package com.britelix.studyusa.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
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

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Terms_policyActivity extends AppCompatActivity {

    Context context;

    /**
     * Log tag for the HTML5 setup messages.
     */
    private static final String TAG               = "InAppWebVIew";
    /**
     * Extra keys shared by launch and readIntent; the two sides must use the same strings.
     */
    public static final String EXTRA_PAGE_TITLE   = "page_title";
    public static final String EXTRA_PAGE_URL     = "url";
    public static final String EXTRA_PAGE_SUBTITLE = "page_subtitle";

    @BindView(R.id.rl_icon_holder)
    RelativeLayout rlIconHolder;

    @BindView(R.id.img_up_button)
    ImageView imgUpButton;

    @BindView(R.id.rl_homeText)
    RelativeLayout rlHomeText;

    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;

    @BindView(R.id.ll_main_content_holder)
    LinearLayout llMainContentHolder;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;

    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;

    /**
     * Filled by readIntent; url may be rewritten to carry a scheme.
     */
    String url, title;

    /**
     * This overload starts InAppWebViewActivity instead and also passes a subtitle extra.
     */
    public static void launch(Context context, String title, String subtitle, String url) {
        Intent intent = new Intent(context, InAppWebViewActivity.class);
        intent.putExtra(EXTRA_PAGE_TITLE, title);
        intent.putExtra(EXTRA_PAGE_URL, url);
        intent.putExtra(EXTRA_PAGE_SUBTITLE, subtitle);
        context.startActivity(intent);
    }

    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, Terms_policyActivity.class);
        // NEW_TASK lets callers start the activity from a non-Activity context such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_PAGE_TITLE, title);
        intent.putExtra(EXTRA_PAGE_URL, url);
        context.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home/up closes the screen like the back button and reports the event as not
            // consumed.
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                onBackPressed();
                return false;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readIntent needs only the Intent, so it can run before the layout exists; its title is
        // applied after binding.
        readIntent();
        setContentView(R.layout.activity_terms_policy);
        ButterKnife.bind(this);

        tvAppbarTitle.setText(title);
        setupWebView();
        loadWebPage();
        setClickListener();
    }

    private void setClickListener() {
        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    public void readIntent() {
        title = getIntent().getStringExtra(EXTRA_PAGE_TITLE);
        url = getIntent().getStringExtra(EXTRA_PAGE_URL);

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }


    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // Get the web view settings instance
        WebSettings settings = webView.getSettings();
        // Enable java script in web view
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess( true );
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // Enable HTML5 Support
        if (Build.VERSION.SDK_INT >= 5) {
            // The settings are applied through reflection inside one try block, so the first
            // lookup or invoke that fails is logged and every setting after it is skipped.
            try {
                Log.d(TAG, "Enabling HTML5-Features");
                Method m1 = WebSettings.class.getMethod("setDomStorageEnabled", boolean.class);
                m1.invoke(settings, Boolean.TRUE);

                Method m2 = WebSettings.class.getMethod("setDatabaseEnabled", boolean.class);
                m2.invoke(settings, Boolean.TRUE);

                Method m3 = WebSettings.class.getMethod("setDatabasePath", String.class);
                // Both the database and cache paths point into the app's own data directory, built
                // from the package name.
                m3.invoke(settings, "/data/data/" + getPackageName() + "/databases/");

                Method m4 = WebSettings.class.getMethod("setAppCacheMaxSize", long.class);
                // 1024*1024*8 is 8,388,608 bytes, an 8 MiB cache limit.
                m4.invoke(settings, 1024*1024*8);

                Method m5 = WebSettings.class.getMethod("setAppCachePath", String.class);
                m5.invoke(settings, "/data/data/" + getPackageName() + "/cache/");

                Method m6 = WebSettings.class.getMethod("setAppCacheEnabled", boolean.class);
                m6.invoke(settings, Boolean.TRUE);

                try {
                    WebSettings.class.getMethod("setLightTouchEnabled", boolean.class);
                }catch (SecurityException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }

                Log.d(TAG, "Enabled HTML5-Features");
            }
            catch (NoSuchMethodException e) {
                Log.e(TAG, "Reflection fail", e);
            }
            catch (InvocationTargetException e) {
                Log.e(TAG, "Reflection fail", e);
            }
            catch (IllegalAccessException e) {
                Log.e(TAG, "Reflection fail", e);
            }
        }

        // The plain WebViewClient keeps link navigation inside this WebView, and the chrome client
        // is used only for progress.
        webView.setScrollContainer(false);
        // Force links and redirects to open in the WebView instead of in a browser
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new MyWebViewClient());

    }

    private class MyWebViewClient extends WebChromeClient {

        @Override

        public void onProgressChanged(WebView view, int newProgress) {

            // newProgress runs from 0 to 100 and is passed straight to the progress bar.
            setValue(newProgress);
            super.onProgressChanged(view, newProgress);

        }

    }

    private void loadWebPage() {
        webView.loadUrl(url);
    }

    public void setValue(int progress){

        progressBar.setProgress(progress);

        // Only 100 hides the bar; any lower value makes it visible again, so a new navigation
        // shows it once more.
        if (progress > 99){
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }

    }
}
