/*
 * Shows one score type as a list row that is either collapsed (header only) or expanded (score
 * field plus a fixed or user-entered maximum). bindCRItem takes the ScoreType and the owning
 * fragment from a CommonRecyclerItem and stores both in fields. The click, text and keyboard
 * listeners read those fields when they fire, so they act on whatever item was bound last. Typed
 * text is written straight back into the ScoreType. Header taps and the keyboard "Go" action are
 * passed to the owning school or college score fragment.
 */
package com.britelix.studyusa.utilities;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.qualificationwizard.CollegeScoreScreenFragment;
import com.britelix.studyusa.activities.qualificationwizard.SchoolScoreScreenFragment;
import com.britelix.studyusa.activities.qualificationwizard.ScreenFragment;
import com.britelix.studyusa.models.studyusa.ScoreType;

public class ScScoreTypeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_type_name)
    TextView tvTypeName;

    @BindView(R.id.et_score)
    EditText etScore;

    @BindView(R.id.rl_right)
    RelativeLayout rlRight;

    @BindView(R.id.ll_fixed_max)
    LinearLayout llFixedMax;

    @BindView(R.id.tv_fixed_max)
    TextView tvFixedMax;

    @BindView(R.id.ll_custom_max)
    LinearLayout llCustomMax;

    @BindView(R.id.et_custom_max)
    EditText etCustomMax;

    @BindView(R.id.ll_header)
    LinearLayout llHeader;

    @BindView(R.id.rl_expanded)
    RelativeLayout rlExpanded;

    /**
     * The model this row edits; it is replaced on every bind, and the listeners read it at event
     * time rather than capturing it.
     */
    ScoreType scoreType;
    /**
     * First option of the bound item; only SchoolScoreScreenFragment and
     * CollegeScoreScreenFragment receive callbacks, and any other subtype is silently ignored.
     */
    ScreenFragment screenFragment;

    public ScScoreTypeViewHolder(View itemView) {
        super(itemView);

        // Views must be bound here before bindCRItem touches any of the annotated fields.
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(Context context, CommonRecyclerItem item) {
        // The item must hold a ScoreType, and its option list must have a ScreenFragment first,
        // otherwise these casts or the get(0) throw.
        scoreType = (ScoreType) item.getItem();
        screenFragment = (ScreenFragment) item.getOptions().get(0);
        tvTypeName.setText(scoreType.getName());

        // Stored values are restored before the new watchers are attached, so the text shown
        // matches the model before editing resumes.
        fillEnteredData();
        setTextWatchers();
        addClickListeners();

        // Expanded rows get the primary-colour header, an enabled score field with the keyboard
        // opened, and the extra max section.
        if (scoreType.isExpanded()) {
            llHeader.setBackgroundColor(context.getResources().getColor(R.color.app_primary));
            tvTypeName.setTextColor(context.getResources().getColor(R.color.sc_text_light));

            etScore.setEnabled(true);
            etScore.setVisibility(View.VISIBLE);

            EECHelper.openKeyboardForEditText(etScore);

            rlExpanded.setVisibility(View.VISIBLE);

            // A null max score means the user must type the maximum; otherwise the fixed value is
            // shown read-only and the custom field is disabled.
            if (scoreType.getMaxScore() == null) {
                etCustomMax.setEnabled(true);
                etCustomMax.setVisibility(View.VISIBLE);
                llCustomMax.setVisibility(View.VISIBLE);
                llFixedMax.setVisibility(View.GONE);
            } else {
                etCustomMax.setEnabled(false);
                llCustomMax.setVisibility(View.GONE);
                llFixedMax.setVisibility(View.VISIBLE);
                tvFixedMax.setText(scoreType.getMaxScore());
            }
        } else {
            // Collapsed rows hide and disable both inputs so they cannot take focus or text.
            llHeader.setBackgroundColor(context.getResources().getColor(R.color.white));
            tvTypeName.setTextColor(context.getResources().getColor(R.color.sc_text_primary));

            etScore.setEnabled(false);
            etScore.setVisibility(View.GONE);

            etCustomMax.setVisibility(View.GONE);
            etCustomMax.setEnabled(false);

            rlExpanded.setVisibility(View.GONE);
        }
    }

    /**
     * The tap carries the current ScoreType so the fragment knows which row was tapped.
     */
    private void addClickListeners() {
        llHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screenFragment instanceof SchoolScoreScreenFragment) {
                    ((SchoolScoreScreenFragment) screenFragment).onTypeHeaderClicked(scoreType);
                } else if (screenFragment instanceof  CollegeScoreScreenFragment) {
                    ((CollegeScoreScreenFragment) screenFragment).onTypeHeaderClicked(scoreType);
                }
            }
        });
    }

    /**
     * Empty strings are set explicitly so a recycled row never keeps text from the item it showed
     * before.
     */
    private void fillEnteredData() {
        if (scoreType.getEnteredMax() != null) {
            etCustomMax.setText(scoreType.getEnteredMax());
        } else {
            etCustomMax.setText("");
        }

        if (scoreType.getEnteredValue() != null) {
            etScore.setText(scoreType.getEnteredValue());
        } else {
            etScore.setText("");
        }
    }

    private void setTextWatchers() {
        etScore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The full current text is stored on every change, as an unparsed string.
                scoreType.setEnteredValue(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etCustomMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                scoreType.setEnteredMax(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etScore.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // "Go" on the score moves focus to the custom max when that field is visible,
                // otherwise it acts like pressing next; returning false leaves the default editor
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    if (etCustomMax.getVisibility() == View.VISIBLE) {
                        etCustomMax.requestFocus();
                    } else {
                        onNextClicked();
                    }
                }
                return false;
            }
        });

        etCustomMax.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    onNextClicked();
                }
                return false;
            }
        });
    }

    /**
     * Same type dispatch as the header click; unknown fragment types do nothing.
     */
    private void onNextClicked() {
        if (screenFragment instanceof SchoolScoreScreenFragment) {
            ((SchoolScoreScreenFragment) screenFragment).onNextClicked();
        } else if (screenFragment instanceof  CollegeScoreScreenFragment) {
            ((CollegeScoreScreenFragment) screenFragment).onNextClicked();
        }
    }
}
