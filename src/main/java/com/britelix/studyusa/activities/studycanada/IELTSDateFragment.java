/*
 * A fragment that inflates a layout with a message block and two spinners and binds them; it sets
 * no spinner data or listeners. The layout is inflated in onCreateView and bound in onViewCreated,
 * once the view exists.
 */
package com.britelix.studyusa.activities.studycanada;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;

public class IELTSDateFragment extends Fragment {

    private static final String DEFAULT_COURSE_NAME = "-- Select Month --";
    @BindView(R.id.ll_static_msg)
    LinearLayout llStaticMsg;
    @BindView(R.id.ll_holder)
    LinearLayout llHolder;
    @BindView(R.id.spinner_yes)
    Spinner spinnerYes;
    @BindView(R.id.spinner_no)
    Spinner spinnerNo;

    ArrayAdapter<String> arrayAdapter;

    public IELTSDateFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ieltsdate, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the passed view rather than the activity, since these fields live in this
        // fragment's own layout.
        ButterKnife.bind(this, view);
    }
}
