/*
 * Holds typed references to the five views of the parking order info row and the
 * ParkingOrderInfoItem they show. Static inflate and bind methods build the binding from
 * R.layout.item_parking_onboarding_order_info, and every overload ends in ViewDataBinding with
 * that one layout id. The abstract setItem is left to a subclass, which receives the views through
 * the protected constructor.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingOrderInfoItem;

/**
 * Abstract; only view references and item storage live here, and the public view fields are set
 * once by the constructor.
 */
public abstract class ItemParkingOnboardingOrderInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView manageAccessDivider;

  @NonNull
  public final MBOverlineTextView manageAccessTitle;

  @NonNull
  public final View manageAccessTitleDivider;

  @NonNull
  public final TextView orderDateDetail;

  @NonNull
  public final TextView orderDateTitle;

  /**
   * Current item, null until setItem runs; getItem returns it unchanged.
   */
  @Bindable
  protected ParkingOrderInfoItem mItem;

  /**
   * Views arrive in a fixed order. orderDateDetail and orderDateTitle are both TextView, so
   * swapping them at a call site would compile yet put the detail text in the title view.
   */
  protected ItemParkingOnboardingOrderInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView manageAccessDivider, MBOverlineTextView manageAccessTitle,
      View manageAccessTitleDivider, TextView orderDateDetail, TextView orderDateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manageAccessDivider = manageAccessDivider;
    this.manageAccessTitle = manageAccessTitle;
    this.manageAccessTitleDivider = manageAccessTitleDivider;
    this.orderDateDetail = orderDateDetail;
    this.orderDateTitle = orderDateTitle;
  }

  public abstract void setItem(@Nullable ParkingOrderInfoItem item);

  @Nullable
  public ParkingOrderInfoItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemParkingOnboardingOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingOnboardingOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form lets a caller pass a custom binding component; the other overloads
    // supply the default one.
    return ViewDataBinding.<ItemParkingOnboardingOrderInfoBinding>inflateInternal(inflater, R.layout.item_parking_onboarding_order_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingOnboardingOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingOnboardingOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root to a container.
    return ViewDataBinding.<ItemParkingOnboardingOrderInfoBinding>inflateInternal(inflater, R.layout.item_parking_onboarding_order_info, null, false, component);
  }

  public static ItemParkingOnboardingOrderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingOnboardingOrderInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ItemParkingOnboardingOrderInfoBinding)bind(component, view, R.layout.item_parking_onboarding_order_info);
  }
}
