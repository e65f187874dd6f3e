/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method returns a Call that
 * Retrofit builds from the annotations. The relative path is joined to the base URL of the
 * Retrofit instance that creates this interface, and the call runs only when the caller executes
 * or enqueues it. The endpoints cover several areas: OTP, login and password flows; profile; the
 * application-group steps (category, semester, scores, exam planning); college search and
 * shortlists; payment orders; document files; and exam cities. Most of these use .json paths. The
 * two YouTube methods instead take the YouTube Data API query names and key, so they must come
 * from a Retrofit instance aimed at that service.
 */
package com.britelix.studyusa.utilities;

import com.britelix.studyusa.models.Profile;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.models.collegesearch.AreaOfInterest;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.models.collegesearch.CourseCategory;
import com.britelix.studyusa.models.documents.SUApplication;
import com.britelix.studyusa.models.documents.SUDocumentFile;
import com.britelix.studyusa.models.studyusa.Order;
import com.britelix.studyusa.models.studyusa.QualificationCategory;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetrofitService {
    // GET ALL AGENTS DATA
    @GET("master-agents.json")
    Call<JsonArray> getAgentsData();

    // REGENERATE AUTHORIZATION OTP
    @FormUrlEncoded
    @POST("users/generate-mobile-otp.json")
    Call<JsonObject> regenerateAuthOTP(@Field("mobile_number") String mobileNumber);

    // GENERATE AUTHORIZATION OTP
    @FormUrlEncoded
    @POST("users/generate-mobile-otp.json")
    Call<JsonObject> generateAuthOTP(@Field("mobile_number") String mobileNumber);

    // VERIFY AUTH USER
    @FormUrlEncoded
    @POST("users/verify-mobile-otp.json")
    Call<Profile> verifyAuthOTP(@Field("mobile_number") String mobileNumber, @Field("mobile_number_otp") String otp);

    // SIGNUP AN USER
    @FormUrlEncoded
    @POST("users/signup.json")
    Call<Profile> createAccount(@Field("su_master_agent_id") int agentId, @Field("password") String password, @Field("name") String name, @Field("mobile_number") String mobileNumber, @Field("email") String email, @Field("device_token") String deviceToken);

    // LOGIN AN USER
    @FormUrlEncoded
    @POST("users/login.json")
    Call<JsonObject> login(@Field("email") String email, @Field("password") String password, @Field("device_token") String deviceToken);

    // LOGOUT AN USER
    @FormUrlEncoded
    @POST("users/logout")
    Call<JsonObject> logOut(@Field("device_token") String deviceToken);

    // UPDATE UER PASSWORD
    @FormUrlEncoded
    @PUT("users/update-password.json")
    Call<JsonObject> updatePassword(@Field("su_user[current_password]") String currentPass, @Field("su_user[password]") String newPass);

    // RESET USER PASSWORD
    @FormUrlEncoded
    @PUT("users/reset-password.json")
    Call<JsonObject> resetPassword(@Field("su_user[password]") String newPass);

    // GENERATE FORGOT PASSWORD OTP
    @FormUrlEncoded
    @POST("users/forgot-password/generate-mobile-otp.json")
    Call<JsonObject> generateForgetPasswordOTP(@Field("mobile_number") String mobileNumber);

    // RE GENERATE FORGOT PASSWORD OTP
    @FormUrlEncoded
    @POST("users/forgot-password/generate-mobile-otp.json")
    Call<JsonObject> regenerateForgetPasswordOTP(@Field("mobile_number") String mobileNumber);

    // GENERATE FORGOT PASSWORD EMAIL OTP
    @FormUrlEncoded
    @POST("users/forgot-password/generate-email-otp.json")
    Call<JsonObject> generateForgotPasswordEmailOtp(@Field("email") String emailId);

    // RE GENERATE FORGOT PASSWORD EMAIL OTP
    @FormUrlEncoded
    @POST("users/forgot-password/generate-email-otp.json")
    Call<JsonObject> regenerateForgotPasswordEmailOtp(@Field("email") String emailId);

    // VERIFY FORGOT PASSWORD EMAIL OTP
    @FormUrlEncoded
    @POST("users/forgot-password/verify-email-otp.json")
    Call<Profile> verifyForgetPasswordEmailOTP(@Field("email") String emailId, @Field("email_otp") String otp, @Field("device_token") String deviceToken);

    // VERIFY FORGOT PASSWORD MOBILE OTP
    @FormUrlEncoded
    @POST("users/forgot-password/verify-mobile-otp.json")
    Call<Profile> verifyForgetPasswordMobileOTP(@Field("mobile_number") String mobileNumber, @Field("mobile_number_otp") String otp, @Field("device_token") String deviceToken);

    // GET PROFILE
    @GET("users/profile.json")
    Call<Profile> getProfile();

    // GET PROFILE INFO
    @GET("users/profile.json")
    Call<JsonObject> getProfileInfo();

    // GET USER MY APPLICATIONS
    @GET("users/my-applications.json")
    Call<JsonObject> getMyApplication(@Query("page") int pageNo, @Query("per_page") int pageItemCount);

    // GET NOTIFICATIONS
    @GET("users/notifications.json")
    Call<JsonObject> getNotifications(@Query("page") int pageNo, @Query("per_page") int pageItemCount);

    // CANCEL APPLICATION
    @PUT("applications/{id}/cancel.json")
    Call<JsonObject> cancelApplication(@Path("id") int id);

    // CREATE ORDER
    @FormUrlEncoded
    @POST("application-groups/{application_group_id}/payments/orders.json")
    Call<Order> createOrder(@Path("application_group_id") int applicationID, @Field("email") String email, @Field("mobile_number") String mobileNumber, @Field("name") String name);

    // ORDER PROCESSED SUCCESS
    @FormUrlEncoded
    @PUT("application-groups/{application_group_id}/payments/orders/{code}/processed.json")
    Call<JsonObject> orderProcessedSuccess(@Path("application_group_id") int applicationID, @Path("code") String orderId, @Field("paytm_params[TXNID]") String txNID, @Field("paytm_params[BANKTXNID]") String bankTxNID, @Field("paytm_params[TXNAMOUNT]") String txnAmount, @Field("paytm_params[CURRENCY]") String currency, @Field("paytm_params[STATUS]") String status, @Field("paytm_params[RESPCODE]") String responseCode, @Field("paytm_params[RESPMSG]")  String responseMessage, @Field("paytm_params[TXNDATE]") String txnDate, @Field("paytm_params[GATEWAYNAME]")  String gatewayName, @Field("paytm_params[BANKNAME]")  String bankName, @Field("paytm_params[PAYMENTMODE]")  String paymentMode);

    // ORDER PROCESSED FAIL
    @FormUrlEncoded
    @PUT("application-groups/{application_group_id}/payments/orders/{code}/processed.json")
    Call<JsonObject> orderProcessedFailed(@Path("application_group_id") int applicationID, @Path("code") String orderId, @Field("paytm_params[TXNID]") String txNID, @Field("paytm_params[BANKTXNID]") String bankTxNID, @Field("paytm_params[TXNAMOUNT]") String txnAmount, @Field("paytm_params[CURRENCY]") String currency, @Field("paytm_params[STATUS]") String status, @Field("paytm_params[RESPCODE]") String responseCode, @Field("paytm_params[RESPMSG]")  String responseMessage, @Field("paytm_params[TXNDATE]") String txnDate, @Field("paytm_params[GATEWAYNAME]")  String gatewayName, @Field("paytm_params[BANKNAME]")  String bankName, @Field("paytm_params[PAYMENTMODE]")  String paymentMode);

    // UPDATE PROFILE INFO
    @FormUrlEncoded
    @PUT("users/profile.json")
    Call<User> updateProfile(@Field("name") String name, @Field("email") String email, @Field("mobile_number") String mobileNumber);

    // UPDATE PROFILE INFO TOGETHER WITH IMAGE
    @FormUrlEncoded
    @PUT("users/profile.json")
    Call<User> updateProfileWithImage(@Field("profile_image_id") int imageId, @Field("profile_image_name") String imagePath, @Field("name") String name, @Field("email") String email, @Field("mobile_number") String mobileNumber);

    // GET CATEGORY TREE
    @GET("categories/{categoryId}/tree.json")
    Call<QualificationCategory> getCategoryTree(@Path("categoryId") int categoryId);

    // GET CURRENT META DATA
    @GET("application-groups/current/metadata.json")
    Call<JsonObject> getCurrentMetaData();

    // UPDATE CATEGORY
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-category.json")
    Call<JsonObject> updateCategory(@Path("agId") int agId, @Field("category_id") int selectedCategoryId, @Field("current_screen") String route);

    // UPDATE FINAL CATEGORY
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-final-category.json")
    Call<JsonObject> updateFinalCategory(@Path("agId") int agId, @Field("category_id") int selectedCategoryId, @Field("current_screen") String route);

    // UPDATE SEMESTER
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-semester.json")
    Call<JsonObject> updateSemester(@Path("agId") int agId, @Field("sa_semester_id") int semesterId, @Field("current_screen") String route);

    // UPDATE EDUCATION MEDIUMS
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-mediums.json")
    Call<JsonObject> updateEducationMediums(@Path("agId") int agId, @FieldMap Map<String, Boolean> mediums, @Field("current_screen") String route);

    // GET SA COURSE CATEGORIES
    @GET("application-groups/{agId}/categories/{categoryID}/sa-course-categories.json")
    Call<List<CourseCategory>> getSASubCategories(@Path("agId") int agId, @Path("categoryID") int categoryId);

    // UPDATE BACKLOG COUNT
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-backlogs.json")
    Call<JsonObject> updateBacklogCount(@Path("agId") int agId, @Field("backlogs_count") int backlogCount, @Field("current_screen") String route);

    // UPDATE SCHOOL SCORE
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-school-score.json")
    Call<JsonObject> updateSchoolScore(@Path("agId") int agId, @Field("score_type_id") int scoreCategoryId, @Field("score") String score, @Field("score_out_of") String scoreOutOf, @Field("current_screen") String route);

    // UPDATE COLLEGE SCORE
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-college-score.json")
    Call<JsonObject> updateCollegeScore(@Path("agId") int agId, @Field("score_type_id") int scoreCategoryId, @Field("score") String score, @Field("score_out_of") String scoreOutOf, @Field("current_screen") String route);

    // SET ALL CURRENT EDUCATION DETAILS
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-all-current-education-details.json")
    Call<JsonObject> setAllCurrentEducationDetails(@Path("agId") int agId, @FieldMap Map<String, String> params, @Field("sa_course_sub_category_ids[]") List<Integer> subCategoryIds);

    // UPDATE UNDERGRAD TEST PLANNING
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-undergrad-test-planning.json")
    Call<JsonObject> updateUGTestPlanned(@Path("agId") int agId, @Field("undergrad_test_planned") boolean undergradTestPlanned);

    // UPDATE UNDERGRAD EXAM PLANNING
    @PUT("application-groups/{agId}/set-exam-planning.json")
    Call<JsonObject> setUnderGradExamPlanned(@Path("agId") int agId);

    // UPDATE NO EXAM TAKEN
    @PUT("application-groups/{agId}/set-no-exam-taken.json")
    Call<JsonObject> setUnderGradExamTaken(@Path("agId") int agId);

    // UPDATE GRAD EXAM PLANNING
    @PUT("application-groups/{agId}/set-exam-planning.json")
    Call<JsonObject> setGradExamPlanned(@Path("agId") int agId);

    // UPDATE NO GRAD TEST TAKEN
    @PUT("application-groups/{agId}/set-no-grad-test-taken.json")
    Call<JsonObject> setGradExamTaken(@Path("agId") int agId);

    // UPDATE NO EXAM TAKEN
    @PUT("application-groups/{agId}/set-no-exam-taken.json")
    Call<JsonObject> setNoExamTaken(@Path("agId") int agId);

    // UPDATE UNDERGRAD TEST PLANNING
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-undergrad-test-planning.json")
    Call<JsonObject> updateUGTestPlanning(@Path("agId") int agId, @FieldMap Map<String, String> params);

    // UPDATE GRAD TEST PLANNING
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-grad-test-planning.json")
    Call<JsonObject> updateGradTestPlanning(@Path("agId") int agId, @FieldMap Map<String, String> params);

    // UPDATE UNDERGRAD TEST TAKEN
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-no-undergrad-test-taken.json")
    Call<JsonObject> updateUnderGradTaken(@Path("agId") int agId, @Field("sat_taken") boolean isSatTaken, @Field("act_taken") boolean isActTaken, @Field("current_screen") String route);

    // NO UNDERGRAD TEST TAKEN
    @PUT("application-groups/{agId}/set-no-undergrad-test-taken.json")
    Call<JsonObject> setNoUnderGradTaken(@Path("agId") int agId);

    // NO GRAD TEST TAKEN
    @PUT("application-groups/{agId}/set-no-grad-test-taken.json")
    Call<JsonObject> setNoGradTaken(@Path("agId") int agId);

    // UPDATE SAT TAKEN
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-sat-taken.json")
    Call<JsonObject> updateSATTaken(@Path("agId") int agId, @Field("sat_taken") boolean satTaken, @Field("current_screen") String route);

    // NO ENGLISH TEST TAKEN
    @PUT("application-groups/{agId}/set-no-english-test-taken.json")
    Call<JsonObject> setNoEnglishTaken(@Path("agId") int agId);

    // ENGLISH TEST PLANNING
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-english-test-planning.json")
    Call<JsonObject> updateEnglishPlanned(@Path("agId") int agId, @Field("ielts_taken") boolean ieltsTaken, @Field("pte_taken") boolean pteTaken, @Field("toefl_taken") boolean toeflTaken);

    // UPDATE ACT TAKEN
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-act-taken.json")
    Call<JsonObject> updateACTTaken(@Path("agId") int agId, @Field("act_taken") boolean actTaken, @Field("current_screen") String route);

    // UPDATE gmat TAKEN
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-gmat-taken.json")
    Call<JsonObject> updateGMATTaken(@Path("agId") int agId, @Field("gmat_taken") boolean gmatTaken, @Field("current_screen") String route);

    // UPDATE WES TAKEN
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-wes-taken.json")
    Call<JsonObject> updateWESTaken(@Path("agId") int agId, @Field("wes_taken") boolean wesTaken, @Field("current_screen") String route);

    // UPDATE gre TAKEN
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-gre-taken.json")
    Call<JsonObject> updateGRETaken(@Path("agId") int agId, @Field("gre_taken") boolean greTaken, @Field("current_screen") String route);

    // UPDATE TOEFL TAKEN
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-toefl-taken.json")
    Call<JsonObject> updateToeflTaken(@Path("agId") int agId, @Field("toefl_taken") boolean toeflTaken, @Field("current_screen") String route);

    // SET IELTS TAKEN
    @PUT("application-groups/{agId}/set-ielts-taken.json")
    Call<JsonObject> setIeltsTaken(@Path("agId") int agId);

    // SET TOEFL TAKEN
    @PUT("application-groups/{agId}/set-toefl-taken.json")
    Call<JsonObject> setTOEFLTaken(@Path("agId") int agId);

    // UPDATE TOEFL SCORE
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-toefl-score.json")
    Call<JsonObject> setToeflScore(@Path("agId") int agId, @Field("toefl_total_score") int toeflScore);

    // SET PTE TAKEN
    @PUT("application-groups/{agId}/set-pte-taken.json")
    Call<JsonObject> setPTETaken(@Path("agId") int agId);

    // UPDATE PTE SCORE
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-pte-score.json")
    Call<JsonObject> setPTEScore(@Path("agId") int agId, @Field("pte_total_score") int pteScore);

    // SET IELTS FULL DATA
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-ielts-score.json")
    Call<JsonObject> updateIELTSFullData(@Path("agId") int agId, @FieldMap Map<String, String> params);

    // UPDATE EXAM PLANNING
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-english-test-planning.json")
    Call<JsonObject> updateExamPlanning(@Path("agId") int agId, @FieldMap Map<String, String> params);

    // UPDATE SAT SCORE
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-sat-score.json")
    Call<JsonObject> setSATScore(@Path("agId") int agId, @Field("sat_verbal_score") int satVerbalScore, @Field("sat_quant_score") int satQuantScore);

    // UPDATE ACT SCORE
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-act-score.json")
    Call<JsonObject> setActScore(@Path("agId") int agId, @Field("act_total_score") int actScore);

    // UPDATE GRE SCORE
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-gre-score.json")
    Call<JsonObject> setGREScore(@Path("agId") int agId, @Field("gre_verbal_score") int greVerbalScore, @Field("gre_quant_score") int greQuantScore);

    // UPDATE GMAT SCORE
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-gmat-score.json")
    Call<JsonObject> setGmatScore(@Path("agId") int agId, @Field("gmat_total_score") int gmatScore);

    // GET COLLEGE SEARCH AREA OF INTERESTS
    @GET("application-groups/{agId}/categories/{categoryID}/su-area-of-interests.json")
    Call<List<AreaOfInterest>> getAreasOfInterest(@Path("agId") int agId, @Path("categoryID") int categoryId);

    // UPDATE COLLEGE SEARCH SUB AREA OF INTEREST
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-selected-su-sub-area-of-interests.json")
    Call<JsonObject> updateScSubAreaOfInterests(@Path("agId") int agId, @Field("su_sub_area_of_interest_ids[]") List<Integer> selectedSubCategories);

    // GET COLLEGE SEARCH FILTERS
    @FormUrlEncoded
    @POST("application-groups/{agId}/college-search/filters.json")
    Call<JsonObject> getSCFilters(@Path("agId") int agId, @Field("filters[]") List<String> filters, @Field("dummy") String dummy);

    // GET COLLEGE SEARCH COLLEGES
    @FormUrlEncoded
    @POST("application-groups/{agId}/college-search/colleges.json")
    Call<JsonObject> getSCColleges(@Path("agId") int agId, @Query("page") int pageNo, @Query("per_page") int size, @Query("application_fees_mode") String applicationFeesMode, @Field("filters[]") List<String> filters, @Field("city_ids[]") List<Integer> cityIds, @Field("sort_custom_field") String customField);

    // GET COLLEGE SEARCH SHORTLIST COLLEGE
    @GET("application-groups/{agId}/shortlisted-colleges.json")
    Call<JsonArray> getSCShortListedColleges(@Path("agId") int agId);

    // ADD TO SERACH SHORT LIST
    @FormUrlEncoded
    @PUT("college-search/courses/{course_id}/shortlist.json")
    Call<JsonObject> addCourseToShortList(@Path("course_id") int courseId, @Field("dummy") String dummy);

    // REMOVE TO SERACH SHORT LIST
    @DELETE("college-search/courses/{course_id}/unshortlist.json")
    Call<JsonObject> removeCourseFromShortList(@Path("course_id") int courseId);


    // ADD TO COLLEGE APPLY LIST
    @FormUrlEncoded
    @PUT("application-groups/{agId}/add-college.json")
    Call<JsonObject> addCollege(@Path("agId") int agId, @Field("college_id") int collegeId);

    // REMOVE FROM COLLEGE APPLY LIST
    @FormUrlEncoded
    @PUT("application-groups/{agId}/remove-college.json")
    Call<JsonObject> removeCollege(@Path("agId") int agId, @Field("college_id") int collegeId);

    // SUBMIT FREE APPLICATIONS
    @PUT("application-groups/{application_group_id}/submit-free-applications.json")
    Call<JsonObject> submitFreeApplication(@Path("application_group_id") int agId);

    // GET APPLICATION GROUP FINAL COLLEGE REVIEW DETAILS
    @GET("application-groups/{agId}/final-review.json")
    Call<JsonObject> getFinalReviewDetails(@Path("agId") int agId);

    // UPDATE COLLEGE COURSES LIST
    @FormUrlEncoded
    @PUT("application-groups/{agId}/colleges/{collegeID}/set-college-courses.json")
    Call<JsonObject> updateCollegeCourses(@Path("agId") int agId, @Path("collegeID") int collegeID, @Field("course_ids") String courseIds);

    // REGISTER DEVICE TOKEN
    @FormUrlEncoded
    @POST("users/add-device-token.json")
    Call<JsonObject> registerDeviceToken(@Field("device_token") String deviceToken);

    // GET COLLEGE DETAILS
    @GET("application-groups/{agId}/colleges/{collegeId}.json")
    Call<College> getApplicationGroupCollegeDetails(@Path("agId") int agId, @Path("collegeId") int collegeId);

    // GET PRIMITIVE LOGIN
    @FormUrlEncoded
    @POST("users/primitive-login.json")
    Call<Profile> getPrimitiveLogin(@Field("encrypted_user_id") String encryptedUserId, @Field("device_token") String deviceToken);

    // RESET APPLICATION GROUP
    @PUT("application-groups/{agId}/reset.json")
    Call<JsonObject> resetApplicationGroup(@Path("agId") int agId);

    // GET APPLICATION DETAILS
    @GET("applications/{applicationID}.json")
    Call<SUApplication> getApplicationDetails(@Path("applicationID") int applicationId);

    // GET USER ORDERS
    @GET("users/orders.json")
    Call<JsonObject> getUserOrders(@Query("page") int pageNo, @Query("per_page") int pageItemCount);

    // IMAGE UPLOADED SUCCESS
    @FormUrlEncoded
    @PUT("eec_images/{image_id}/image_uploaded.json")
    Call<JsonObject> EECImageUploaded(@Path("image_id") int imageId, @Field("image_name") String imagePath);

    // GET USER DOCUMENT TYPE LIST
    @GET("users/document-types.json")
    Call<JsonObject> getUserDocumentTypes();


    // GET APPLICATION GROUP MASTER DOCUMENT TYPE
    @GET("application-groups/{agId}/master-document-type.json")
    Call<JsonObject> getMasterDocumentTypesForApplicationGroup(@Path("agId") int agId);

    // GET APPLICATION GROUP DOCUMENT TYPE
    @GET("application-groups/{agId}/document-types.json")
    Call<JsonObject> getDocumentTypesForApplicationGroup(@Path("agId") int agId);

    // CREATE DOCUMENT FILE FOR DOCUMENT TYPE
    @POST("document-types/{documentTypeID}/document-files.json")
    Call<SUDocumentFile> createDocumentFileForDocumentType(@Path("documentTypeID") int documentTypeId);

    // REPORT DOCUMENT TYPE UPLOADED
    @FormUrlEncoded
    @PUT("document-files/{documentFileID}/uploaded.json")
    Call<JsonObject> reportDocumentUpload(@Path("documentFileID") int docFileId, @Field("filename") String fileName);

    // DELETE DOCUMENT TYPE UPLOADED
    @DELETE("document-files/{documentFileID}.json")
    Call<JsonObject> deleteDocumentFile(@Path("documentFileID") int docFileId);

    // SET MASTER DOCUMENT MODE
    @FormUrlEncoded
    @PUT("application-groups/{agId}/set-master-document-mode.json")
    Call<JsonObject> setMasterDocumentMode(@Path("agId") int agId, @Field("master_document_mode") boolean masterDocumentMode);

    // RESUBMITTED DOCUMENTS
    @PUT("document-types/{documentTypeID}/reuploaded.json")
    Call<JsonObject> reportReuploadCompleted(@Path("documentTypeID") int documentTypeId);

    // SET COURIER AS SENT
    @PUT("applications/{id}/mark-courier-as-sent.json")
    Call<JsonObject> couriersent(@Path("id") int id);

    // GET YOUTUBE CHANNEL PLAYLISTS
    @GET("playlists")
    Call<JsonObject> getYoutubeChannelPlaylists(@Query("channelId") String channelId, @Query("part") String part, @Query("maxResults") int resultSize, @Query("pageToken") String pageToken, @Query("key") String apiKey);

    // GET YOUTUBE PLAYLIST ITEMS
    @GET("playlistItems")
    Call<JsonObject> getYoutubePlaylistItems(@Query("playlistId") String playlistId, @Query("part") String part, @Query("maxResults") int resultSize, @Query("pageToken") String pageToken, @Query("key") String apiKey);

    // GET EXAM CITY
    @GET("exams/cities.json")
    Call<JsonObject> getCity(@Query("course_id") int courseId, @Query("exam_body_ids[]") List<Integer> bodyIds, @Query("exam_type_ids[]") List<Integer> typeIds, @Query("page") int pageNo, @Query("per_page") int pageSize);
}
