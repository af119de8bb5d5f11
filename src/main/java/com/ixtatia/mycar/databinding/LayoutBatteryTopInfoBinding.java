/*
 * Holds final references to the views of the battery top-info layout and supplies static inflate
 * and bind entry points for it. The views form three groups under a ConstraintLayout, and each
 * group is a LinearLayout with one icon and a label and value TextView. One extra TextView stands
 * outside those groups. Every entry point passes the same layout resource to the ViewDataBinding
 * helpers, which create a subclass that locates the views and forwards them to the protected
 * constructor. The fields are set once and never reassigned.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.R;

public abstract class LayoutBatteryTopInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chargingProgramIcon;

  @NonNull
  public final TextView chargingProgramLabel;

  @NonNull
  public final LinearLayout chargingProgramLayout;

  @NonNull
  public final TextView chargingProgramValue;

  /**
   * The only TextView without a matching icon, label and LinearLayout group.
   */
  @NonNull
  public final TextView ecoChargingLimitValue;

  @NonNull
  public final ImageView ecoFastChargingIcon;

  @NonNull
  public final TextView ecoFastChargingLabel;

  @NonNull
  public final LinearLayout ecoFastChargingLayout;

  @NonNull
  public final TextView ecoFastChargingValue;

  @NonNull
  public final ImageView lidStatusIcon;

  @NonNull
  public final TextView lidStatusLabel;

  @NonNull
  public final LinearLayout lidStatusLayout;

  @NonNull
  public final TextView lidStatusValue;

  /**
   * The container that holds the three groups.
   */
  @NonNull
  public final ConstraintLayout topInfoGroup;

  /**
   * The fourteen views must arrive in this order. Many share a type, such as the six TextView
   * parameters, so a misordered call would compile and bind the wrong views.
   */
  protected LayoutBatteryTopInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView chargingProgramIcon, TextView chargingProgramLabel,
      LinearLayout chargingProgramLayout, TextView chargingProgramValue,
      TextView ecoChargingLimitValue, ImageView ecoFastChargingIcon, TextView ecoFastChargingLabel,
      LinearLayout ecoFastChargingLayout, TextView ecoFastChargingValue, ImageView lidStatusIcon,
      TextView lidStatusLabel, LinearLayout lidStatusLayout, TextView lidStatusValue,
      ConstraintLayout topInfoGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingProgramIcon = chargingProgramIcon;
    this.chargingProgramLabel = chargingProgramLabel;
    this.chargingProgramLayout = chargingProgramLayout;
    this.chargingProgramValue = chargingProgramValue;
    this.ecoChargingLimitValue = ecoChargingLimitValue;
    this.ecoFastChargingIcon = ecoFastChargingIcon;
    this.ecoFastChargingLabel = ecoFastChargingLabel;
    this.ecoFastChargingLayout = ecoFastChargingLayout;
    this.ecoFastChargingValue = ecoFastChargingValue;
    this.lidStatusIcon = lidStatusIcon;
    this.lidStatusLabel = lidStatusLabel;
    this.lidStatusLayout = lidStatusLayout;
    this.lidStatusValue = lidStatusValue;
    this.topInfoGroup = topInfoGroup;
  }

  @NonNull
  public static LayoutBatteryTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Looks up the default component, which may be null, and then delegates.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBatteryTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the top-info layout and returns its binding. The root is attached
    // to parent only when attachToParent is true.
    return ViewDataBinding.<LayoutBatteryTopInfoBinding>inflateInternal(inflater, R.layout.layout_battery_top_info, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutBatteryTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBatteryTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment means the returned root has no parent-derived layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<LayoutBatteryTopInfoBinding>inflateInternal(inflater, R.layout.layout_battery_top_info, null, false, component);
  }

  @NonNull
  public static LayoutBatteryTopInfoBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBatteryTopInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated top-info layout, because its binding tag is checked
    // against this layout id.
    return (LayoutBatteryTopInfoBinding)bind(component, view, R.layout.layout_battery_top_info);
  }
}
