/*
 * Base class for the qualification wizard screens. It keeps the host activity when attached,
 * offers the activity's application group, and calls each subclass's refreshScreen when the
 * fragment becomes visible to the user and already has a view.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;

public abstract class ScreenFragment extends Fragment {

    private static final String TAG = "ScreenFragmentTag";
    QualificationActivity attachedQualificationActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If the host is not a QualificationActivity, the field stays null, and
        // getApplicationGroup returns null.
        if (context instanceof QualificationActivity) {
            attachedQualificationActivity = (QualificationActivity) context;
        }
    }

    /**
     * Placeholder view for subclasses that do not inflate their own layout.
     * SchoolScoreScreenFragment overrides this.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        view.setText(R.string.hello_blank_fragment);
        return view;
    }

    public QualificationActivity getAttachedQualificationActivity() {
        return attachedQualificationActivity;
    }

    public void setAttachedQualificationActivity(QualificationActivity attachedQualificationActivity) {
        this.attachedQualificationActivity = attachedQualificationActivity;
    }

    abstract void refreshScreen();

    @Nullable
    public ApplicationGroup getApplicationGroup() {
        if (attachedQualificationActivity != null) {
            return getAttachedQualificationActivity().getApplicationGroup();

        }
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Refreshing is skipped while no view exists, because subclasses update bound views.
        // SchoolScoreScreenFragment covers that case by refreshing in onViewCreated.
        if (isVisibleToUser) {
            if (getView() != null) {
                Log.d(TAG, "refreshScreen: ");
                refreshScreen();
            }
        }
    }
}
