/*
 * Binds the default charging dashboard layout to typed, final fields so callers reach its buttons,
 * containers, SoC views and texts without their own id lookups. inflate builds
 * R.layout.view_charging_default_dashboard and passes the root to bind. bind checks every required
 * id below that root in a fixed order and calls the private constructor only when all are present.
 * The included SoC info view is wrapped in its own LayoutChargingSocInfoBinding during that pass,
 * and the first id not found ends bind with a NullPointerException naming it.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.hometab.items.charging.SocCircleProgressView;
import com.ixtatia.ris.enterprise.shared.ui.custom.MBPrimaryButtonWithProgress;

/**
 * Implements ViewBinding; getRoot hands back the inflated root typed as ConstraintLayout.
 */
public final class ViewChargingDefaultDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final, is assigned only by the constructor, and is named after its layout
   * id in camel case; for example, btn_charge_vehicle becomes btnChargeVehicle.
   */
  @NonNull
  public final MBPrimaryButton btnChargeVehicle;

  @NonNull
  public final MBSecondaryButton btnSearchChargingStations;

  /**
   * Both FrameLayout fields are found by their own ids. bind requires them in addition to the
   * buttons, so the layout must contain all four.
   */
  @NonNull
  public final FrameLayout chargingDashBoardChargeRoot;

  @NonNull
  public final FrameLayout chargingDashBoardStationSearchRoot;

  @NonNull
  public final ImageView chargingDashboardBatteryIcon;

  /**
   * Holds a nested binding built from the view with id charging_dashboard_soc_info_layout, rather
   * than that view itself.
   */
  @NonNull
  public final LayoutChargingSocInfoBinding chargingDashboardSocInfoLayout;

  @NonNull
  public final SocCircleProgressView chargingDashboardSocProgress;

  @NonNull
  public final MBSubtitle1TextView chargingDashboardStatusText;

  @NonNull
  public final MBOverlineTextView chargingDashboardTitle;

  @NonNull
  public final Guideline halfGuideline;

  @NonNull
  public final MBPrimaryButtonWithProgress stopChargingButton;

  /**
   * Private, so only bind creates instances, and each one has passed every null check.
   */
  private ViewChargingDefaultDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBPrimaryButton btnChargeVehicle,
      @NonNull MBSecondaryButton btnSearchChargingStations,
      @NonNull FrameLayout chargingDashBoardChargeRoot,
      @NonNull FrameLayout chargingDashBoardStationSearchRoot,
      @NonNull ImageView chargingDashboardBatteryIcon,
      @NonNull LayoutChargingSocInfoBinding chargingDashboardSocInfoLayout,
      @NonNull SocCircleProgressView chargingDashboardSocProgress,
      @NonNull MBSubtitle1TextView chargingDashboardStatusText,
      @NonNull MBOverlineTextView chargingDashboardTitle, @NonNull Guideline halfGuideline,
      @NonNull MBPrimaryButtonWithProgress stopChargingButton) {
    this.rootView = rootView;
    this.btnChargeVehicle = btnChargeVehicle;
    this.btnSearchChargingStations = btnSearchChargingStations;
    this.chargingDashBoardChargeRoot = chargingDashBoardChargeRoot;
    this.chargingDashBoardStationSearchRoot = chargingDashBoardStationSearchRoot;
    this.chargingDashboardBatteryIcon = chargingDashboardBatteryIcon;
    this.chargingDashboardSocInfoLayout = chargingDashboardSocInfoLayout;
    this.chargingDashboardSocProgress = chargingDashboardSocProgress;
    this.chargingDashboardStatusText = chargingDashboardStatusText;
    this.chargingDashboardTitle = chargingDashboardTitle;
    this.halfGuideline = halfGuideline;
    this.stopChargingButton = stopChargingButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingDefaultDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChargingDefaultDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's root and not parent.
    // Attaching happens afterwards, and only if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_charging_default_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every required id among its descendants. The
   * lookup does not match the root itself.
   */
  @NonNull
  public static ViewChargingDefaultDashboardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the missing view's id.
    int id;
    // Lookups run in the order written, so when several views are absent, the exception names only
    // the first of them.
    missingId: {
      id = R.id.btn_charge_vehicle;
      MBPrimaryButton btnChargeVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnChargeVehicle == null) {
        break missingId;
      }

      id = R.id.btn_search_charging_stations;
      MBSecondaryButton btnSearchChargingStations = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchChargingStations == null) {
        break missingId;
      }

      id = R.id.charging_dash_board_charge_root;
      FrameLayout chargingDashBoardChargeRoot = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashBoardChargeRoot == null) {
        break missingId;
      }

      id = R.id.charging_dash_board_station_search_root;
      FrameLayout chargingDashBoardStationSearchRoot = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashBoardStationSearchRoot == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_battery_icon;
      ImageView chargingDashboardBatteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardBatteryIcon == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_soc_info_layout;
      View chargingDashboardSocInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardSocInfoLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before a
      // later missing id here.
      LayoutChargingSocInfoBinding binding_chargingDashboardSocInfoLayout = LayoutChargingSocInfoBinding.bind(chargingDashboardSocInfoLayout);

      id = R.id.charging_dashboard_soc_progress;
      SocCircleProgressView chargingDashboardSocProgress = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardSocProgress == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_status_text;
      MBSubtitle1TextView chargingDashboardStatusText = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardStatusText == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_title;
      MBOverlineTextView chargingDashboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardTitle == null) {
        break missingId;
      }

      id = R.id.half_guideline;
      Guideline halfGuideline = ViewBindings.findChildViewById(rootView, id);
      if (halfGuideline == null) {
        break missingId;
      }

      id = R.id.stop_charging_button;
      MBPrimaryButtonWithProgress stopChargingButton = ViewBindings.findChildViewById(rootView, id);
      if (stopChargingButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even when
      // every child was found.
      return new ViewChargingDefaultDashboardBinding((ConstraintLayout) rootView, btnChargeVehicle,
          btnSearchChargingStations, chargingDashBoardChargeRoot, chargingDashBoardStationSearchRoot,
          chargingDashboardBatteryIcon, binding_chargingDashboardSocInfoLayout,
          chargingDashboardSocProgress, chargingDashboardStatusText, chargingDashboardTitle,
          halfGuideline, stopChargingButton);
    }
    // The message carries the full resource name; a missing guideline, for example, ends with
    // :id/half_guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
