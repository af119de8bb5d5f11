/*
 * Binds a charging-history row whose start is split into separate date and time texts, giving
 * typed fields for its icon, divider and four MBBody1TextView children. inflate creates the row
 * from item_china_wallbox_history_record_new and passes it to bind, and bind also takes a view
 * inflated elsewhere. bind checks the six ids one after another and builds the binding only when
 * all are present; the first absent id stops the checks and is reported in a NullPointerException.
 * The fields are final and set once by the private constructor.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;

public final class ItemChinaWallboxHistoryRecordNewBinding implements ViewBinding {

    @NonNull public final AppCompatImageView imageWallboxHistoryIcon;

    @NonNull public final View lineWallboxHistoryItem;

    @NonNull public final MBBody1TextView textWallboxHistoryDuration;

    @NonNull public final MBBody1TextView textWallboxHistoryEnergy;

    /**
     * Start date and start time come from two separate ids, so both must exist in the layout for
     * bind to succeed.
     */
    @NonNull public final MBBody1TextView textWallboxHistoryStartDate;

    @NonNull public final MBBody1TextView textWallboxHistoryStartTime;

    /**
     * Exposed only through getRoot; the cast in bind fixes its type, so the layout's top view must
     * be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ItemChinaWallboxHistoryRecordNewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageWallboxHistoryIcon, @NonNull View lineWallboxHistoryItem, @NonNull MBBody1TextView textWallboxHistoryDuration, @NonNull MBBody1TextView textWallboxHistoryEnergy, @NonNull MBBody1TextView textWallboxHistoryStartDate, @NonNull MBBody1TextView textWallboxHistoryStartTime) {
        this.rootView = rootView;
        this.imageWallboxHistoryIcon = imageWallboxHistoryIcon;
        this.lineWallboxHistoryItem = lineWallboxHistoryItem;
        this.textWallboxHistoryDuration = textWallboxHistoryDuration;
        this.textWallboxHistoryEnergy = textWallboxHistoryEnergy;
        this.textWallboxHistoryStartDate = textWallboxHistoryStartDate;
        this.textWallboxHistoryStartTime = textWallboxHistoryStartTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChinaWallboxHistoryRecordNewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChinaWallboxHistoryRecordNewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value the row itself; the parent, when given, only shapes
        // the row's layout params until it is added below.
        View root = inflater.inflate(R.layout.item_china_wallbox_history_record_new, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this call throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChinaWallboxHistoryRecordNewBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.image_wallbox_history_icon;
            AppCompatImageView imageWallboxHistoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageWallboxHistoryIcon == null) {
                break missingId;
            }

            id = R.id.line_wallbox_history_item;
            View lineWallboxHistoryItem = ViewBindings.findChildViewById(rootView, id);
            if (lineWallboxHistoryItem == null) {
                break missingId;
            }

            id = R.id.text_wallbox_history_duration;
            MBBody1TextView textWallboxHistoryDuration = ViewBindings.findChildViewById(rootView, id);
            if (textWallboxHistoryDuration == null) {
                break missingId;
            }

            id = R.id.text_wallbox_history_energy;
            MBBody1TextView textWallboxHistoryEnergy = ViewBindings.findChildViewById(rootView, id);
            if (textWallboxHistoryEnergy == null) {
                break missingId;
            }

            // Checked after duration and energy, so a layout missing both the energy and the start
            // date views is reported as missing energy.
            id = R.id.text_wallbox_history_start_date;
            MBBody1TextView textWallboxHistoryStartDate = ViewBindings.findChildViewById(rootView, id);
            if (textWallboxHistoryStartDate == null) {
                break missingId;
            }

            id = R.id.text_wallbox_history_start_time;
            MBBody1TextView textWallboxHistoryStartTime = ViewBindings.findChildViewById(rootView, id);
            if (textWallboxHistoryStartTime == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null; the ConstraintLayout cast can
            // still throw ClassCastException.
            return new ItemChinaWallboxHistoryRecordNewBinding((ConstraintLayout) rootView,
                    imageWallboxHistoryIcon, lineWallboxHistoryItem, textWallboxHistoryDuration,
                    textWallboxHistoryEnergy, textWallboxHistoryStartDate, textWallboxHistoryStartTime
            );
        }
        // id holds the value assigned just before the break, so the resource name printed is
        // exactly the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
