/*
 * Shows a cancel button for one application and, after the user confirms in a dialog, asks the
 * server to cancel it. bindCRItem stores the context and the application, then wires the button to
 * promptToCancel. A Yes answer runs cancelApplication, which shows the loading panel held
 * statically by ApplicationShowActivity and sends the cancel call by the application's id. On
 * success resend hides the panel, returns to the home screen with the back stack removed and
 * confirms with the display id, and the main list is flagged for a forced refresh. An unsuccessful
 * response or a network failure hides the panel and shows an error toast instead.
 */
package com.britelix.studyusa.viewholders;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.activities.homescreens.MainFragment;
import com.britelix.studyusa.activities.studycanada.ApplicationShowActivity;
import com.britelix.studyusa.models.documents.SUApplication;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.facebook.GraphRequest;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelApplicationViewHolder extends RecyclerView.ViewHolder {
    Context context;
    /**
     * The field keeps the class's own name; it holds the application bound last and supplies both
     * the id sent to the server and the display id shown afterwards.
     */
    SUApplication SUApplication;
    ApplicationShowActivity applicationShowActivity;
    @BindView(R.id.btn_cancel_application)
    Button btnCancelApplication;

    public CancelApplicationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The item's payload must be an SUApplication, otherwise the cast throws; the context saved
     * here is reused later by the network callback and by resend.
     */
    public void bindCRItem(final Context context, CommonRecyclerItem item) {
        this.context = context;
        SUApplication = (SUApplication) item.getItem();

        btnCancelApplication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptToCancel(context);

            }
        });
    }

    private void promptToCancel(final Context context) {
        // One listener serves both dialog buttons and tells them apart by the which code; any
        // other code falls through the switch and does nothing.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // The cancel request is only enqueued here, so the dialog closes at once
                        // while the call runs in the background.
                        cancelApplication();
                        dialog.dismiss();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        dialog.dismiss();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Want to cancel application?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("Not now", dialogClickListener);

        builder.show();
    }


    private void cancelApplication() {
        // The panel is static on the activity, so it is shown here and must be hidden on every
        // outcome below, which each path does.
        ApplicationShowActivity.showLoadingPanel();

        btnCancelApplication.setActivated(false);

        // Retrofit delivers this callback on the main thread on Android, so the toasts and
        // activity launch below can touch the UI directly.
        RetrofitHelper.getRetrofitService(context).cancelApplication(SUApplication.getId()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    Log.d(GraphRequest.TAG, response.body().toString());
                    resend();
            // Set after resend so the main list reloads and no longer shows the cancelled
            // application.
            MainFragment.setNeedForceRefresh(true);

                } else {
                    // A reply outside the success range means the server refused the cancellation.
                    ApplicationShowActivity.hideLoadingPanel();
                    Toast.makeText(context, "Could not cancel application. Please try again.", Toast.LENGTH_LONG)
                    .show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Reached when the request could not complete at all, such as with no network.
                ApplicationShowActivity.hideLoadingPanel();
                Toast.makeText(context, "Please! Check Your Internet Connection", Toast.LENGTH_LONG)
                .show();
            }
        });
    }

    private void resend() {
        ApplicationShowActivity.hideLoadingPanel();
        // Clears the back stack so the user cannot navigate back to the screen of the cancelled
        // application.
        HomeActivity.launchAtTopAndRemoveBackStack(context);
        Toast.makeText(context, "Your Application " + SUApplication.getDisplayId() + " has been cancelled.", Toast.LENGTH_SHORT).show();
    }

}
