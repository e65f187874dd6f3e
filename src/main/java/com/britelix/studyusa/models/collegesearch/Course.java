/*
 * Models one course from the college search JSON and holds the logic that adds it to or removes it
 * from the user's shortlist on the server. Both shortlist methods change the local flag first and
 * tell the caller's listener and the active CollegeListActivity at once. Only then do they send
 * the request through the Retrofit service, so the screen changes before the server answers. When
 * the request is rejected or fails, the callbacks restore the earlier flag and tell the listener
 * again. ShortListedStatusListener is how callers learn of each change in either direction.
 */
package com.britelix.studyusa.models.collegesearch;

import android.content.Context;
import android.util.Log;

import com.britelix.studyusa.activities.menuscreens.collegesearch.CollegeListActivity;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Course {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("short_description")
    private String shortDescription;
    @Expose
    @SerializedName("long_description")
    private String longDescription;
    /**
     * Filled from the server's JSON, then changed locally by the shortlist methods before any
     * response arrives.
     */
    @Expose
    @SerializedName("shortlisted")
    private boolean shortListed;

    @Expose
    @SerializedName("custom_properties")
    private List<CustomField> customProperties = null;

    /**
     * Not mapped to JSON, so it stays 0 until setOrderPosition is called.
     */
    private int orderPosition;

    @Expose
    @SerializedName("sub_title")
    private String subTitle;


    @Expose
    @SerializedName("website_url")
    private String websiteUrl;

    public boolean isShortListed() {
        return shortListed;
    }

    public void setShortListed(boolean shortListed) {
        this.shortListed = shortListed;
    }

    public List<CustomField> getCustomProperties() {
        return customProperties;
    }

    public void setCustomProperties(List<CustomField> customProperties) {
        this.customProperties = customProperties;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    /**
     * Does nothing, and calls no listener, when EECHelper.isDataAdapterOn reports false or the
     * course is already shortlisted. For the same reason, a second call while a request is pending
     * is ignored.
     */
    public void addToShortList(final Context context, final Course.ShortListedStatusListener shortListedStatusListener){
        if(EECHelper.isDataAdapterOn(context)) {
            if (!this.isShortListed()) {
                this.setShortListed(true);
                shortListedStatusListener.onShortListStatusUpdated(this);
                // The static activeCollegeListActivity may be null when no list screen is active,
                // so each use of it is guarded.
                if(CollegeListActivity.activeCollegeListActivity != null)
                    CollegeListActivity.activeCollegeListActivity.onCourseAddedToShortList();
                // enqueue runs the request asynchronously and returns at once. The callbacks below
                // run later, after the flag has already been set to true.
                RetrofitHelper.getRetrofitService(context)
                        .addCourseToShortList(this.getId(), null)
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                // A reply with a non-2xx code counts as a rejection: the code is
                                // logged, the flag goes back to false, and both the activity and
                                // the listener are told, which undoes the steps taken above.
                                if (!response.isSuccessful()) {
                                    Log.d("ShortListResponse", response.code() + "");
                                    Course.this.setShortListed(false);
                                    if(CollegeListActivity.activeCollegeListActivity != null)
                                        CollegeListActivity.activeCollegeListActivity.onCourseRemovedFromShortList();
                                    shortListedStatusListener.onShortListStatusUpdated(Course.this);
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                // A network or conversion error also restores the flag and
                                // notifies the listener, but this branch does not call the
                                // activity.
                                Course.this.setShortListed(false);
                                t.printStackTrace();
                                shortListedStatusListener.onShortListStatusUpdated(Course.this);
                            }
                        });
            }
        }
    }

    /**
     * Mirror of addToShortList, with the same guards: the flag is cleared first and set back to
     * true if the server rejects the removal or the call fails.
     */
    public void removeFromShortList(final Context context, final Course.ShortListedStatusListener shortListedStatusListener){
        if(EECHelper.isDataAdapterOn(context)) {
            if (this.isShortListed()) {
                this.setShortListed(false);
                shortListedStatusListener.onShortListStatusUpdated(this);
                if(CollegeListActivity.activeCollegeListActivity != null)
                    CollegeListActivity.activeCollegeListActivity.onCourseRemovedFromShortList();
                RetrofitHelper.getRetrofitService(context)
                        .removeCourseFromShortList(this.getId())
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                if (!response.isSuccessful()) {
                                    Course.this.setShortListed(true);
                                    if(CollegeListActivity.activeCollegeListActivity != null)
                                        CollegeListActivity.activeCollegeListActivity.onCourseAddedToShortList();
                                    shortListedStatusListener.onShortListStatusUpdated(Course.this);
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                t.printStackTrace();
                                Course.this.setShortListed(true);
                                shortListedStatusListener.onShortListStatusUpdated(Course.this);
                            }
                        });
            }
        }
    }

    public int getOrderPosition() {
        return orderPosition;
    }

    public void setOrderPosition(int orderPosition) {
        this.orderPosition = orderPosition;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    /**
     * Called for each local flag change, on the optimistic update and on each rollback alike, with
     * the course whose state changed.
     */
    public interface ShortListedStatusListener{
        void onShortListStatusUpdated(Course course);
    }
}
