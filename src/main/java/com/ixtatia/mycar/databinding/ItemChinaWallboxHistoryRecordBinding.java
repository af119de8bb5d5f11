/*
 * Turns one charging-history row into an object holding typed references to its five children: an
 * icon, a divider view and three text views for duration, energy and start. Both inflate methods
 * create the row from its layout resource and hand it to bind, while a caller that already has the
 * row view can call bind directly. bind looks the children up by id in a fixed order and builds a
 * binding only when every one is found; otherwise it throws and names the first id that was
 * absent.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class ItemChinaWallboxHistoryRecordBinding implements ViewBinding {

    @NonNull public final AppCompatImageView imageWallboxHistoryIcon;

    @NonNull public final View lineWallboxHistoryItem;

    @NonNull
    public final TextView textWallboxHistoryDuration;

    @NonNull
    public final TextView textWallboxHistoryEnergy;

    @NonNull
    public final TextView textWallboxHistoryStart;

    /**
     * Top view of the row, returned by getRoot; its type comes from the cast in bind, so a layout
     * whose top view is not a ConstraintLayout fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, after each argument has been found non-null.
     */
    private ItemChinaWallboxHistoryRecordBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageWallboxHistoryIcon, @NonNull View lineWallboxHistoryItem, @NonNull TextView textWallboxHistoryDuration, @NonNull TextView textWallboxHistoryEnergy, @NonNull TextView textWallboxHistoryStart) {
        this.rootView = rootView;
        this.imageWallboxHistoryIcon = imageWallboxHistoryIcon;
        this.lineWallboxHistoryItem = lineWallboxHistoryItem;
        this.textWallboxHistoryDuration = textWallboxHistoryDuration;
        this.textWallboxHistoryEnergy = textWallboxHistoryEnergy;
        this.textWallboxHistoryStart = textWallboxHistoryStart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChinaWallboxHistoryRecordBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shortcut for inflate(inflater, null, false): with no parent the row gets no layout
        // params from a container and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChinaWallboxHistoryRecordBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the row itself rather than the
        // parent, while a non-null parent still supplies the row's layout params.
        View root = inflater.inflate(R.layout.item_china_wallbox_history_record, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChinaWallboxHistoryRecordBinding bind(@NonNull View rootView) {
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
            TextView textWallboxHistoryDuration = ViewBindings.findChildViewById(rootView, id);
            if (textWallboxHistoryDuration == null) {
                break missingId;
            }

            id = R.id.text_wallbox_history_energy;
            TextView textWallboxHistoryEnergy = ViewBindings.findChildViewById(rootView, id);
            if (textWallboxHistoryEnergy == null) {
                break missingId;
            }

            id = R.id.text_wallbox_history_start;
            TextView textWallboxHistoryStart = ViewBindings.findChildViewById(rootView, id);
            if (textWallboxHistoryStart == null) {
                break missingId;
            }

            // Runs only once all five lookups succeed; the cast is where a wrong root type would
            // fail.
            return new ItemChinaWallboxHistoryRecordBinding((ConstraintLayout) rootView,
                    imageWallboxHistoryIcon, lineWallboxHistoryItem, textWallboxHistoryDuration,
                    textWallboxHistoryEnergy, textWallboxHistoryStart);
        }
        // Reached only through a break, with id still set to the lookup that failed, so a row
        // lacking its start text ends with a message of the form "Missing required view with ID:
        // package:id/text_wallbox_history_start".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
