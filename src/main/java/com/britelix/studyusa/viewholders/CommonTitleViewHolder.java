/*
 * Renders a title row with an optional icon and action link, built from a HeaderConfig carried as
 * the item's payload. The two static factories wrap the same config in an item of either the
 * standalone title type or the card title type, so one holder serves both. Views are looked up by
 * id in the constructor, and bindCRItem then applies the icon, title and action, hiding the parts
 * the config leaves out.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class CommonTitleViewHolder extends RecyclerView.ViewHolder {

    RelativeLayout cardTitleHolder;
    ImageView cardHeaderIcon;
    TextView textViewCardTitle;
    TextView cardActionText;

    public CommonTitleViewHolder(View view) {
        super(view);
        bindViews(view);

    }

    /**
     * Any of the text and listener arguments may be null; bindCRItem hides or skips the matching
     * parts.
     */
    public static CommonRecyclerItem getStandaloneHeaderCRItem(int resID, String title, String actionText, View.OnClickListener clickListener) {
        return new CommonRecyclerItem(CommonRecyclerItem.ItemType.COMMON_TITLE, new HeaderConfig(resID, title, actionText, clickListener));
    }

    public static CommonRecyclerItem getCardHeaderCRItem(int resID, String title, String actionText, View.OnClickListener clickListener) {
        return new CommonRecyclerItem(CommonRecyclerItem.ItemType.COMMON_CARD_TITLE, new HeaderConfig(resID, title, actionText, clickListener));
    }

    /**
     * Plain id lookups: a missing id leaves the field null here rather than failing, and the
     * failure comes later in bindCRItem.
     */
    private void bindViews(View view) {
        cardTitleHolder = (RelativeLayout) view.findViewById(R.id.cardTitleHolder);
        cardHeaderIcon = (ImageView) view.findViewById(R.id.cardHeaderIcon);
        textViewCardTitle = (TextView) view.findViewById(R.id.textViewCardTitle);
        cardActionText = (TextView) view.findViewById(R.id.cardActionText);
    }

    public void bindCRItem(Context context, CommonRecyclerItem item) {
        HeaderConfig headerConfig = (HeaderConfig) item.getItem();

        // If the resource id cannot be resolved (for example 0), the lookup throws and the icon is
        // hidden; a valid id sets the drawable but does not change the icon's visibility.
        try {
            cardHeaderIcon.setImageDrawable(context.getResources().getDrawable(headerConfig.getDrawableResID()));
        } catch (Exception e) {
            cardHeaderIcon.setVisibility(View.GONE);
        }

        // A null title leaves the text view's existing text in place.
        if (headerConfig.getTitle() != null) {
            textViewCardTitle.setText(headerConfig.getTitle());
        }

        // The action shows only when both the text and the listener are set; if either is missing,
        // the action is hidden and the header is not clickable.
        if (headerConfig.getActionClickListener() == null || headerConfig.getActionText() == null) {
            cardActionText.setVisibility(View.GONE);
            cardTitleHolder.setClickable(false);
        } else {
            cardActionText.setText(headerConfig.getActionText());
            cardActionText.setOnClickListener(headerConfig.getActionClickListener());
            // The same listener goes on both the action text and the whole header, so a tap
            // anywhere on the row runs it.
            cardTitleHolder.setOnClickListener(headerConfig.getActionClickListener());
        }
    }


    /**
     * Holds the icon resource id, title, action text and click listener for one title row; all
     * four are set in the constructor and read by bindCRItem.
     */
    static class HeaderConfig {
        int drawableResID;
        String title, actionText;
        View.OnClickListener actionClickListener;

        public HeaderConfig(int drawableResID, String title, String actionText, View.OnClickListener actionClickListener) {
            this.drawableResID = drawableResID;
            this.title = title;
            this.actionText = actionText;
            this.actionClickListener = actionClickListener;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getActionText() {
            return actionText;
        }

        public void setActionText(String actionText) {
            this.actionText = actionText;
        }

        public View.OnClickListener getActionClickListener() {
            return actionClickListener;
        }

        public void setActionClickListener(View.OnClickListener actionClickListener) {
            this.actionClickListener = actionClickListener;
        }

        public int getDrawableResID() {
            return drawableResID;
        }

        public void setDrawableResID(int drawableResID) {
            this.drawableResID = drawableResID;
        }
    }
}
