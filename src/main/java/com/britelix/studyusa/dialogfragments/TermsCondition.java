/*
 * Dialog fragment that inflates the terms layout without the platform title and closes on its OK
 * button; newInstance takes no arguments, so nothing needs restoring after recreation.
 */
package com.britelix.studyusa.dialogfragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;

/**
 * Shows the terms and conditions of sign-up in a scrolling dialog; OK closes it.
 */
public class TermsCondition extends DialogFragment {

    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Factory with no arguments bundle, since the dialog needs no input.
     */
    public static TermsCondition newInstance() {
        return new TermsCondition();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout carries its own title.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned view to its own window.
        return inflater.inflate(R.layout.dialog_terms_condition, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // OK is the only close this code adds; back press and outside taps follow DialogFragment's
        // cancelable default.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
