/*
 * Declares the data-binding holder for a battery state-of-charge panel. It exposes a charge
 * indicator image, a linear text container, a headline text and two range texts as fields once the
 * layout is inflated or bound. It declares no model variable. The static factories route through
 * ViewDataBinding with the layout id, which creates the concrete implementation and fills the five
 * fields.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView;
import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4TextView;

public abstract class LayoutBatteryCurrentSocBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chargeIndicatorImageView;

  @NonNull
  public final MBCaptionTextView electricGainedRangeTextView;

  @NonNull
  public final MBBody2TextView electricRangeTextView;

  @NonNull
  public final LinearLayout llSocText;

  @NonNull
  public final MBHeadline4TextView socTextView;

  /**
   * _localFieldCount tells the base class how many observable values the subclass tracks; the
   * concrete class passes 0.
   */
  protected LayoutBatteryCurrentSocBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView chargeIndicatorImageView,
      MBCaptionTextView electricGainedRangeTextView, MBBody2TextView electricRangeTextView,
      LinearLayout llSocText, MBHeadline4TextView socTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeIndicatorImageView = chargeIndicatorImageView;
    this.electricGainedRangeTextView = electricGainedRangeTextView;
    this.electricRangeTextView = electricRangeTextView;
    this.llSocText = llSocText;
    this.socTextView = socTextView;
  }

  @NonNull
  public static LayoutBatteryCurrentSocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry points pass the default binding component; with attachToRoot true
    // the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBatteryCurrentSocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBatteryCurrentSocBinding>inflateInternal(inflater, R.layout.layout_battery_current_soc, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBatteryCurrentSocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBatteryCurrentSocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root gets no layout params from a parent
    // until it is added somewhere.
    return ViewDataBinding.<LayoutBatteryCurrentSocBinding>inflateInternal(inflater, R.layout.layout_battery_current_soc, null, false, component);
  }

  @NonNull
  public static LayoutBatteryCurrentSocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBatteryCurrentSocBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind uses the layout id to pick the binding class, so the view must come from the battery
    // current SoC layout for this cast to hold.
    return (LayoutBatteryCurrentSocBinding)bind(component, view, R.layout.layout_battery_current_soc);
  }
}
