/*
 * Holds the view references and the bound ParkingActivateDeleteItem for the
 * item_parking_onboarding_activate_delete layout, and offers static factories that either inflate
 * that layout or wrap a view already inflated from it. Each factory without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its overload that takes one. That overload hands
 * the layout id to ViewDataBinding.inflateInternal or bind. The concrete subclass they return
 * fills the view fields through the protected constructor and implements setItem, whose value
 * getItem reads back from mItem.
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

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryLoadingButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryLoadingButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.item.ParkingActivateDeleteItem;

public abstract class ItemParkingOnboardingActivateDeleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final MBSecondaryLoadingButton deleteParkingCard;

  @NonNull
  public final MBBody2TextView manageAccessActivationStatus;

  @NonNull
  public final ImageView manageAccessDivider;

  @NonNull
  public final MBOverlineTextView manageAccessTitle;

  @NonNull
  public final View manageAccessTitleDivider;

  @NonNull
  public final MBPrimaryLoadingButton orderFreeButton;

  /**
   * Written by setItem in the subclass; it stays null until an item is set, and getItem then
   * returns null.
   */
  @Bindable
  protected ParkingActivateDeleteItem mItem;

  /**
   * Receives the view references the subclass has already located and stores them unchanged;
   * _localFieldCount tells the base class how many observable slots this binding may register.
   */
  protected ItemParkingOnboardingActivateDeleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cardNumber, TextView cardTitle,
      MBSecondaryLoadingButton deleteParkingCard, MBBody2TextView manageAccessActivationStatus,
      ImageView manageAccessDivider, MBOverlineTextView manageAccessTitle,
      View manageAccessTitleDivider, MBPrimaryLoadingButton orderFreeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumber = cardNumber;
    this.cardTitle = cardTitle;
    this.deleteParkingCard = deleteParkingCard;
    this.manageAccessActivationStatus = manageAccessActivationStatus;
    this.manageAccessDivider = manageAccessDivider;
    this.manageAccessTitle = manageAccessTitle;
    this.manageAccessTitleDivider = manageAccessTitleDivider;
    this.orderFreeButton = orderFreeButton;
  }

  /**
   * Implemented by the subclass, which also schedules a rebind so the views pick up the new item.
   */
  public abstract void setItem(@Nullable ParkingActivateDeleteItem item);

  @Nullable
  public ParkingActivateDeleteItem getItem() {
    return mItem;
  }

  /**
   * Inflates a fresh copy of the layout under root; with attachToRoot false, root only supplies
   * layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static ItemParkingOnboardingActivateDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingOnboardingActivateDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingOnboardingActivateDeleteBinding>inflateInternal(inflater, R.layout.item_parking_onboarding_activate_delete, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the returned root view is detached and has no parent-based
   * layout parameters.
   */
  @NonNull
  public static ItemParkingOnboardingActivateDeleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingOnboardingActivateDeleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingOnboardingActivateDeleteBinding>inflateInternal(inflater, R.layout.item_parking_onboarding_activate_delete, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemParkingOnboardingActivateDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingOnboardingActivateDeleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemParkingOnboardingActivateDeleteBinding)bind(component, view, R.layout.item_parking_onboarding_activate_delete);
  }
}
