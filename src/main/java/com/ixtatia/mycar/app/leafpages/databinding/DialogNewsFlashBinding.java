/*
 * Gives typed, non-null access to the 24 named views of the dialog_news_flash layout, plus its top
 * view. Views include the channel list, the data tracking switch, the reset and examples buttons,
 * the status line and the empty-state texts. The inflate overloads create the tree and pass it to
 * bind. bind checks the IDs one at a time in a fixed order and throws on the first one it cannot
 * find, so a caller either gets a fully populated instance or no instance at all. The fields are
 * final and are set once in the private constructor, so a binding always refers to the one tree it
 * was built from.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.app.leafpages.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineView;
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderView;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;

public final class DialogNewsFlashBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, returned by getRoot; the same object as dialogRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MBOverlineTextView activatedChannelsTitle;

    @NonNull
    public final ImageView btnArrowNext;

    @NonNull
    public final CardView cardControlRows;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final Guideline centerGuideLine;

    @NonNull
    public final RecyclerView channelRecyclerView;

    @NonNull
    public final MBBody1TextView channelsDescription;

    @NonNull
    public final ConstraintLayout clItems;

    @NonNull
    public final MBSwitch dataTrackingSwitch;

    @NonNull
    public final ImageView dataUsageInfo;

    @NonNull
    public final MBBody1TextView dataUsageText;

    /**
     * Not looked up by ID: bind fills it by casting the root view itself, so it always equals
     * rootView.
     */
    @NonNull
    public final ConstraintLayout dialogRoot;

    @NonNull
    public final View hDivider;

    @NonNull
    public final LeafPageHeaderView header;

    @NonNull
    public final ConstraintLayout layoutPersonalized;

    @NonNull
    public final MBBody1TextView noActivatedChannelsText;

    @NonNull
    public final MBHeadline5SerifTextView noActivatedChannelsTitle;

    @NonNull
    public final ConstraintLayout noItemsLayout;

    @NonNull
    public final MBBody1TextView personalizeText;

    @NonNull
    public final MBPrimaryTextButton resetButton;

    @NonNull
    public final StatusLineView statusLine;

    @NonNull
    public final View vDivider;

    @NonNull
    public final MBPrimaryTextButton viewExamplesButton;

    @NonNull
    public final View visualAreaDividerShadow;

    /**
     * Private so that instances come only from bind, which has already rejected every null
     * argument; the argument order must match the call at the end of bind.
     */
    private DialogNewsFlashBinding(@NonNull ConstraintLayout rootView,
            @NonNull MBOverlineTextView activatedChannelsTitle, @NonNull ImageView btnArrowNext,
            @NonNull CardView cardControlRows, @NonNull CardView cardView,
            @NonNull Guideline centerGuideLine, @NonNull RecyclerView channelRecyclerView,
            @NonNull MBBody1TextView channelsDescription, @NonNull ConstraintLayout clItems,
            @NonNull MBSwitch dataTrackingSwitch, @NonNull ImageView dataUsageInfo,
            @NonNull MBBody1TextView dataUsageText, @NonNull ConstraintLayout dialogRoot,
            @NonNull View hDivider, @NonNull LeafPageHeaderView header,
            @NonNull ConstraintLayout layoutPersonalized,
            @NonNull MBBody1TextView noActivatedChannelsText,
            @NonNull MBHeadline5SerifTextView noActivatedChannelsTitle,
            @NonNull ConstraintLayout noItemsLayout, @NonNull MBBody1TextView personalizeText,
            @NonNull MBPrimaryTextButton resetButton, @NonNull StatusLineView statusLine,
            @NonNull View vDivider, @NonNull MBPrimaryTextButton viewExamplesButton,
            @NonNull View visualAreaDividerShadow) {
        this.rootView = rootView;
        this.activatedChannelsTitle = activatedChannelsTitle;
        this.btnArrowNext = btnArrowNext;
        this.cardControlRows = cardControlRows;
        this.cardView = cardView;
        this.centerGuideLine = centerGuideLine;
        this.channelRecyclerView = channelRecyclerView;
        this.channelsDescription = channelsDescription;
        this.clItems = clItems;
        this.dataTrackingSwitch = dataTrackingSwitch;
        this.dataUsageInfo = dataUsageInfo;
        this.dataUsageText = dataUsageText;
        this.dialogRoot = dialogRoot;
        this.hDivider = hDivider;
        this.header = header;
        this.layoutPersonalized = layoutPersonalized;
        this.noActivatedChannelsText = noActivatedChannelsText;
        this.noActivatedChannelsTitle = noActivatedChannelsTitle;
        this.noItemsLayout = noItemsLayout;
        this.personalizeText = personalizeText;
        this.resetButton = resetButton;
        this.statusLine = statusLine;
        this.vDivider = vDivider;
        this.viewExamplesButton = viewExamplesButton;
        this.visualAreaDividerShadow = visualAreaDividerShadow;
    }

    /**
     * Returns the root declared as ConstraintLayout, so callers need no cast to use
     * layout-specific methods.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument overload with no parent and no attaching, so the root gets no
     * layout parameters from a container.
     */
    @NonNull
    public static DialogNewsFlashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, then binds it; if a required view is
     * missing, the exception from bind is thrown after parent.addView has already run.
     */
    @NonNull
    public static DialogNewsFlashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here stops the inflater from attaching the view itself; attaching is left to
        // the check below so the root is added once at most.
        View root = inflater.inflate(R.layout.dialog_news_flash, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; with a null parent this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child of rootView by ID, in declaration order, and builds the binding
     * only if every lookup returns a view. The result type of each lookup is inferred from the
     * variable it is stored in, so a view with the right ID but the wrong class fails with
     * ClassCastException, not with the missing-view message.
     */
    @NonNull
    public static DialogNewsFlashBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; after a break it names the view that was not
        // found, which the error message after the block reports.
        int id;
        // Any null lookup breaks out of this labeled block; success returns from inside it, so the
        // lines after the block only handle failure.
        missingId: {
            id = R.id.activated_channels_title;
            MBOverlineTextView activatedChannelsTitle = ViewBindings.findChildViewById(rootView, id);
            if (activatedChannelsTitle == null) {
                break missingId;
            }

            id = R.id.btn_arrow_next;
            ImageView btnArrowNext = ViewBindings.findChildViewById(rootView, id);
            if (btnArrowNext == null) {
                break missingId;
            }

            id = R.id.card_control_rows;
            CardView cardControlRows = ViewBindings.findChildViewById(rootView, id);
            if (cardControlRows == null) {
                break missingId;
            }

            // This ID is written in camel case, unlike its neighbours, and is used exactly as
            // declared in the layout.
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // A Guideline is itself a View, so it is found and checked for null like the other
            // children.
            id = R.id.center_guide_line;
            Guideline centerGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (centerGuideLine == null) {
                break missingId;
            }

            id = R.id.channel_recycler_view;
            RecyclerView channelRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (channelRecyclerView == null) {
                break missingId;
            }

            id = R.id.channels_description;
            MBBody1TextView channelsDescription = ViewBindings.findChildViewById(rootView, id);
            if (channelsDescription == null) {
                break missingId;
            }

            id = R.id.cl_items;
            ConstraintLayout clItems = ViewBindings.findChildViewById(rootView, id);
            if (clItems == null) {
                break missingId;
            }

            id = R.id.data_tracking_switch;
            MBSwitch dataTrackingSwitch = ViewBindings.findChildViewById(rootView, id);
            if (dataTrackingSwitch == null) {
                break missingId;
            }

            id = R.id.data_usage_info;
            ImageView dataUsageInfo = ViewBindings.findChildViewById(rootView, id);
            if (dataUsageInfo == null) {
                break missingId;
            }

            id = R.id.data_usage_text;
            MBBody1TextView dataUsageText = ViewBindings.findChildViewById(rootView, id);
            if (dataUsageText == null) {
                break missingId;
            }

            // No lookup and no null check for this one, since the root view is already in hand;
            // the cast throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

            // Typed only as View, so any view class with this ID is accepted.
            id = R.id.h_divider;
            View hDivider = ViewBindings.findChildViewById(rootView, id);
            if (hDivider == null) {
                break missingId;
            }

            id = R.id.header;
            LeafPageHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.layout_personalized;
            ConstraintLayout layoutPersonalized = ViewBindings.findChildViewById(rootView, id);
            if (layoutPersonalized == null) {
                break missingId;
            }

            id = R.id.no_activated_channels_text;
            MBBody1TextView noActivatedChannelsText = ViewBindings.findChildViewById(rootView, id);
            if (noActivatedChannelsText == null) {
                break missingId;
            }

            id = R.id.no_activated_channels_title;
            MBHeadline5SerifTextView noActivatedChannelsTitle = ViewBindings.findChildViewById(rootView, id);
            if (noActivatedChannelsTitle == null) {
                break missingId;
            }

            id = R.id.no_items_layout;
            ConstraintLayout noItemsLayout = ViewBindings.findChildViewById(rootView, id);
            if (noItemsLayout == null) {
                break missingId;
            }

            id = R.id.personalize_text;
            MBBody1TextView personalizeText = ViewBindings.findChildViewById(rootView, id);
            if (personalizeText == null) {
                break missingId;
            }

            id = R.id.reset_button;
            MBPrimaryTextButton resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.status_line;
            StatusLineView statusLine = ViewBindings.findChildViewById(rootView, id);
            if (statusLine == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            id = R.id.view_examples_button;
            MBPrimaryTextButton viewExamplesButton = ViewBindings.findChildViewById(rootView, id);
            if (viewExamplesButton == null) {
                break missingId;
            }

            id = R.id.visual_area_divider_shadow;
            View visualAreaDividerShadow = ViewBindings.findChildViewById(rootView, id);
            if (visualAreaDividerShadow == null) {
                break missingId;
            }

            // rootView is passed twice, once as the private root and once as dialogRoot, which is
            // why the two fields are always the same object.
            return new DialogNewsFlashBinding((ConstraintLayout) rootView, activatedChannelsTitle,
                    btnArrowNext, cardControlRows, cardView, centerGuideLine, channelRecyclerView,
                    channelsDescription, clItems, dataTrackingSwitch, dataUsageInfo, dataUsageText,
                    dialogRoot, hDivider, header, layoutPersonalized, noActivatedChannelsText,
                    noActivatedChannelsTitle, noItemsLayout, personalizeText, resetButton,
                    statusLine, vDivider, viewExamplesButton, visualAreaDividerShadow);
        }
        // getResourceName gives the full resource name of the missing ID, for example
        // package:id/status_line, so the message points at the exact view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the name included, so a layout that lacks a required
        // ID fails here rather than later when code reads a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
