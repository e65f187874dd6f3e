/*
 * Gson model of a college as returned by the server, plus the network actions that change its
 * place on an application group's shortlist. addToShortList and removeFromShortList flip the local
 * shortListed flag first, tell the optional listener and the static
 * CollegeListActivity.activeCollegeListActivity at once, then send the Retrofit request and
 * reverse both the flag and the notifications if the call fails or returns a non-success code.
 * updateShortListedCoursesToServer sends the current course order as one ID string and reports
 * only failures. The other helpers derive display values, serialize to JSON and number the
 * courses.
 */
package com.britelix.studyusa.models.collegesearch;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.britelix.studyusa.activities.menuscreens.collegesearch.CollegeListActivity;
import com.britelix.studyusa.activities.menuscreens.collegesearch.imageGalleryPlayer.ImageGalleryPlayerActivity;
import com.britelix.studyusa.activities.menuscreens.studyvideoscreens.review.SingleCourseReviewFragment;
import com.britelix.studyusa.models.EECDocument;
import com.britelix.studyusa.models.EECImage;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class College {


    public static final String EXTRA_JCOLLEGE = "jCollege";
    public static final String EXTRA_JCOLLEGE_LIST = "jCollegeList";
    public static final int ALLOWED_COLLEGES_COUNT = 4;
    @SerializedName("eec_images")
    private List<EECImage> EECImages;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("submitted")
    private boolean submitted;
    @Expose
    @SerializedName("short_description")
    private String shortDescription;
    @Expose
    @SerializedName("description")
    private String longDescription;
    @Expose
    @SerializedName("free")
    private boolean free;
    @Expose
    @SerializedName("sub_title")
    private String subTitle;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("inr_price")
    private String inrPrice;
    @Expose
    @SerializedName("application_fees")
    private String application_fees;
    @Expose
    @SerializedName("application_fees_inr")
    private String application_fees_inr;
    @Expose
    @SerializedName("website_url")
    private String websiteUrl;
    @Expose
    @SerializedName("youtube_channel")
    private String youtubeChannel;
    @Expose
    @SerializedName("city")
    private City city;
    @Expose
    @SerializedName("shortlisted")
    private boolean shortListed;
    @Expose
    @SerializedName("custom_properties")
    private List<CustomField> customProperties = null;
    @Expose
    @SerializedName("courses")
    private List<Course> courses = null;
    @Expose
    @SerializedName("image")
    private EECImage image;
    @Expose
    @SerializedName("image_url")
    private String imageURL;
    @Expose
    @SerializedName("applicable_courses_count")
    private int applicableCoursesCount;
    @Expose
    @SerializedName("eec_documents")
    private List<EECDocument> eecDocuments = null;
    /**
     * transient, so Gson skips it both ways; the value is lost in getAsJson output and on any
     * round trip through JSON.
     */
    private transient boolean hideShortlistOption;

    @Expose
    @SerializedName("preview_images")
    private List<EECImage> previewImages;

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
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

    public List<EECImage> getPreviewImages() {
        return previewImages;
    }

    public void setPreviewImages(List<EECImage> previewImages) {
        this.previewImages = previewImages;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getInrPrice() {
        return inrPrice;
    }

    public void setInrPrice(String inrPrice) {
        this.inrPrice = inrPrice;
    }

    public String getApplication_fees() {
        return application_fees;
    }

    public void setApplication_fees(String fee) {
        this.application_fees = fee;
    }

    public String getApplication_fees_inr() {
        return application_fees_inr;
    }

    public void setApplication_fees_inr(String fee) {
        this.application_fees_inr = fee;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public String getYoutubeChannel() {
        return youtubeChannel;
    }

    public void setYoutubeChannel(String youtubeChannel) {
        this.youtubeChannel = youtubeChannel;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public List<CustomField> getCustomProperties() {
        return customProperties;
    }

    public void setCustomProperties(List<CustomField> customProperties) {
        this.customProperties = customProperties;
    }

    public List<Course> getCourses() {
        return courses;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }

    /**
     * Prefers the medium size of the image object and falls back to the image_url string only when
     * no image object exists.
     */
    public String getImageURL() {
        if (image != null) {
            return image.getMediumImageUrl();
        } else if (imageURL != null) {
            return imageURL;
        }
        return null;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public int getApplicableCoursesCount() {
        return applicableCoursesCount;
    }

    public void setApplicableCoursesCount(int applicableCoursesCount) {
        this.applicableCoursesCount = applicableCoursesCount;
    }

    public List<EECDocument> getEecDocuments() {
        return eecDocuments;
    }

    public void setEecDocuments(List<EECDocument> eecDocuments) {
        this.eecDocuments = eecDocuments;
    }

    public List<EECImage> getEECImages() {
        return EECImages;
    }

    public void setEECImages(List<EECImage> images) {
        this.EECImages = images;
    }


    /**
     * pos is the start index into getEECImages() and is handed on unchanged, together with the
     * college name.
     */
    public void launchImageGallery(Context context, int pos) {
        ImageGalleryPlayerActivity.launchForEECImages(context, getName(), getEECImages(), pos);
    }

    /**
     * Round-trips through a plain Gson string, so every non-transient field appears under its
     * serialized name, while hideShortlistOption is dropped.
     */
    public JsonObject getAsJson() {
        JsonParser parser = new JsonParser();
        String json = new Gson().toJson(this);
        JsonObject object = parser.parse(json).getAsJsonObject();
        return object;
    }

    public EECImage getImage() {
        return image;
    }

    public void setImage(EECImage image) {
        this.image = image;
    }

    /**
     * Expects application_fees_inr to be non-null and numeric once the rupee sign and thousands
     * commas are stripped; e.g. "₹1,250.50" becomes "1250.50" and then 1250.5f. Any other symbol
     * left in the text makes Float.parseFloat throw NumberFormatException.
     */
    public float getFloatINRFees() {
        return Float.parseFloat(
                getApplication_fees_inr().replace("₹", "").replace(",", ""));
    }

    public boolean isShortListed() {
        return shortListed;
    }

    public void setShortListed(boolean shortListed) {
        this.shortListed = shortListed;
    }

    /**
     * Does nothing when EECHelper.isDataAdapterOn is false or the college is already shortlisted.
     * The flag and both notifications change before the request is enqueued, so the screen updates
     * without waiting for the server; applicationGroup supplies the group ID for the addCollege
     * call.
     */
    public void addToShortList(final Context context, ApplicationGroup applicationGroup, final ShortListedStatusListener shortListedStatusListener) {
        if (EECHelper.isDataAdapterOn(context) && !isShortListed()) {
            setShortListed(true);
            if (shortListedStatusListener != null) {
                shortListedStatusListener.onShortListStatusUpdated(this);
            }
            if (CollegeListActivity.activeCollegeListActivity != null) {
                CollegeListActivity.activeCollegeListActivity.onCollegeAddedToShortList();
            }
            Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).addCollege(applicationGroup.getId(), getId());
            // Retrofit on Android delivers these callbacks on the main thread, which lets them
            // update views and show a Toast directly.
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // A non-success code undoes the optimistic add: the flag returns to false, the
                    // active list is told the college was removed, and the listener receives the
                    // reverted state.
                    if (!response.isSuccessful()) {
                        Log.d("ShortListResponse", "" + response.code());
                        setShortListed(false);
                        if (CollegeListActivity.activeCollegeListActivity != null) {
                            CollegeListActivity.activeCollegeListActivity.onCollegeRemovedFromShortList();
                        }
                        if (shortListedStatusListener != null) {
                            shortListedStatusListener.onShortListStatusUpdated(College.this);
                        }

                        if (response.errorBody() != null) {
                            int responseCode = response.code();
                            // Only a 422 response is read for a server message; its error_message
                            // field, if present, is shown as a short Toast. Other codes revert
                            // with just the log line above.
                            if (responseCode == 422) {

                                JsonParser parser = new JsonParser();
                                JsonObject object = null;
                                try {
                                    object = (JsonObject) parser.parse(response.errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                if (object.has("error_message")) {
                                    String error_message = object.get("error_message").getAsString();
                                    Toast.makeText(context, error_message, Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                    }
                }

                // A network or conversion failure reverts the add the same way as a non-success
                // response, but shows no message.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    setShortListed(false);
                    t.printStackTrace();
                    if (CollegeListActivity.activeCollegeListActivity != null) {
                        CollegeListActivity.activeCollegeListActivity.onCollegeRemovedFromShortList();
                    }
                    if (shortListedStatusListener != null) {
                        shortListedStatusListener.onShortListStatusUpdated(College.this);
                    }
                }
            });
        }
    }

    /**
     * Mirror of addToShortList: acts only when data is on and the college is currently
     * shortlisted, clears the flag and notifies at once, then restores the flag and sends
     * onCollegeAddedToShortList if removeCollege fails.
     */
    public void removeFromShortList(Context context, ApplicationGroup applicationGroup, final ShortListedStatusListener shortListedStatusListener) {
        if (EECHelper.isDataAdapterOn(context) && isShortListed()) {
            setShortListed(false);
            if (shortListedStatusListener != null) {
                shortListedStatusListener.onShortListStatusUpdated(this);
            }
            if (CollegeListActivity.activeCollegeListActivity != null) {
                CollegeListActivity.activeCollegeListActivity.onCollegeRemovedFromShortList();
            }
            Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).removeCollege(applicationGroup.getId(), getId());
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (!response.isSuccessful()) {
                        setShortListed(true);
                        if (CollegeListActivity.activeCollegeListActivity != null) {
                            CollegeListActivity.activeCollegeListActivity.onCollegeAddedToShortList();
                        }
                        if (shortListedStatusListener != null) {
                            shortListedStatusListener.onShortListStatusUpdated(College.this);
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                    setShortListed(true);
                    if (CollegeListActivity.activeCollegeListActivity != null) {
                        CollegeListActivity.activeCollegeListActivity.onCollegeAddedToShortList();
                    }
                    if (shortListedStatusListener != null) {
                        shortListedStatusListener.onShortListStatusUpdated(College.this);
                    }
                }
            });
        }
    }

    /**
     * Sends the courses' IDs in their current list order; nothing changes locally and success is
     * not reported, only failure through onCourseUpdateFailed. The fragment is called without a
     * null check, so it must be non-null, and with data off no request or callback happens.
     */
    public void updateShortListedCoursesToServer(Context context, ApplicationGroup applicationGroup, final SingleCourseReviewFragment singleCourseReviewFragment) {
        if (EECHelper.isDataAdapterOn(context)) {
            Call<JsonObject> call = RetrofitHelper.getRetrofitService(context)
                    .updateCollegeCourses(applicationGroup.getId(), getId(), getCommaSeparatedCourseIDs());
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (!response.isSuccessful()) {
                        singleCourseReviewFragment.onCourseUpdateFailed(College.this);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                    singleCourseReviewFragment.onCourseUpdateFailed(College.this);
                }
            });
        }
    }

    /**
     * Appends a comma after every ID, the last one included: courses with IDs 3 and 7 give "3,7,";
     * a null or empty list gives an empty string.
     */
    private String getCommaSeparatedCourseIDs() {
        String courseIDs = "";
        if (courses != null && courses.size() > 0) {
            for (Course c : courses) {
                courseIDs = courseIDs + c.getId() + ",";
            }
        }
        return courseIDs;
    }

    /**
     * Numbers courses from 1 in list order, so three courses get 1, 2 and 3. getCourses() must be
     * non-null, since iterating a null list throws NullPointerException.
     */
    public void assignOrderPositionToCourses() {
        int order = 0;
        for (Course c : getCourses()) {
            c.setOrderPosition(++order);
        }
    }

    public boolean isHideShortlistOption() {
        return hideShortlistOption;
    }

    public void setHideShortlistOption(boolean hideShortlistOption) {
        this.hideShortlistOption = hideShortlistOption;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public interface CollegeListHolder {
        Activity getActivity();

        Currency getCurrency();
    }

    /**
     * Called once when the shortlist flag changes optimistically and again on each rollback;
     * isShortListed() on the passed college already holds the new value.
     */
    public interface ShortListedStatusListener {
        void onShortListStatusUpdated(College college);
    }
}
