/*
 * Holds typed references to the eight id-bearing views of the charging state-of-charge layout,
 * whose root is a LinearLayout. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing view to bind; both end in bind, which looks up each required child
 * by id and only then calls the private constructor. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id, so a binding is never built with null fields.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;

public final class LayoutChargingSocInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout chargingDashboardEndOfChargeLayout;

  @NonNull
  public final ConstraintLayout chargingDashboardMaxSocLayout;

  @NonNull
  public final MBSubtitle2TextView chargingDashboardSocValue;

  @NonNull
  public final ImageView chargingDashboardStateOfChargeIcon;

  @NonNull
  public final MBBody2TextView chargingDashboardStateOfChargeText;

  @NonNull
  public final ImageView chargingDashboardStatusTextMaxSocIcon;

  @NonNull
  public final MBBody2TextView chargingDashboardStatusTextMaxSocTitle;

  @NonNull
  public final MBSubtitle2TextView chargingDashboardStatusTextMaxSocValue;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field it sets is non-null.
   */
  private LayoutChargingSocInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout chargingDashboardEndOfChargeLayout,
      @NonNull ConstraintLayout chargingDashboardMaxSocLayout,
      @NonNull MBSubtitle2TextView chargingDashboardSocValue,
      @NonNull ImageView chargingDashboardStateOfChargeIcon,
      @NonNull MBBody2TextView chargingDashboardStateOfChargeText,
      @NonNull ImageView chargingDashboardStatusTextMaxSocIcon,
      @NonNull MBBody2TextView chargingDashboardStatusTextMaxSocTitle,
      @NonNull MBSubtitle2TextView chargingDashboardStatusTextMaxSocValue) {
    this.rootView = rootView;
    this.chargingDashboardEndOfChargeLayout = chargingDashboardEndOfChargeLayout;
    this.chargingDashboardMaxSocLayout = chargingDashboardMaxSocLayout;
    this.chargingDashboardSocValue = chargingDashboardSocValue;
    this.chargingDashboardStateOfChargeIcon = chargingDashboardStateOfChargeIcon;
    this.chargingDashboardStateOfChargeText = chargingDashboardStateOfChargeText;
    this.chargingDashboardStatusTextMaxSocIcon = chargingDashboardStatusTextMaxSocIcon;
    this.chargingDashboardStatusTextMaxSocTitle = chargingDashboardStatusTextMaxSocTitle;
    this.chargingDashboardStatusTextMaxSocValue = chargingDashboardStatusTextMaxSocValue;
  }

  /**
   * Returns the view that bind received, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static LayoutChargingSocInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargingSocInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root, not the parent;
    // the parent only supplies layout parameters. Attaching happens on the next line instead,
    // which throws a NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_charging_soc_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargingSocInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order and stop at the first null; for example, if the
    // end-of-charge layout is present but the max SoC layout is not, id still holds
    // charging_dashboard_max_soc_layout when the block is left.
    missingId: {
      id = R.id.charging_dashboard_end_of_charge_layout;
      // findChildViewById searches only the descendants of rootView, not rootView itself.
      ConstraintLayout chargingDashboardEndOfChargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardEndOfChargeLayout == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_max_soc_layout;
      ConstraintLayout chargingDashboardMaxSocLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardMaxSocLayout == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_soc_value;
      MBSubtitle2TextView chargingDashboardSocValue = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardSocValue == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_state_of_charge_icon;
      ImageView chargingDashboardStateOfChargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardStateOfChargeIcon == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_state_of_charge_text;
      MBBody2TextView chargingDashboardStateOfChargeText = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardStateOfChargeText == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_status_text_max_soc_icon;
      ImageView chargingDashboardStatusTextMaxSocIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardStatusTextMaxSocIcon == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_status_text_max_soc_title;
      MBBody2TextView chargingDashboardStatusTextMaxSocTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardStatusTextMaxSocTitle == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_status_text_max_soc_value;
      MBSubtitle2TextView chargingDashboardStatusTextMaxSocValue = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardStatusTextMaxSocValue == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new LayoutChargingSocInfoBinding((LinearLayout) rootView,
          chargingDashboardEndOfChargeLayout, chargingDashboardMaxSocLayout,
          chargingDashboardSocValue, chargingDashboardStateOfChargeIcon,
          chargingDashboardStateOfChargeText, chargingDashboardStatusTextMaxSocIcon,
          chargingDashboardStatusTextMaxSocTitle, chargingDashboardStatusTextMaxSocValue);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id does not exist in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
