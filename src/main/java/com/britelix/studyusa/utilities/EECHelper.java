/*
 * Static helpers that screens call directly for connectivity checks, keyboard control, app bar and
 * menu styling, logout, Base64 handling of preference data, opening files and links, view effects,
 * scroll arrows, unit conversion and file deletion. The only shared state is the two constants,
 * blinkMilis and UTF_8. logOut builds on isDataAdapterOn, toastNoInternetMessage and
 * RetrofitHelper. Both arrow setups use showArrowIfMoreBelow. Methods that touch views or show
 * toasts must be called from the UI thread.
 */
package com.britelix.studyusa.utilities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.activities.menuscreens.studyvideoscreens.SVPlaylistActivity;
import com.britelix.studyusa.models.Profile;
import com.britelix.studyusa.models.StudyVideoChannel;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.models.collegesearch.College;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.Charset;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static helpers shared by the screens.
 */
public class EECHelper {

    /**
     * Length of the blink in blinkView; callers wait this long before acting on the tapped view.
     */
    public static final long blinkMilis = 300;

    /**
     * The charset is fixed so that encryptSSB and decryptSSB produce and read the same bytes
     * whatever the device's default charset is.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * getActiveNetworkInfo returns null when there is no network, hence the null check; a network
     * that exists but is still connecting also yields false.
     */
    public static boolean isDataAdapterOn(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void toastNoInternetMessage(Context context) {
        Toast.makeText(context, "Please connect to the internet", Toast.LENGTH_SHORT).show();
    }

    /**
     * When nothing has focus, the decor view supplies the window token, so there is always a token
     * to pass; flags 0 hide the keyboard however it was opened.
     */
    public static void forceHideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Focus comes first because showSoftInput targets the focused view; SHOW_IMPLICIT is only a
     * request, which the system may decline.
     */
    public static void openKeyboardForEditText(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Uses Android's built-in email pattern against the whole string, so leading or trailing
     * spaces make it fail; a null email throws inside matcher.
     */
    public static boolean isValidEmailAddress(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Shows the progress ring holder.
     */
    public static void startIWProgressRing(View progressHolder) {
        progressHolder.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the progress ring holder.
     */
    public static void stopIWProgressRing(View progressHolder) {
        progressHolder.setVisibility(View.GONE);
    }

    /**
     * Fills the activity's included layout_default_appbar: title, subtitle (hidden when null) and
     * the up button, which goes back.
     */
    public static void setupDefaultAppbar(final Activity activity, String title, String subtitle) {
        // These ids are looked up on the activity's current content, so setContentView must
        // already have run; otherwise findViewById returns null and the calls below throw.
        TextView tvTitle = (TextView) activity.findViewById(R.id.tv_appbar_title);
        TextView tvSubtitle = (TextView) activity.findViewById(R.id.tv_appbar_subtitle);
        ImageView imgUpButton = (ImageView) activity.findViewById(R.id.img_up_button);

        tvTitle.setText(title);
        if (subtitle == null) {
            tvSubtitle.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches so a repeated call can bring back a subtitle that
            // an earlier call hid.
            tvSubtitle.setVisibility(View.VISIBLE);
            tvSubtitle.setText(subtitle);
        }
        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the activity's back handling, so the up button behaves like the
                // system back key, including any override.
                activity.onBackPressed();
            }
        });
    }

    /**
     * Tints every menu icon white, to stand out on the dark action bar.
     */
    public static void colorizeMenuIcons(Activity activity, Menu menu) {
        int color = ContextCompat.getColor(activity, R.color.white);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            Drawable icon = menuItem.getIcon();
            if (icon != null) {
                // mutate gives this icon its own state, so the tint does not spread to other
                // places that share the same drawable resource; SRC_IN keeps the icon's shape and
                // replaces its colour.
                icon = icon.mutate();
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                menuItem.setIcon(icon);
            }
        }
    }

    /**
     * Tells the server the user logs out of this device, then erases the stored user and profile
     * and restarts at a fresh HomeActivity.
     */
    public static void logOut(final Activity activity) {
        // When offline, the method returns before any request is sent, so no local data is erased.
        if (!isDataAdapterOn(activity)) {
            toastNoInternetMessage(activity);
            return;
        }
        // The request carries the device token, and RetrofitHelper adds the user's auth header, so
        // the server can tell which user and device are logging out.
        RetrofitHelper.getRetrofitService(activity).logOut(EECFirebaseInstanceIdService.getDeviceToken())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Local user and profile data are erased only after a success status; on
                        // an error status or a network failure the user stays logged in and sees a
                        // toast.
                        if (response.isSuccessful()) {
                            User.eraseCurrentUserData(activity);
                            Profile.eraseCurrentProfileData(activity);
                            Intent intent = new Intent(activity, HomeActivity.class);
                            // CLEAR_TASK with NEW_TASK removes every activity in the task, so back
                            // cannot return to the logged-out user's screens; finish() ends the
                            // calling activity as well.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                            activity.finish();
                        } else {
                            Toast.makeText(activity, "Could not log out. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(activity, "Could not log out. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Base64 of the UTF-8 bytes; used for the SSB preference key and value.
     */
    public static String encryptSSB(String value) {
        // NO_WRAP keeps the output on one line, and decryptSSB must use the same flag. For
        // example, "ab" becomes "YWI=".
        return Base64.encodeToString(value.getBytes(UTF_8), Base64.NO_WRAP);
    }

    /**
     * Reverses encryptSSB; input that is not valid Base64 makes Base64.decode throw
     * IllegalArgumentException.
     */
    public static String decryptSSB(String value) {
        return new String(Base64.decode(value, Base64.NO_WRAP), UTF_8);
    }

    /**
     * Opens the file in an app that views its type, chosen by the file's extension.
     */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        // Takes the text after the last dot. For example, "/docs/Report.PDF" gives "PDF", which is
        // lowercased to "pdf" and looked up as "application/pdf". With no dot, lastIndexOf is -1
        // and the whole path becomes the extension.
        String extension = path.substring(path.lastIndexOf('.') + 1);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        if (mimeType == null) {
            mimeType = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), mimeType);
        // NEW_TASK allows starting from a non-activity context; the grant flag lets the chosen app
        // read the URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing viewer produces a toast instead of an uncaught exception.
            Toast.makeText(context, "No app found to open this file", Toast.LENGTH_SHORT).show();
        }
    }

    public static void openInExternalBrowser(Context context, String url) {
        // The url is parsed as given; NEW_TASK lets a non-activity context start the browser.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A short fade out and back in, lasting blinkMilis.
     */
    public static void blinkView(Context context, View view) {
        // Alpha drops to 0.2 over blinkMilis / 2 = 150 ms. REVERSE with one repeat then fades it
        // back over another 150 ms, so the blink totals 300 ms.
        Animation blink = new AlphaAnimation(1.0f, 0.2f);
        blink.setDuration(blinkMilis / 2);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(1);
        view.startAnimation(blink);
    }

    /**
     * Shows the down arrow while the list has more content below, hides it at the end.
     */
    public static void setupRedArrowForRecyclerView(Context context, final RecyclerView recyclerView, RecyclerView.Adapter adapter, final ImageView imgDownArrow) {
        // The arrow is updated on every scroll, on every layout pass (for example when adapter
        // content arrives after setup), and once immediately.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                showArrowIfMoreBelow(recyclerView, imgDownArrow);
            }
        });
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                showArrowIfMoreBelow(recyclerView, imgDownArrow);
            }
        });
        showArrowIfMoreBelow(recyclerView, imgDownArrow);
    }

    /**
     * Shows the down arrow while the scroll view has more content below, hides it at the end.
     */
    public static void setupRedArrowForScrollView(Context context, final ScrollView scrollView, final ImageView imgDownArrow) {
        // ScrollView gets a tree-level scroll listener; the layout listener covers content that
        // grows or shrinks without scrolling.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                showArrowIfMoreBelow(scrollView, imgDownArrow);
            }
        });
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                showArrowIfMoreBelow(scrollView, imgDownArrow);
            }
        });
        showArrowIfMoreBelow(scrollView, imgDownArrow);
    }

    /**
     * canScrollVertically(1) is true only when there is content further down. At the bottom, or
     * when everything fits, the arrow is GONE.
     */
    private static void showArrowIfMoreBelow(View scrollingView, ImageView imgDownArrow) {
        imgDownArrow.setVisibility(scrollingView.canScrollVertically(1) ? View.VISIBLE : View.GONE);
    }

    public static void hideStatusBar(Activity activity) {
        // Passing FULLSCREEN as both the value and the mask sets only that flag and leaves the
        // other window flags as they are.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel. For example, 16 dp at density 2.75 is 44.0 px, and 10 dp at
        // density 1.5 is 15 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            // Children are deleted first because File.delete removes a directory only when it is
            // empty; for a plain file this loop is skipped.
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Opens the playlists of the college's YouTube channel, titled with the college's name.
     */
    public static void playVideoForCollege(Context context, String youtubeChannel, College college) {
        // A fresh channel is given only a name and a channel id, which are what launchForChannel
        // is handed here; the college's name becomes the playlist screen's title.
        StudyVideoChannel studyVideoChannel = new StudyVideoChannel();
        studyVideoChannel.setName(college.getName());
        studyVideoChannel.setYoutubeChannel(youtubeChannel);
        SVPlaylistActivity.launchForChannel(context, studyVideoChannel);
    }
}
