/*
 * Hosts the app's home screen: a single-page pager showing one shared main fragment, a top bar
 * whose buttons depend on login state, and a navigation drawer whose header shows the signed-in
 * user's photo, name, email and id or a login link. onCreate binds views, wires listeners and
 * builds the pager, then starts an asynchronous profile fetch and fills the header from the
 * locally stored user. When the fetch succeeds it stores the profile and either refreshes the
 * drawer or forces mobile verification. onResume repeats the header refresh so that returning from
 * login or profile screens updates the bar and drawer.
 */
package com.britelix.studyusa.activities.homescreens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.menuscreens.profile.ProfileActivity;
import com.britelix.studyusa.activities.menuscreens.profile.SettingsActivity;
import com.britelix.studyusa.activities.otpscreens.OTPActivity;
import com.britelix.studyusa.activities.qualificationwizard.QualificationActivity;
import com.britelix.studyusa.activities.startupscreens.SignupActivity;
import com.britelix.studyusa.activities.startupscreens.SocialLoginActivity;
import com.britelix.studyusa.activities.studycanada.AskForLoginActivity;
import com.britelix.studyusa.activities.studycanada.ContactUsActivity;
import com.britelix.studyusa.activities.studycanada.MyOrdersActivity;
import com.britelix.studyusa.activities.sudocuments.DocumentUploaderActivity;
import com.britelix.studyusa.models.Profile;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.utilities.CircleTransformation;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as a nested-scroll listener, but the shown code never sets the flag it reads to true.
 */
public class HomeActivity extends AppCompatActivity implements NestedScrollView.OnScrollChangeListener {
    /**
     * Public key and value for choosing a landing tab in a launch intent; nothing in this class
     * reads them.
     */
    public static final String EXTRA_LANDING_TAB = "extraLandingTab";
    public static final String TAB_ANNOUNCEMENT = "Announcement";
    private static final String TAG = "HomeActivity";
    public static boolean imageupdate = false;
    @BindView(R.id.rl_icon_holder)
    RelativeLayout rlIconHolder;
    @BindView(R.id.rl_homeText)
    RelativeLayout rlHomeText;
    @BindView(R.id.rl_notification)
    RelativeLayout rlNotification;
    @BindView(R.id.img_user_thumb)
    ImageView imgUserThumb;
    @BindView(R.id.img_notification)
    ImageView imgNotification;
    @BindView(R.id.tv_notification_login)
    TextView tvNotificationLogin;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Adapter with a single page that hands back the shared mainFragment instance.
     */
    ViewPagerAdapter pagerAdapter;
    /**
     * Created once in setupAdapter and kept here so updateHeader can call it directly instead of
     * looking it up through the fragment manager.
     */
    MainFragment mainFragment;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    LinearLayout l_MenuListHolder;
    LinearLayout l_Profile, l_MyDocuments, l_StudentId,
            l_myOrders, l_ContactUs, lNavHeaderMain, lSetting;
    ImageView imgProfile;
    TextView tvLogin, tvProfileName, tvProfileEmail, tvStaticStudentId, tvStudentId;
    View navHeaderView;
    /**
     * Read by onScrollChange to decide whether to show or hide the action bar; it starts false.
     */
    private boolean hideToolBar = false;
    /**
     * Last profile returned by the server, set only in a successful updateProfile response.
     */
    Profile profile;

    /**
     * CLEAR_TOP with SINGLE_TOP finishes activities above an existing HomeActivity and reuses that
     * instance. NEW_TASK lets a non-activity context such as a service or receiver start it.
     */
    public static void launchAtTopAndRemoveBackStack(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    /**
     * The order matters: views must be bound and the header inflated before the listeners and
     * refresh methods touch them, and setupAdapter must create mainFragment before updateHeader
     * checks it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // The drawer header is inflated in code, so every header view below is looked up in
        // navHeaderView rather than bound by ButterKnife.
        navHeaderView = navigationView.inflateHeaderView(R.layout.nav_header_main);
        imgProfile = (ImageView) navHeaderView.findViewById(R.id.img_profile);
        tvLogin = (TextView) navHeaderView.findViewById(R.id.tv_login);
        // Unlike the header views, this holder is looked up in the activity's own layout.
        l_MenuListHolder = (LinearLayout) findViewById(R.id.l_menu_list_holder);
        tvProfileName = (TextView) navHeaderView.findViewById(R.id.tv_name_profile);
        tvProfileEmail = (TextView) navHeaderView.findViewById(R.id.tv_email_profile);
        tvStaticStudentId = (TextView) navHeaderView.findViewById(R.id.tv_static_studentid);
        tvStudentId = (TextView) navHeaderView.findViewById(R.id.tv_studentid);
        l_Profile = (LinearLayout) navHeaderView.findViewById(R.id.l_menu_profile);
        l_MyDocuments = (LinearLayout) navHeaderView.findViewById(R.id.l_menu_myDocuments);
        l_myOrders = (LinearLayout) navHeaderView.findViewById(R.id.l_menu_myOrders);
        l_ContactUs = (LinearLayout) navHeaderView.findViewById(R.id.l_menu_contactUs);
        l_StudentId = (LinearLayout) navHeaderView.findViewById(R.id.ll_studentId);
        lNavHeaderMain = (LinearLayout) navHeaderView.findViewById(R.id.l_nav_header_main);
        lSetting = (LinearLayout) navHeaderView.findViewById(R.id.l_menu_Settings);
        refreshTopButton();
        setClickListeners();
        this.setupAdapter();
        // The request is asynchronous, so updateHeader below first fills the drawer from the
        // stored user, and the drawer is filled again when the server replies.
        updateProfile();
        updateHeader();
    }

    /**
     * Logged-in users see the notification bell; everyone else sees a login text in its place.
     * Each click listener checks login again, so a stale state still cannot open notifications for
     * a logged-out user.
     */
    private void refreshTopButton() {
        if (User.isLoggedIn(this)) {
            tvNotificationLogin.setVisibility(View.GONE);
            imgNotification.setVisibility(View.VISIBLE);

        } else if (!User.isLoggedIn(this)) {
            tvNotificationLogin.setVisibility(View.VISIBLE);
            imgNotification.setVisibility(View.GONE);

        }
    }

    /**
     * Icons are recoloured after inflation so that they match the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.notification_menu, menu);
        EECHelper.colorizeMenuIcons(this, menu);
        return true;
    }

    /**
     * The notification item returns false after opening announcements; the home arrow delegates to
     * onBackPressed, so it follows the same pager-first rule.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_notification:
                NotificationActivity.launchForAnnouncement(this);
                break;
            // this takes the user 'back', as if they pressed the left-facing triangle icon on the main android toolbar.
            case android.R.id.home:
                this.onBackPressed();
                return false;

            default:
                return super.onOptionsItemSelected(item);
        }
        return false;
    }

    /**
     * Each drawer item closes the drawer after acting. Profile, documents, orders and settings
     * need a login and otherwise show the login prompt, while contact-us and the login link open
     * for anyone.
     */
    private void setClickListeners() {
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, SocialLoginActivity.class);
                startActivity(intent);
                drawer.closeDrawer(Gravity.START);
            }
        });
        l_Profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (User.isLoggedIn(HomeActivity.this)) {
                    ProfileActivity.launch(HomeActivity.this);
                } else {
                    User.promptToLogin(HomeActivity.this);
                }
                drawer.closeDrawer(Gravity.START);
            }
        });
        l_MyDocuments.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (User.isLoggedIn(HomeActivity.this)) {
                    // A null application group with user-documents mode asks the uploader for the
                    // user's own documents rather than those of one application.
                    DocumentUploaderActivity.launchForApplicationGroup(HomeActivity.this, null, DocumentUploaderActivity.MODE_USER_DOCUMENTS);
                } else {
                    User.promptToLogin(HomeActivity.this);
                }
                drawer.closeDrawer(Gravity.START);
            }
        });
        l_myOrders.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (User.isLoggedIn(HomeActivity.this)) {
                    Intent intent = new Intent(HomeActivity.this, MyOrdersActivity.class);
                    startActivity(intent);
                } else {
                    User.promptToLogin(HomeActivity.this);
                }
                drawer.closeDrawer(Gravity.START);
            }
        });

        l_ContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactUsActivity.launch(HomeActivity.this);
                drawer.closeDrawer(Gravity.START);
            }
        });

        lSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.isLoggedIn(HomeActivity.this)) {
                    SettingsActivity.launch(HomeActivity.this);
                } else {
                    User.promptToLogin(HomeActivity.this);
                }
                drawer.closeDrawer(Gravity.START);
            }
        });


        imgNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.isLoggedIn(HomeActivity.this)) {
                    NotificationActivity.launchForAnnouncement(HomeActivity.this);
                } else {
                    User.promptToLogin(HomeActivity.this);
                }
            }
        });
        // Unlike tvLogin, this top-bar login link does not close the drawer, because it is not
        // inside the drawer.
        tvNotificationLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent=new Intent(HomeActivity.this,SocialLoginActivity.class);
               startActivity(intent);
            }
        });
    }


    /**
     * Public entry points that other components can call to open login or signup; they close the
     * drawer just as the drawer items do.
     */
    public void onLoginClicked() {
        startActivity(new Intent(HomeActivity.this, SocialLoginActivity.class));
        drawer.closeDrawer(Gravity.START);
    }

    public void onSignupClicked() {
        startActivity(new Intent(HomeActivity.this, SignupActivity.class));
        drawer.closeDrawer(Gravity.START);
    }

    // this is for drawer update
    private void updateDrawerDetails() {
        // Logged-in users get a circle-cropped photo, with a stock icon while loading or on error,
        // plus name, email and id; guests get only the login link. Either way the app bar icon is
        // refreshed at the end, so the two stay in step.
        if (User.isLoggedIn(this)) {
            imgProfile.setVisibility(View.VISIBLE);
            tvProfileName.setVisibility(View.VISIBLE);
            tvProfileEmail.setVisibility(View.VISIBLE);
            Picasso.with(HomeActivity.this).load(User.getCurrentUser(this).getProfileImageUrl())
                    .error(R.drawable.sc_empty_profile_image_icon)
                    .placeholder(R.drawable.sc_empty_profile_image_icon)
                    .transform(new CircleTransformation())
                    .into(imgProfile);
            tvProfileName.setText(User.getCurrentUser(this).getName());
            tvProfileEmail.setText(User.getCurrentUser(this).getEmail());
            tvStaticStudentId.setVisibility(View.VISIBLE);
            tvStudentId.setVisibility(View.VISIBLE);
            // Concatenating the id into a String matters: setText with a bare int would treat it
            // as a string resource id.
            tvStudentId.setText(User.getCurrentUser(this).getId() + "");
            tvLogin.setVisibility(View.GONE);
            // Tapping anywhere on the header opens the profile. This listener is only attached in
            // the logged-in branch.
            lNavHeaderMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProfileActivity.launch(HomeActivity.this);
                    drawer.closeDrawer(Gravity.START);
                }
            });
        } else {
            imgProfile.setVisibility(View.GONE);
            tvProfileName.setVisibility(View.GONE);
            tvProfileEmail.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            tvStaticStudentId.setVisibility(View.GONE);
            tvStudentId.setVisibility(View.GONE);
        }
        this.refreshAppbarIcons();
    }

    /**
     * Runs only when logged in. A successful reply is saved as the current profile; an unverified
     * mobile number sends the user to forced OTP verification instead of refreshing the drawer.
     * Error responses and network failures change nothing on screen.
     */
    private void updateProfile() {
        if (User.isLoggedIn(this)) {
            RetrofitHelper.getRetrofitService(this).getProfile().enqueue(new Callback<Profile>() {
                @Override
                public void onResponse(Call<Profile> call, Response<Profile> response) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, response.body().toString());
                        profile = response.body();
                        profile.saveAsCurrentProfile(HomeActivity.this);
                        // For example, a reply whose user has no verified number skips
                        // updateDrawerDetails, so the header keeps what updateHeader showed from
                        // the stored user.
                        if (profile.getUser().isMobileNumberVerified()) {
                            updateDrawerDetails();
                        } else {
                            OTPActivity.launchForMobileVerificationForForceLogin(HomeActivity.this);
                        }

                    }
                }

                @Override
                public void onFailure(Call<Profile> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }

    }

    /**
     * Must run before updateHeader, since updateHeader skips the fragment refresh while
     * mainFragment is still null.
     */
    private void setupAdapter() {

        mainFragment = new MainFragment();
        // this configuration is done for avoiding destroying main fragment
        viewPager.setOffscreenPageLimit(4);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        setTabIcons();
    }

    /**
     * Both branches unlock the drawer and make the thumbnail and its holder open it. Only the icon
     * differs: a menu icon for guests, the user's circular photo once logged in.
     */
    private void refreshAppbarIcons() {
        // Update left top icon
        if (!User.isLoggedIn(this)) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            // The colour filter is cleared so a tint left from earlier use does not recolour the
            // menu icon.
            imgUserThumb.setImageDrawable(getResources().getDrawable(R.drawable.sc_menu_icon));
            imgUserThumb.clearColorFilter();
            imgUserThumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawer.openDrawer(Gravity.START);
                }
            });
            rlIconHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawer.openDrawer(Gravity.START);
                }
            });

        } else {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            Picasso.with(this).load(User.getCurrentUser(this).getProfileImageUrl())
                    .error(R.drawable.sc_empty_profile_image_icon).placeholder(R.drawable.sc_empty_profile_image_icon)
                    .transform(new CircleTransformation())
                    .into(imgUserThumb);
            imgUserThumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawer.openDrawer(Gravity.START);
                }
            });

            rlIconHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawer.openDrawer(Gravity.START);
                }
            });
        }
    }


    /**
     * Attaches a page-change listener whose callbacks are all empty, so page changes currently
     * trigger nothing.
     */
    private void setTabIcons() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Refreshing here picks up login, logout or profile edits made on screens opened from this
     * one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        updateHeader();
    }

    /**
     * Refreshes the fragment's create-account tile and the top button, then the drawer. Both
     * refreshes sit behind null checks, so calling this before setup finishes does nothing instead
     * of crashing.
     */
    private void updateHeader() {
        if (mainFragment != null) {
            mainFragment.refreshCreateAccountTile();
            refreshTopButton();
        }
        if (navigationView != null) {
            updateDrawerDetails();
        }
    }

    /**
     * Called on every scroll event; it only applies the current hideToolBar value, and the scroll
     * offsets are ignored.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (hideToolBar) {
            getSupportActionBar().hide();
        } else {
            getSupportActionBar().show();
        }
    }

    /**
     * Back first returns the pager to page 0 and only leaves the activity from there.
     */
    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Branches on the exact button label and on two flags: whether an anonymous user is stored and
     * whether someone is logged in. Any label other than the resume text starts a new application.
     * A null label throws.
     */
    public void onStartApplicationClicked(String currentButtonState) {
        // Resuming: with no anonymous user and no login, the user is asked to log in; a logged-in
        // user without a verified number goes to OTP first; an anonymous user who is not logged in
        // resumes directly.
        if (currentButtonState.equals("Resume Application Process")) {
            if (User.isAnonymousUserAvailable(this) && User.isLoggedIn(this)) {
                if (User.getCurrentUser(this).isMobileNumberVerified()) {
                    QualificationActivity.launchToResumeApplicationGroup(HomeActivity.this);
                } else {
                    OTPActivity.launchForMobileVerification(this);
                }
            } else if (User.isAnonymousUserAvailable(this) && !User.isLoggedIn(this)) {
                QualificationActivity.launchToResumeApplicationGroup(HomeActivity.this);
            } else if (!User.isAnonymousUserAvailable(this) && !User.isLoggedIn(this)) {
                startActivity(new Intent(HomeActivity.this, AskForLoginActivity.class));
            } else if (!User.isAnonymousUserAvailable(this) && User.isLoggedIn(this)) {
                if (User.getCurrentUser(this).isMobileNumberVerified()) {
                    QualificationActivity.launchToResumeApplicationGroup(HomeActivity.this);
                } else {
                    OTPActivity.launchForMobileVerification(this);
                }
            }
        } else {
            // Starting new: logged-in users start a new application group whether or not their
            // number is verified, guests with an anonymous user start directly, and anyone else is
            // asked to log in.
            if (User.isAnonymousUserAvailable(this) && User.isLoggedIn(this)) {
                if (User.getCurrentUser(this).isMobileNumberVerified()) {
                    QualificationActivity.launchToStartNewApplicationGroup(HomeActivity.this);

                } else {
                    QualificationActivity.launchToStartNewApplicationGroup(HomeActivity.this);
                }
            } else if (User.isAnonymousUserAvailable(this) && !User.isLoggedIn(this)) {
                QualificationActivity.launchToStartNewApplicationGroup(HomeActivity.this);
            } else if (!User.isAnonymousUserAvailable(this) && !User.isLoggedIn(this)) {
                startActivity(new Intent(HomeActivity.this, AskForLoginActivity.class));
            } else if (!User.isAnonymousUserAvailable(this) && User.isLoggedIn(this)) {
                if (User.getCurrentUser(this).isMobileNumberVerified()) {
                    QualificationActivity.launchToStartNewApplicationGroup(HomeActivity.this);
                } else {
                    QualificationActivity.launchToStartNewApplicationGroup(HomeActivity.this);
                }
            }

        }
    }

    /**
     * A state adapter that can save and restore fragment state; with a count of one it only ever
     * asks for position 0.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the instance created in setupAdapter rather than a new fragment, so the activity
         * keeps a direct reference to the page on screen.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return mainFragment;
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        /**
         * One page only, so getItem's null default is never requested by the pager.
         */
        @Override
        public int getCount() {
            return 1;
        }
    }
}
