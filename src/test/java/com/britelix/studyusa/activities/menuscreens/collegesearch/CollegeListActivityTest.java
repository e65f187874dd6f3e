/*
 * Robolectric tests of the college search list, each against the server of the StandIn rule. Most
 * build an anonymous application group from the metadata call and open CollegeListActivity through
 * its launch method from a bare host activity, then wait until the count label is filled. They
 * cover the fee tabs and the currency switch, the filter screen, a refresh asked for before the
 * filters arrive, sorting and its reversal, and the add and remove buttons. The filter result is
 * handed back by hand. The add and remove tests are checked against the shortlist the server
 * holds, including the refusal of a fifth college.
 */
package com.britelix.studyusa.activities.menuscreens.collegesearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.britelix.studyusa.R;
import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.activities.studycanada.Applicant;
import com.britelix.studyusa.dialogfragments.SortPickerDialogFragment;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollegeListActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /** An anonymous user's application group, from the wizard's metadata call. */
    public static ApplicationGroup anonymousGroup() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JsonObject metadata = RetrofitHelper.getRetrofitService(context).getCurrentMetaData().execute().body();
        // The anonymous id is stored in the app before any list screen opens; the group is then
        // read with Gson from the same response.
        User.setAnonymousUserID(context, metadata.get("anonymous_user_id").getAsString());
        return new Gson().fromJson(metadata.get("application_group"), ApplicationGroup.class);
    }

    /** The summary's Next: CollegeListActivity.launch, then the screen it starts, once listed. */
    public static ActivityController<CollegeListActivity> openList(ApplicationGroup group) throws Exception {
        // A bare activity is enough as the caller: launch only starts an intent, which Robolectric
        // records without running it.
        Activity summary = Robolectric.buildActivity(Activity.class).setup().get();
        CollegeListActivity.launch(summary, group);
        ActivityController<CollegeListActivity> controller = Robolectric.buildActivity(CollegeListActivity.class, shadowOf(summary).getNextStartedActivity()).setup();
        // The count label stays empty until the first page has loaded, so non-empty text marks the
        // list as ready.
        StandIn.await(() -> controller.get().tvCollegeCount.getText().length() > 0);
        return controller;
    }

    /** The college card at the position, laid out. */
    public static View card(CollegeListActivity list, int position) throws Exception {
        return StandIn.row(list.crs.getRecyclerView(), position);
    }

    /**
     * Scrolls the row into place, waits until it is bound, then clicks the child view with viewId
     * inside it.
     */
    static void click(RecyclerView rows, int position, int viewId) throws Exception {
        StandIn.row(rows, position).findViewById(viewId).performClick();
    }

    static String title(View card) {
        return ((TextView) card.findViewById(R.id.tv_proxy_title)).getText().toString();
    }

    @Test
    public void listsThePagesOfCollegesByFeeTabWithTheCountAndSwitchesTheCurrency() throws Exception {
        CollegeListActivity list = openList(anonymousGroup()).get();
        assertEquals("Showing 5 colleges", list.tvCollegeCount.getText().toString());
        assertEquals("Cedar Ridge Institute of Technology", title(card(list, 0)));
        assertEquals("$ USD", list.tvSwitch.getText().toString());

        // The free tab reloads the list, so the count text is polled, not read at once.
        list.tvFreeColleges.performClick();
        StandIn.await(() -> "Showing 2 colleges".equals(list.tvCollegeCount.getText().toString()));
        assertEquals("Harborview College of Business", title(card(list, 0)));
        assertEquals(View.VISIBLE, list.viewFree.getVisibility());

        list.switchCurrency.performClick();
        assertEquals("\u20b9 INR", list.tvSwitch.getText().toString());
        // Prices in rupees appear only after the cards are redrawn, so the test waits on the
        // screen's text.
        StandIn.await(() -> Applicant.shownText(list).contains("2840000"));
    }

    /** Drags the thumb at x to the other x, as a finger does. */
    static void drag(View view, float from, float to) {
        // All three events share one down time and are 50 ms apart. The final 0 is the meta state.
        long now = System.currentTimeMillis();
        // The y value is half the view's height, so the touch lands on the bar's track.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, to, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, to, view.getHeight() / 2f, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures text as drawn
    public void theFilterScreensCitiesStatesRangesAndCheckboxesReloadTheList() throws Exception {
        CollegeListActivity list = openList(anonymousGroup()).get();
        // The filter holder starts CSFilterActivity for a result. The test takes the recorded
        // intent and builds that screen itself.
        list.llFilterOptionHolder.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(CollegeListActivity.REQUEST_FILTER, opened.requestCode);
        CSFilterActivity filter = Robolectric.buildActivity(CSFilterActivity.class, opened.intent).setup().get();

        click(filter.rvContent, 4, R.id.ll_holder); // Oregon, of Colorado, Illinois, Maryland, Ohio, Oregon
        click(filter.rvFilterMenuSection, 1, R.id.ll_holder); // States, Cities, Fees, Admission, Campus
        // The search text narrows the city rows, so the row clicked next is Chicago.
        filter.etSearch.setText("chic");
        click(filter.rvContent, 1, R.id.ll_holder); // Chicago, under Illinois
        click(filter.rvFilterMenuSection, 2, R.id.ll_holder);
        View tuition = StandIn.row(filter.rvContent, 0).findViewById(R.id.range_seekbar);
        drag(tuition, tuition.getWidth() - 1, tuition.getWidth() / 2f); // $12,000 to $45,000 becomes $12,000 to about $28,500
        // This label shows the chosen maximum in rupees: about $28,500 at 83 rupees a dollar is
        // ₹2,365,500.
        TextView maxInr = StandIn.row(filter.rvContent, 0).findViewById(R.id.tv_selected_max_inr);
        // getLineCount is 0 until the text has been laid out, so the test waits for a value above
        // 0.
        StandIn.await(() -> maxInr.getLineCount() > 0);
        assertEquals(1, maxInr.getLineCount()); // e.g. "(₹2,365,500)", on one line
        // Section 4 is Campus; its single row holds the list of choices.
        click(filter.rvFilterMenuSection, 4, R.id.ll_holder);
        RecyclerView choices = StandIn.row(filter.rvContent, 0).findViewById(R.id.rv_multivalues);
        click(choices, 0, R.id.linear_holder); // Urban, Suburban, Rural
        // The second tap adds Suburban, so the campus filter is Urban or Suburban.
        click(choices, 1, R.id.linear_holder);
        filter.btnApply.performClick();

        // The two screens were built separately, so the filter's result code and intent are passed
        // to the list here as its activity result.
        shadowOf(list).receiveResult(opened.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Lakeshore (Chicago, Urban) costs $45,000
        StandIn.await(() -> "Showing 1 colleges".equals(list.tvCollegeCount.getText().toString()));
        // Pinecrest is the only college that meets every chosen filter, and the active filter icon
        // marks the list as filtered.
        assertEquals("Pinecrest Community College", title(card(list, 0)));
        assertEquals(View.VISIBLE, list.imgFilterIconActive.getVisibility());
    }

    @Test
    public void theFeesFilterShowsTheWholeRupeeAmountWhereDigitsAreGroupedWithDots() throws Exception {
        Locale before = Locale.getDefault();
        // German formatting groups digits with dots, so $45,000 × 83 = 3,735,000 rupees must show
        // as ₹3.735.000.
        Locale.setDefault(Locale.GERMANY);
        try {
            CollegeListActivity list = openList(anonymousGroup()).get();
            list.llFilterOptionHolder.performClick();
            CSFilterActivity filter = Robolectric.buildActivity(CSFilterActivity.class,
                    shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
            click(filter.rvFilterMenuSection, 2, R.id.ll_holder); // Fees: tuition up to $45,000 at 83 rupees a dollar
            TextView maxInr = StandIn.row(filter.rvContent, 0).findViewById(R.id.tv_range_max_inr);
            assertEquals("\u20b93.735.000", maxInr.getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void aListRefreshAskedForBeforeTheFiltersArriveLoadsTheCollegesOnceTheyDo() throws Exception {
        Activity summary = Robolectric.buildActivity(Activity.class).setup().get();
        CollegeListActivity.launch(summary, anonymousGroup());
        ActivityController<CollegeListActivity> controller =
                Robolectric.buildActivity(CollegeListActivity.class, shadowOf(summary).getNextStartedActivity()).create();
        CollegeListActivity.setNeedListRefresh(true); // e.g. an application changed while the screen was away
        // Resuming with the flag already set asks for a refresh. The await checks that the five
        // colleges still load once the filters arrive.
        CollegeListActivity list = controller.start().resume().get();
        StandIn.await(() -> "Showing 5 colleges".equals(list.tvCollegeCount.getText().toString()));
    }

    /** Opens the sort picker and taps the option at the position. */
    static void sortBy(CollegeListActivity list, int position) throws Exception {
        list.llSortOptionHolder.performClick();
        // The sort dialog is found by its tag "Sort" once it has been added.
        StandIn.await(() -> list.getSupportFragmentManager().findFragmentByTag("Sort") != null);
        SortPickerDialogFragment picker = (SortPickerDialogFragment) list.getSupportFragmentManager().findFragmentByTag("Sort");
        // The dialog's view exists only after its creation has run on the main looper.
        StandIn.await(() -> picker.getView() != null);
        click((RecyclerView) picker.getView().findViewById(R.id.rv_sort_options), position, R.id.ll_holder);
    }

    @Test
    public void aSortOptionOrdersTheListAndATapOnItAgainReversesTheOrder() throws Exception {
        CollegeListActivity list = openList(anonymousGroup()).get();
        sortBy(list, 1); // Name, Annual tuition, Acceptance rate
        // Choosing an option closes the dialog, so its tag lookup returns null again.
        StandIn.await(() -> list.getSupportFragmentManager().findFragmentByTag("Sort") == null);
        // Annual tuition puts Pinecrest first. A second tap on the same option reverses the order,
        // putting Lakeshore, at $45,000, first.
        StandIn.await(() -> "Pinecrest Community College".equals(title(card(list, 0))));
        assertEquals(View.VISIBLE, list.imgSortIconActive.getVisibility());

        sortBy(list, 1);
        StandIn.await(() -> "Lakeshore University".equals(title(card(list, 0))));
    }

    /** The group's colleges as the server holds them. */
    public static int shortlistedOnServer(ApplicationGroup group) throws Exception {
        // Reads the group's shortlist straight from the server, since the screen updates before
        // the server call returns.
        return RetrofitHelper.getRetrofitService(RuntimeEnvironment.getApplication()).getSCShortListedColleges(group.getId()).execute().body().size();
    }

    @Test
    public void aCardAddsItsCollegeToTheApplyListAndRemovesIt() throws Exception {
        ApplicationGroup group = anonymousGroup();
        CollegeListActivity list = openList(group).get();
        assertEquals("Select up to 4 colleges", list.tvSelect4College.getText().toString());

        card(list, 0).findViewById(R.id.rl_add_button_holder).performClick();
        // The label and the card's remove button change at once, while the server count below is
        // polled.
        assertEquals("1 of 4 colleges selected", list.tvSelect4College.getText().toString());
        assertEquals(View.VISIBLE, card(list, 0).findViewById(R.id.rl_remove_button_holder).getVisibility());
        StandIn.await(() -> shortlistedOnServer(group) == 1);

        card(list, 0).findViewById(R.id.rl_remove_button_holder).performClick();
        assertEquals("Select up to 4 colleges", list.tvSelect4College.getText().toString());
        StandIn.await(() -> shortlistedOnServer(group) == 0);
    }

    @Test
    public void aFifthCollegeIsRefusedWithTheServersMessageAndTheCardRollsBack() throws Exception {
        ApplicationGroup group = anonymousGroup();
        CollegeListActivity list = openList(group).get();
        for (int i = 0; i < 5; i++) {
            card(list, i).findViewById(R.id.rl_add_button_holder).performClick();
            // The lambda needs a final copy of i + 1 because it cannot capture the changing loop
            // variable.
            final int added = i + 1;
            // Math.min caps the expected count at ALLOWED_COLLEGES_COUNT. On the fifth pass, added
            // is 5, so the test waits for min(5, 4) = 4, as the server refuses the fifth college.
            StandIn.await(() -> shortlistedOnServer(group) == Math.min(added, College.ALLOWED_COLLEGES_COUNT));
        }
        StandIn.await(() -> "You can apply to at most 4 colleges at a time.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4 of 4 colleges selected", list.tvSelect4College.getText().toString());
        // After the refusal, the fifth card shows its add button again, and the label stays at 4
        // of 4.
        assertEquals(View.VISIBLE, card(list, 4).findViewById(R.id.rl_add_button_holder).getVisibility());
    }
}
