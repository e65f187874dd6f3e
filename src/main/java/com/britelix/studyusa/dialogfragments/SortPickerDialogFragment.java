package com.britelix.studyusa.dialogfragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.menuscreens.collegesearch.CollegeListActivity;
import com.britelix.studyusa.adapters.CSAdapter;
import com.britelix.studyusa.models.collegesearch.SortOption;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

import java.util.List;

/**
 * Lists the college list's sort options, one CS_SORT_OPTION row each. Tapping an option selects
 * it; tapping the selected one again flips its order. Either way the college list reloads and the
 * dialog closes.
 */
public class SortPickerDialogFragment extends DialogFragment {

    @BindView(R.id.rv_sort_options)
    RecyclerView rvSortOptions;

    /**
     * The college list's own options, so a change here is what it sorts by.
     */
    List<SortOption> sortOptions;
    CSAdapter adapter;

    /**
     * Must be called before show.
     */
    public void setSortOptions(List<SortOption> sortOptions) {
        this.sortOptions = sortOptions;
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
        return inflater.inflate(R.layout.dialog_sort_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        rvSortOptions.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CSAdapter(getContext(), CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.CS_SORT_OPTION, sortOptions, this));
        rvSortOptions.setAdapter(adapter);
    }

    /**
     * Called by CSSortViewHolder for a tap on its row.
     */
    public void onSortOptionClicked(SortOption sortOption) {
        if (sortOption.isSelected()) {
            if (sortOption.isAllowOrder()) {
                sortOption.setActiveOrder(SortOption.ORDER_ASC.equals(sortOption.getActiveOrder()) ? SortOption.ORDER_DESC : SortOption.ORDER_ASC);
            }
        } else {
            for (SortOption option : sortOptions) {
                option.setSelected(false);
            }
            sortOption.setSelected(true);
        }
        ((CollegeListActivity) getActivity()).onSortOptionSelected(sortOption);
        dismiss();
    }
}
