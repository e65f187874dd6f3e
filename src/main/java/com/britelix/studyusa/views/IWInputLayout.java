/*
 * Ties a holder layout, a TextInputLayout and its edit text together. Tapping the holder asks
 * EECHelper to open the keyboard for the edit text, and any change to the text clears the error.
 * Callers show a message with setError, and it stays until the user types or removeError is
 * called.
 */
package com.britelix.studyusa.views;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.britelix.studyusa.utilities.EECHelper;

public class IWInputLayout {
    LinearLayout llHolder;
    TextInputEditText textInputEditText;
    TextInputLayout textInputLayout;

    public IWInputLayout(LinearLayout llHolder, TextInputLayout textInputLayout, TextInputEditText textInputEditText) {
        this.llHolder = llHolder;
        this.textInputEditText = textInputEditText;
        this.textInputLayout = textInputLayout;

        // Both listeners are attached in the constructor, so all three views must be non-null when
        // it runs.
        addTextChangeListener();
        addClickListener();
    }

    private void addClickListener() {
        llHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EECHelper.openKeyboardForEditText(textInputEditText);
            }
        });
    }

    private void addTextChangeListener() {
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every edit, so an error disappears with the first keystroke after
                // it was shown.
                removeError();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void removeError(){
        textInputLayout.setError("");
    }

    public void setError(String str){
        textInputLayout.setError(str);
    }
}
