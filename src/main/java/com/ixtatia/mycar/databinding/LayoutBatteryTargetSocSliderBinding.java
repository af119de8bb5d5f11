/*
 * Gives typed access to the views of the battery target state-of-charge slider layout, including a
 * ComposeView alongside classic views. Static inflate overloads create the layout, optionally
 * inside a parent. Static bind overloads attach to a root already inflated from it. All of them
 * pass the same layout resource to the ViewDataBinding helpers, and those helpers construct the
 * concrete subclass that hands the views to the protected constructor.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public abstract class LayoutBatteryTargetSocSliderBinding extends ViewDataBinding {
  @NonNull
  public final MBBody2TextView bidiChargingInfoTextView;

  /**
   * The ComposeView appears here only as a view reference. Its content is set by whoever uses this
   * binding.
   */
  @NonNull
  public final ComposeView chargingLimit;

  @NonNull
  public final MBBody2TextView maxRangeTextView;

  @NonNull
  public final LinearLayout targetSocIndicatorCardView;

  @NonNull
  public final ImageView targetSocIndicatorCardViewDragHint;

  @NonNull
  public final ImageView targetSocIndicatorImageView;

  /**
   * Arguments arrive in a fixed order tied to the subclass's casts. The two MBBody2TextView and
   * two ImageView parameters could be swapped without a compile error, which would attach the
   * wrong views.
   */
  protected LayoutBatteryTargetSocSliderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBBody2TextView bidiChargingInfoTextView, ComposeView chargingLimit,
      MBBody2TextView maxRangeTextView, LinearLayout targetSocIndicatorCardView,
      ImageView targetSocIndicatorCardViewDragHint, ImageView targetSocIndicatorImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bidiChargingInfoTextView = bidiChargingInfoTextView;
    this.chargingLimit = chargingLimit;
    this.maxRangeTextView = maxRangeTextView;
    this.targetSocIndicatorCardView = targetSocIndicatorCardView;
    this.targetSocIndicatorCardViewDragHint = targetSocIndicatorCardViewDragHint;
    this.targetSocIndicatorImageView = targetSocIndicatorImageView;
  }

  @NonNull
  public static LayoutBatteryTargetSocSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Resolves the default component, possibly null, and then delegates.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBatteryTargetSocSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attaches the inflated root to parent only when attachToParent is true.
    return ViewDataBinding.<LayoutBatteryTargetSocSliderBinding>inflateInternal(inflater, R.layout.layout_battery_target_soc_slider, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutBatteryTargetSocSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBatteryTargetSocSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must place the returned root in a hierarchy.
    return ViewDataBinding.<LayoutBatteryTargetSocSliderBinding>inflateInternal(inflater, R.layout.layout_battery_target_soc_slider, null, false, component);
  }

  @NonNull
  public static LayoutBatteryTargetSocSliderBinding bind(@NonNull View view) {
    // Uses the default component in the same way as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBatteryTargetSocSliderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on the root of an inflated target state-of-charge slider layout, because the
    // layout id is matched against the view's binding tag.
    return (LayoutBatteryTargetSocSliderBinding)bind(component, view, R.layout.layout_battery_target_soc_slider);
  }
}
