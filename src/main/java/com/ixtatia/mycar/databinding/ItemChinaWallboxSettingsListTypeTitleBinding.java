/*
 * Binds a title entry of the wallbox settings list: a ConstraintLayout root with a header text and
 * an info icon. inflate creates it from item_china_wallbox_settings_list_type_title and passes it
 * to bind, which requires both children and throws naming the first absent id.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;

public final class ItemChinaWallboxSettingsListTypeTitleBinding implements ViewBinding {

    @NonNull public final MBBody1TextView chinaWallboxSettingsHeader;

    @NonNull public final ImageView chinaWallboxSettingsHeaderInfoicon;

    /**
     * Exposed through getRoot; the cast in bind requires the layout's top view to be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ItemChinaWallboxSettingsListTypeTitleBinding(@NonNull ConstraintLayout rootView, @NonNull MBBody1TextView chinaWallboxSettingsHeader, @NonNull ImageView chinaWallboxSettingsHeaderInfoicon) {
        this.rootView = rootView;
        this.chinaWallboxSettingsHeader = chinaWallboxSettingsHeader;
        this.chinaWallboxSettingsHeaderInfoicon = chinaWallboxSettingsHeaderInfoicon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChinaWallboxSettingsListTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChinaWallboxSettingsListTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here keeps the returned view the title root, which bind expects; attaching
        // follows below when asked.
        View root = inflater.inflate(R.layout.item_china_wallbox_settings_list_type_title, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChinaWallboxSettingsListTypeTitleBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            // The header is checked before the icon, so a layout lacking both reports the header.
            id = R.id.china_wallbox_settings_header;
            MBBody1TextView chinaWallboxSettingsHeader = ViewBindings.findChildViewById(rootView, id);
            if (chinaWallboxSettingsHeader == null) {
                break missingId;
            }

            id = R.id.china_wallbox_settings_header_infoicon;
            ImageView chinaWallboxSettingsHeaderInfoicon = ViewBindings.findChildViewById(rootView, id);
            if (chinaWallboxSettingsHeaderInfoicon == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast may still throw ClassCastException.
            return new ItemChinaWallboxSettingsListTypeTitleBinding((ConstraintLayout) rootView,
                    chinaWallboxSettingsHeader, chinaWallboxSettingsHeaderInfoicon);
        }
        // Turns the failed id into its full resource name, such as
        // package:id/china_wallbox_settings_header_infoicon when the icon is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
