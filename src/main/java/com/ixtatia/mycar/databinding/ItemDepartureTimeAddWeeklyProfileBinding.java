/*
 * Binds the add-weekly-profile row, a ConstraintLayout holding one MBSecondaryButton. inflate
 * builds it from item_departure_time_add_weekly_profile and passes it to bind, which throws naming
 * add_profile_button if the button is absent.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mycar.R;

public final class ItemDepartureTimeAddWeeklyProfileBinding implements ViewBinding {

    /**
     * The only child bind requires; found by add_profile_button among the root's descendants.
     */
    @NonNull public final MBSecondaryButton addProfileButton;

    @NonNull
    private final ConstraintLayout rootView;

    private ItemDepartureTimeAddWeeklyProfileBinding(@NonNull ConstraintLayout rootView, @NonNull MBSecondaryButton addProfileButton) {
        this.rootView = rootView;
        this.addProfileButton = addProfileButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDepartureTimeAddWeeklyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): unattached, with no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDepartureTimeAddWeeklyProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the row itself, which bind needs as its
        // root.
        View root = inflater.inflate(R.layout.item_departure_time_add_weekly_profile, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or NullPointerException is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDepartureTimeAddWeeklyProfileBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.add_profile_button;
            MBSecondaryButton addProfileButton = ViewBindings.findChildViewById(rootView, id);
            if (addProfileButton == null) {
                break missingId;
            }

            // Reached once the button is found; the ConstraintLayout cast throws
            // ClassCastException for any other root type.
            return new ItemDepartureTimeAddWeeklyProfileBinding((ConstraintLayout) rootView,
                    addProfileButton);
        }
        // id still holds add_profile_button, the only id checked, so this message always names
        // that button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
