/*
 * Turns the dialog_action_vehicle_access layout into an object holding typed references to its
 * root LinearLayout and to each child view the dialog code works with. Control always runs from
 * inflate to bind: both inflate overloads inflate the layout and hand the root to bind. bind looks
 * up every child by id and only then calls the private constructor. Because bind throws on the
 * first missing child, an instance exists only when every reference is non-null, so callers can
 * use the public fields without null checks. The fields are final and set once, and the class
 * holds no other state.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbappfamily.views.VehicleTopViewImageView;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;
import com.ixtatia.mycar.screen.leafpage.sunroof.RainSensorView;

/**
 * Implements ViewBinding, whose getRoot contract is met by returning the LinearLayout passed to
 * the constructor.
 */
public final class DialogActionVehicleAccessBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout; the
     * cast in bind is what guarantees that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The public fields below mirror child ids of the layout, and each is non-null because bind
     * refuses to build an instance when any lookup fails.
     */
    @NonNull
    public final CardView cardAlertCommandsRunning;

    @NonNull
    public final CardView cardAlertInfoCabrio;

    @NonNull
    public final CardView cardAlertInfoTailgate;

    @NonNull
    public final TextView flipAlertText;

    @NonNull
    public final TextView txtAlertCommandsRunning;

    /**
     * The AdditionalControlView fields share one type, so only the id used for each in bind tells
     * them apart; swapping two ids in the layout would silently swap which row each field refers
     * to.
     */
    @NonNull
    public final AdditionalControlView vehicleAccessDoorsStatus;

    @NonNull
    public final AdditionalControlView vehicleAccessHoodStatus;

    @NonNull
    public final AdditionalControlView vehicleAccessParkingBrake;

    @NonNull
    public final AdditionalControlView vehicleAccessRooftopStatus;

    @NonNull
    public final AdditionalControlView vehicleAccessSunroofStatus;

    @NonNull
    public final AdditionalControlView vehicleAccessThermalPropagation;

    @NonNull
    public final AdditionalControlView vehicleAccessTrunkStatus;

    @NonNull
    public final AdditionalControlView vehicleAccessVehicleLockStatus;

    @NonNull
    public final AdditionalControlView vehicleAccessWindowsStatus;

    @NonNull
    public final AdditionalControlView vehicleAutoEngineShutOff;

    @NonNull
    public final AdditionalControlView vehicleChargeFlap;

    @NonNull
    public final AdditionalControlView vehicleFuelFlap;

    @NonNull
    public final MBLoadingSpinner vehicleTopProgressBar;

    @NonNull
    public final VehicleTopViewImageView vehicleTopView;

    @NonNull
    public final RainSensorView viewRainSensor;

    @NonNull
    public final FrameLayout viewThermalPropagationHint;

    /**
     * Private so that bind is the only way to create an instance. The arguments arrive in the
     * order bind looks them up, and mixing up two parameters of the same type would still compile
     * but bind the wrong view.
     */
    private DialogActionVehicleAccessBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardAlertCommandsRunning, @NonNull CardView cardAlertInfoCabrio,
            @NonNull CardView cardAlertInfoTailgate, @NonNull TextView flipAlertText,
            @NonNull TextView txtAlertCommandsRunning,
            @NonNull AdditionalControlView vehicleAccessDoorsStatus,
            @NonNull AdditionalControlView vehicleAccessHoodStatus,
            @NonNull AdditionalControlView vehicleAccessParkingBrake,
            @NonNull AdditionalControlView vehicleAccessRooftopStatus,
            @NonNull AdditionalControlView vehicleAccessSunroofStatus,
            @NonNull AdditionalControlView vehicleAccessThermalPropagation,
            @NonNull AdditionalControlView vehicleAccessTrunkStatus,
            @NonNull AdditionalControlView vehicleAccessVehicleLockStatus,
            @NonNull AdditionalControlView vehicleAccessWindowsStatus,
            @NonNull AdditionalControlView vehicleAutoEngineShutOff,
            @NonNull AdditionalControlView vehicleChargeFlap,
            @NonNull AdditionalControlView vehicleFuelFlap,
            @NonNull MBLoadingSpinner vehicleTopProgressBar,
            @NonNull VehicleTopViewImageView vehicleTopView,
            @NonNull RainSensorView viewRainSensor, @NonNull FrameLayout viewThermalPropagationHint) {
        this.rootView = rootView;
        this.cardAlertCommandsRunning = cardAlertCommandsRunning;
        this.cardAlertInfoCabrio = cardAlertInfoCabrio;
        this.cardAlertInfoTailgate = cardAlertInfoTailgate;
        this.flipAlertText = flipAlertText;
        this.txtAlertCommandsRunning = txtAlertCommandsRunning;
        this.vehicleAccessDoorsStatus = vehicleAccessDoorsStatus;
        this.vehicleAccessHoodStatus = vehicleAccessHoodStatus;
        this.vehicleAccessParkingBrake = vehicleAccessParkingBrake;
        this.vehicleAccessRooftopStatus = vehicleAccessRooftopStatus;
        this.vehicleAccessSunroofStatus = vehicleAccessSunroofStatus;
        this.vehicleAccessThermalPropagation = vehicleAccessThermalPropagation;
        this.vehicleAccessTrunkStatus = vehicleAccessTrunkStatus;
        this.vehicleAccessVehicleLockStatus = vehicleAccessVehicleLockStatus;
        this.vehicleAccessWindowsStatus = vehicleAccessWindowsStatus;
        this.vehicleAutoEngineShutOff = vehicleAutoEngineShutOff;
        this.vehicleChargeFlap = vehicleChargeFlap;
        this.vehicleFuelFlap = vehicleFuelFlap;
        this.vehicleTopProgressBar = vehicleTopProgressBar;
        this.vehicleTopView = vehicleTopView;
        this.viewRainSensor = viewRainSensor;
        this.viewThermalPropagationHint = viewThermalPropagationHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root every time; after inflate with attachToParent true, it is already
        // a child of parent.
        return rootView;
    }

    /**
     * Convenience form with no parent, so the root gets no layout params from a container and the
     * caller must attach it later.
     */
    @NonNull
    public static DialogActionVehicleAccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because parent.addView runs with no null check
     * and would throw NullPointerException.
     */
    @NonNull
    public static DialogActionVehicleAccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so LayoutInflater still uses
        // parent to create the root's layout params but returns the layout root itself rather than
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.dialog_action_vehicle_access, parent, false);
        if (attachToParent) {
            // Adding the view after inflation keeps the layout params that were set above.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a view inflated elsewhere from the same layout. rootView must be a LinearLayout, or
     * the final cast throws ClassCastException, and a missing child ends in a NullPointerException
     * that names its resource.
     */
    @NonNull
    public static DialogActionVehicleAccessBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; on the first missing one, id holds its resource id.
        int id;
        // The labeled block is left only by return on success or by break on a null lookup. A
        // break skips the constructor call and lands on the throw below, with id still set.
        missingId: {
            // Lookup order decides which id is reported. If both flip_alert_text and
            // vehicle_fuel_flap were absent, break would run at the flip_alert_text check with id
            // holding that value, so only that name appears in the message.
            id = R.id.card_alert_commands_running;
            CardView cardAlertCommandsRunning = ViewBindings.findChildViewById(rootView, id);
            if (cardAlertCommandsRunning == null) {
                break missingId;
            }

            id = R.id.card_alert_info_cabrio;
            CardView cardAlertInfoCabrio = ViewBindings.findChildViewById(rootView, id);
            if (cardAlertInfoCabrio == null) {
                break missingId;
            }

            id = R.id.card_alert_info_tailgate;
            CardView cardAlertInfoTailgate = ViewBindings.findChildViewById(rootView, id);
            if (cardAlertInfoTailgate == null) {
                break missingId;
            }

            id = R.id.flip_alert_text;
            TextView flipAlertText = ViewBindings.findChildViewById(rootView, id);
            if (flipAlertText == null) {
                break missingId;
            }

            id = R.id.txt_alert_commands_running;
            TextView txtAlertCommandsRunning = ViewBindings.findChildViewById(rootView, id);
            if (txtAlertCommandsRunning == null) {
                break missingId;
            }

            id = R.id.vehicle_access_doors_status;
            // findChildViewById returns a type inferred from the assignment, so a view with this
            // id but another class fails here with ClassCastException rather than with the
            // missing-view message.
            AdditionalControlView vehicleAccessDoorsStatus = ViewBindings.findChildViewById(rootView, id);
            if (vehicleAccessDoorsStatus == null) {
                break missingId;
            }

            id = R.id.vehicle_access_hood_status;
            AdditionalControlView vehicleAccessHoodStatus = ViewBindings.findChildViewById(rootView, id);
            if (vehicleAccessHoodStatus == null) {
                break missingId;
            }

            id = R.id.vehicle_access_parking_brake;
            AdditionalControlView vehicleAccessParkingBrake = ViewBindings.findChildViewById(rootView, id);
            if (vehicleAccessParkingBrake == null) {
                break missingId;
            }

            id = R.id.vehicle_access_rooftop_status;
            AdditionalControlView vehicleAccessRooftopStatus = ViewBindings.findChildViewById(rootView, id);
            if (vehicleAccessRooftopStatus == null) {
                break missingId;
            }

            id = R.id.vehicle_access_sunroof_status;
            AdditionalControlView vehicleAccessSunroofStatus = ViewBindings.findChildViewById(rootView, id);
            if (vehicleAccessSunroofStatus == null) {
                break missingId;
            }

            id = R.id.vehicle_access_thermal_propagation;
            AdditionalControlView vehicleAccessThermalPropagation = ViewBindings.findChildViewById(rootView, id);
            if (vehicleAccessThermalPropagation == null) {
                break missingId;
            }

            id = R.id.vehicle_access_trunk_status;
            AdditionalControlView vehicleAccessTrunkStatus = ViewBindings.findChildViewById(rootView, id);
            if (vehicleAccessTrunkStatus == null) {
                break missingId;
            }

            id = R.id.vehicle_access_vehicle_lock_status;
            AdditionalControlView vehicleAccessVehicleLockStatus = ViewBindings.findChildViewById(rootView, id);
            if (vehicleAccessVehicleLockStatus == null) {
                break missingId;
            }

            id = R.id.vehicle_access_windows_status;
            AdditionalControlView vehicleAccessWindowsStatus = ViewBindings.findChildViewById(rootView, id);
            if (vehicleAccessWindowsStatus == null) {
                break missingId;
            }

            id = R.id.vehicle_auto_engine_shut_off;
            AdditionalControlView vehicleAutoEngineShutOff = ViewBindings.findChildViewById(rootView, id);
            if (vehicleAutoEngineShutOff == null) {
                break missingId;
            }

            id = R.id.vehicle_charge_flap;
            AdditionalControlView vehicleChargeFlap = ViewBindings.findChildViewById(rootView, id);
            if (vehicleChargeFlap == null) {
                break missingId;
            }

            id = R.id.vehicle_fuel_flap;
            AdditionalControlView vehicleFuelFlap = ViewBindings.findChildViewById(rootView, id);
            if (vehicleFuelFlap == null) {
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

            id = R.id.view_rain_sensor;
            RainSensorView viewRainSensor = ViewBindings.findChildViewById(rootView, id);
            if (viewRainSensor == null) {
                break missingId;
            }

            id = R.id.view_thermal_propagation_hint;
            FrameLayout viewThermalPropagationHint = ViewBindings.findChildViewById(rootView, id);
            if (viewThermalPropagationHint == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast ties getRoot's LinearLayout
            // return type to the actual root.
            return new DialogActionVehicleAccessBinding((LinearLayout) rootView,
                    cardAlertCommandsRunning, cardAlertInfoCabrio, cardAlertInfoTailgate, flipAlertText,
                    txtAlertCommandsRunning, vehicleAccessDoorsStatus, vehicleAccessHoodStatus,
                    vehicleAccessParkingBrake, vehicleAccessRooftopStatus, vehicleAccessSunroofStatus,
                    vehicleAccessThermalPropagation, vehicleAccessTrunkStatus,
                    vehicleAccessVehicleLockStatus, vehicleAccessWindowsStatus, vehicleAutoEngineShutOff,
                    vehicleChargeFlap, vehicleFuelFlap, vehicleTopProgressBar, vehicleTopView,
                    viewRainSensor, viewThermalPropagationHint);
        }
        // getResourceName turns the int id into a readable resource name, so the message names the
        // layout child rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before any instance exists, so no partly filled binding escapes when the layout
        // does not match this class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
