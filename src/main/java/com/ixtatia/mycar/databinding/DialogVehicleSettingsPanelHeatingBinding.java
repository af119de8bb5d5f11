/*
 * Binds the dialog_vehicle_settings_panel_heating layout under a ConstraintLayout root: three
 * plain View dividers, a RecyclerView, two MBSwitch controls and an MBBody1TextView. The views are
 * read once in bind and kept in final fields, so the binding is fixed to one view tree. Both
 * inflate paths end in bind. A missing view stops binding at the first gap and raises a
 * NullPointerException that carries that view's resource name.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;

public final class DialogVehicleSettingsPanelHeatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class with this ID satisfies bind. No widget-specific API
   * is available through these three divider fields.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View imgDivider;

  @NonNull
  public final RecyclerView rvSwitchPanelHeating;

  @NonNull
  public final MBSwitch switchAllHeatingPanels;

  @NonNull
  public final MBSwitch switchPanelHeatingCenter;

  @NonNull
  public final MBBody1TextView tvPanelHeatingExplanation;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private DialogVehicleSettingsPanelHeatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View divider2, @NonNull View imgDivider,
      @NonNull RecyclerView rvSwitchPanelHeating, @NonNull MBSwitch switchAllHeatingPanels,
      @NonNull MBSwitch switchPanelHeatingCenter,
      @NonNull MBBody1TextView tvPanelHeatingExplanation) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.imgDivider = imgDivider;
    this.rvSwitchPanelHeating = rvSwitchPanelHeating;
    this.switchAllHeatingPanels = switchAllHeatingPanels;
    this.switchPanelHeatingCenter = switchPanelHeatingCenter;
    this.tvPanelHeatingExplanation = tvPanelHeatingExplanation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVehicleSettingsPanelHeatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleSettingsPanelHeatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded to the inflater, so the returned view is always this
    // layout's root, which bind expects.
    View root = inflater.inflate(R.layout.dialog_vehicle_settings_panel_heating, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleSettingsPanelHeatingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the fields' alphabetical order. For example, if both divider2 and img_divider
    // were absent, the message would name divider2, because its break comes first.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.img_divider;
      View imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.rv_switch_panel_heating;
      RecyclerView rvSwitchPanelHeating = ViewBindings.findChildViewById(rootView, id);
      if (rvSwitchPanelHeating == null) {
        break missingId;
      }

      id = R.id.switch_all_heating_panels;
      MBSwitch switchAllHeatingPanels = ViewBindings.findChildViewById(rootView, id);
      if (switchAllHeatingPanels == null) {
        break missingId;
      }

      id = R.id.switch_panel_heating_center;
      MBSwitch switchPanelHeatingCenter = ViewBindings.findChildViewById(rootView, id);
      if (switchPanelHeatingCenter == null) {
        break missingId;
      }

      id = R.id.tv_panel_heating_explanation;
      MBBody1TextView tvPanelHeatingExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelHeatingExplanation == null) {
        break missingId;
      }

      return new DialogVehicleSettingsPanelHeatingBinding((ConstraintLayout) rootView, divider,
          divider2, imgDivider, rvSwitchPanelHeating, switchAllHeatingPanels,
          switchPanelHeatingCenter, tvPanelHeatingExplanation);
    }
    // getResourceName throws Resources.NotFoundException instead if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
