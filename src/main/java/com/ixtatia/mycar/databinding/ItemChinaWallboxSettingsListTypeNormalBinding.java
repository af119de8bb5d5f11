/*
 * Binds one normal entry of the wallbox settings list, whose top view is a CardView holding a
 * container, a title, an id text, a status text, an edit image and a selection mark. inflate turns
 * item_china_wallbox_settings_list_type_normal into a view and hands it to bind, and bind also
 * accepts a view inflated elsewhere. bind resolves the six ids in the order container, edit, id,
 * selected mark, status, title, stopping at the first one absent and throwing NullPointerException
 * with its resource name. Only a fully resolved entry yields a binding, whose final fields then
 * never change.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;

public final class ItemChinaWallboxSettingsListTypeNormalBinding implements ViewBinding {

    /**
     * Looked up by id beneath the card, so it is a separate view from the CardView that getRoot
     * returns.
     */
    @NonNull public final ConstraintLayout chinaWallboxSettingsContainer;

    @NonNull public final ImageView chinaWallboxSettingsEdit;

    @NonNull public final MBBody1TextView chinaWallboxSettingsId;

    @NonNull public final ImageView chinaWallboxSettingsSelectedMark;

    @NonNull public final MBBody1TextView chinaWallboxSettingsStatus;

    @NonNull public final MBBody1TextView chinaWallboxSettingsTitle;

    /**
     * The card itself; bind casts the given view to CardView, so a layout with another top view
     * type throws ClassCastException there.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Private: callers reach it only through bind, which has checked every child.
     */
    private ItemChinaWallboxSettingsListTypeNormalBinding(@NonNull CardView rootView, @NonNull ConstraintLayout chinaWallboxSettingsContainer, @NonNull ImageView chinaWallboxSettingsEdit, @NonNull MBBody1TextView chinaWallboxSettingsId, @NonNull ImageView chinaWallboxSettingsSelectedMark, @NonNull MBBody1TextView chinaWallboxSettingsStatus, @NonNull MBBody1TextView chinaWallboxSettingsTitle) {
        this.rootView = rootView;
        this.chinaWallboxSettingsContainer = chinaWallboxSettingsContainer;
        this.chinaWallboxSettingsEdit = chinaWallboxSettingsEdit;
        this.chinaWallboxSettingsId = chinaWallboxSettingsId;
        this.chinaWallboxSettingsSelectedMark = chinaWallboxSettingsSelectedMark;
        this.chinaWallboxSettingsStatus = chinaWallboxSettingsStatus;
        this.chinaWallboxSettingsTitle = chinaWallboxSettingsTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChinaWallboxSettingsListTypeNormalBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), leaving the card unattached and without layout
        // params taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChinaWallboxSettingsListTypeNormalBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the card rather than the parent, which bind
        // needs as its root; the parent only provides layout params.
        View root = inflater.inflate(R.layout.item_china_wallbox_settings_list_type_normal, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; null here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChinaWallboxSettingsListTypeNormalBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            // Lookup order decides the error: if both the container and the title are missing,
            // only the container is named.
            id = R.id.china_wallbox_settings_container;
            ConstraintLayout chinaWallboxSettingsContainer = ViewBindings.findChildViewById(rootView, id);
            if (chinaWallboxSettingsContainer == null) {
                break missingId;
            }

            id = R.id.china_wallbox_settings_edit;
            ImageView chinaWallboxSettingsEdit = ViewBindings.findChildViewById(rootView, id);
            if (chinaWallboxSettingsEdit == null) {
                break missingId;
            }

            id = R.id.china_wallbox_settings_id;
            MBBody1TextView chinaWallboxSettingsId = ViewBindings.findChildViewById(rootView, id);
            if (chinaWallboxSettingsId == null) {
                break missingId;
            }

            id = R.id.china_wallbox_settings_selected_mark;
            ImageView chinaWallboxSettingsSelectedMark = ViewBindings.findChildViewById(rootView, id);
            if (chinaWallboxSettingsSelectedMark == null) {
                break missingId;
            }

            id = R.id.china_wallbox_settings_status;
            MBBody1TextView chinaWallboxSettingsStatus = ViewBindings.findChildViewById(rootView, id);
            if (chinaWallboxSettingsStatus == null) {
                break missingId;
            }

            id = R.id.china_wallbox_settings_title;
            MBBody1TextView chinaWallboxSettingsTitle = ViewBindings.findChildViewById(rootView, id);
            if (chinaWallboxSettingsTitle == null) {
                break missingId;
            }

            // The CardView cast happens after all six lookups, so a missing child is reported
            // before a wrong root type.
            return new ItemChinaWallboxSettingsListTypeNormalBinding((CardView) rootView,
                    chinaWallboxSettingsContainer, chinaWallboxSettingsEdit,
                    chinaWallboxSettingsId, chinaWallboxSettingsSelectedMark,
                    chinaWallboxSettingsStatus, chinaWallboxSettingsTitle);
        }
        // Runs only after a break; for instance a card lacking its status text ends here with id
        // set to china_wallbox_settings_status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
