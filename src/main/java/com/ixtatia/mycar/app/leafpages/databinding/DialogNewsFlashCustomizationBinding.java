/*
 * Binds the dialog_news_flash_customization layout, whose top view is a LinearLayout, to typed
 * fields for a bulk check box, a row title, a header, a card, a recycler view and a status line.
 * inflate creates the tree and calls bind. bind finds the six children in a fixed order and either
 * returns a complete instance or throws naming the first ID it could not find.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.app.leafpages.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineView;
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderView;
import com.ixtatia.ris.enterprise.shared.ui.custom.indeterminatecheckbox.MBIndeterminateCheckBox;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;

public final class DialogNewsFlashCustomizationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MBIndeterminateCheckBox bulkCheckBox;

    @NonNull
    public final CardView cardViewChannels;

    @NonNull
    public final MBSubtitle1TextView checkBoxRowTitle;

    @NonNull
    public final LeafPageHeaderView header;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StatusLineView statusLine;

    /**
     * Private so that bind, after its null checks, is the only caller.
     */
    private DialogNewsFlashCustomizationBinding(@NonNull LinearLayout rootView,
            @NonNull MBIndeterminateCheckBox bulkCheckBox, @NonNull CardView cardViewChannels,
            @NonNull MBSubtitle1TextView checkBoxRowTitle, @NonNull LeafPageHeaderView header,
            @NonNull RecyclerView recyclerView, @NonNull StatusLineView statusLine) {
        this.rootView = rootView;
        this.bulkCheckBox = bulkCheckBox;
        this.cardViewChannels = cardViewChannels;
        this.checkBoxRowTitle = checkBoxRowTitle;
        this.header = header;
        this.recyclerView = recyclerView;
        this.statusLine = statusLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewsFlashCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewsFlashCustomizationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout parameters; adding to parent happens below, and
        // only when asked.
        View root = inflater.inflate(R.layout.dialog_news_flash_customization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewsFlashCustomizationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so breaking out leaves id naming the missing view for the
        // message built after the block.
        missingId: {
            id = R.id.bulk_check_box;
            MBIndeterminateCheckBox bulkCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (bulkCheckBox == null) {
                break missingId;
            }

            id = R.id.card_view_channels;
            CardView cardViewChannels = ViewBindings.findChildViewById(rootView, id);
            if (cardViewChannels == null) {
                break missingId;
            }

            id = R.id.check_box_row_title;
            MBSubtitle1TextView checkBoxRowTitle = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxRowTitle == null) {
                break missingId;
            }

            id = R.id.header;
            LeafPageHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.status_line;
            StatusLineView statusLine = ViewBindings.findChildViewById(rootView, id);
            if (statusLine == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, for example when bind
            // is called on a tree from another layout.
            return new DialogNewsFlashCustomizationBinding((LinearLayout) rootView, bulkCheckBox,
                    cardViewChannels, checkBoxRowTitle, header, recyclerView, statusLine);
        }
        // Reached only through a break; the resource name is looked up from the ID left in id so
        // the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
