/*
 * Holds typed references to the views of the battery departure-time card layout and offers static
 * entry points that either inflate that layout or attach to a view already inflated from it. Every
 * inflate and bind overload ends in the ViewDataBinding helpers with the same layout resource.
 * Those helpers create the concrete subclass, which locates each view and passes it into the
 * protected constructor. The public fields are final and assigned once there, so callers can read
 * them as soon as inflate or bind returns.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.tags.MBTag;

public abstract class LayoutBatteryDepartureTimeCardBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierBelowCards;

  @NonNull
  public final ConstraintLayout departureTime;

  @NonNull
  public final CardView departureTimeCardView;

  @NonNull
  public final MBBody2TextView departureTimeSocAndRangeTextView;

  @NonNull
  public final MBSubtitle1TextView departureTimeTextView;

  @NonNull
  public final MBBody2TextView departureTimeTitleTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutDeparturetime;

  @NonNull
  public final ConstraintLayout scheduleCharging;

  @NonNull
  public final MBSubtitle1TextView scheduleChargingTextView;

  @NonNull
  public final MBBody2TextView scheduleChargingTitleTextView;

  @NonNull
  public final MBTag scheduleIgnoredWarning;

  /**
   * Only a subclass calls this, with views it has already found. The local field count is
   * forwarded unchanged to ViewDataBinding, which sizes its list of observed fields from it.
   */
  protected LayoutBatteryDepartureTimeCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierBelowCards, ConstraintLayout departureTime,
      CardView departureTimeCardView, MBBody2TextView departureTimeSocAndRangeTextView,
      MBSubtitle1TextView departureTimeTextView, MBBody2TextView departureTimeTitleTextView,
      View divider, LinearLayout layoutDeparturetime, ConstraintLayout scheduleCharging,
      MBSubtitle1TextView scheduleChargingTextView, MBBody2TextView scheduleChargingTitleTextView,
      MBTag scheduleIgnoredWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBelowCards = barrierBelowCards;
    this.departureTime = departureTime;
    this.departureTimeCardView = departureTimeCardView;
    this.departureTimeSocAndRangeTextView = departureTimeSocAndRangeTextView;
    this.departureTimeTextView = departureTimeTextView;
    this.departureTimeTitleTextView = departureTimeTitleTextView;
    this.divider = divider;
    this.layoutDeparturetime = layoutDeparturetime;
    this.scheduleCharging = scheduleCharging;
    this.scheduleChargingTextView = scheduleChargingTextView;
    this.scheduleChargingTitleTextView = scheduleChargingTitleTextView;
    this.scheduleIgnoredWarning = scheduleIgnoredWarning;
  }

  @NonNull
  public static LayoutBatteryDepartureTimeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fetches the process-wide default component, which is null unless one was installed, and
    // hands off to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBatteryDepartureTimeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the card layout and returns the binding built for its root. The
    // root is added to parent only when attachToParent is true. With a null parent, no
    // parent-derived layout parameters are applied.
    return ViewDataBinding.<LayoutBatteryDepartureTimeCardBinding>inflateInternal(inflater, R.layout.layout_battery_departure_time_card, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutBatteryDepartureTimeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBatteryDepartureTimeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always passes a null parent and false, so the root comes back detached and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<LayoutBatteryDepartureTimeCardBinding>inflateInternal(inflater, R.layout.layout_battery_departure_time_card, null, false, component);
  }

  @NonNull
  public static LayoutBatteryDepartureTimeCardBinding bind(@NonNull View view) {
    // Uses the default component in the same way as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBatteryDepartureTimeCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated departure-time card layout, because the layout id
    // is matched against the view's binding tag. The cast relies on the binder for that layout id
    // producing this class.
    return (LayoutBatteryDepartureTimeCardBinding)bind(component, view, R.layout.layout_battery_departure_time_card);
  }
}
