/*
 * Binds the dialog_action_vehicle_lock layout, whose root is a ConstraintLayout, to typed
 * references for its command alert wrapper, alert text, progress spinner and vehicle top view.
 * inflate always delegates to bind, which checks each child and only then calls the private
 * constructor, so every public field of a returned instance is non-null.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbappfamily.views.VehicleTopViewImageView;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mycar.R;

public final class DialogActionVehicleLockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout commandAlertWrapper;

    @NonNull
    public final TextView flipAlertText;

    @NonNull
    public final MBLoadingSpinner vehicleTopProgressBar;

    @NonNull
    public final VehicleTopViewImageView vehicleTopView;

    /**
     * Private, so instances come only from bind after all lookups succeed.
     */
    private DialogActionVehicleLockBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout commandAlertWrapper, @NonNull TextView flipAlertText,
            @NonNull MBLoadingSpinner vehicleTopProgressBar,
            @NonNull VehicleTopViewImageView vehicleTopView) {
        this.rootView = rootView;
        this.commandAlertWrapper = commandAlertWrapper;
        this.flipAlertText = flipAlertText;
        this.vehicleTopProgressBar = vehicleTopProgressBar;
        this.vehicleTopView = vehicleTopView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActionVehicleLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActionVehicleLockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, when given, only supplies layout params here. Attachment happens through
        // addView, so bind receives the layout root rather than parent; attachToParent true with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_action_vehicle_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActionVehicleLockBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; on the first missing one, id holds its resource id.
        int id;
        // A null lookup breaks out of the block with id naming that child, and only a full set of
        // four views reaches the return.
        missingId: {
            id = R.id.command_alert_wrapper;
            FrameLayout commandAlertWrapper = ViewBindings.findChildViewById(rootView, id);
            if (commandAlertWrapper == null) {
                break missingId;
            }

            id = R.id.flip_alert_text;
            TextView flipAlertText = ViewBindings.findChildViewById(rootView, id);
            if (flipAlertText == null) {
                break missingId;
            }

            id = R.id.vehicle_top_progress_bar;
            MBLoadingSpinner vehicleTopProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (vehicleTopProgressBar == null) {
                break missingId;
            }

            id = R.id.vehicle_top_view;
            VehicleTopViewImageView vehicleTopView = ViewBindings.findChildViewById(rootView, id);
            if (vehicleTopView == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException even
            // when all children exist.
            return new DialogActionVehicleLockBinding((ConstraintLayout) rootView,
                    commandAlertWrapper, flipAlertText, vehicleTopProgressBar, vehicleTopView);
        }
        // The message carries the resource name of the first missing child in lookup order, for
        // example command_alert_wrapper when both it and flip_alert_text are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
