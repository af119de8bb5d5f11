/*
 * Holds typed references to the twelve views of the parking license activate/deactivate row and
 * the item they display, and offers static inflate and bind entry points that create the binding.
 * Every inflate or bind overload ends in ViewDataBinding with
 * R.layout.item_parking_onboarding_license_activate_deactivate, so that layout id appears in three
 * places that must stay in step. The concrete subclass supplies setItem and the view updates.
 * Callers set an item after inflating and then reach views through the public fields.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.item.ParkingLicenseActivateDeactivateItem;

/**
 * Abstract, so view wiring and change handling live in a subclass; the public final view fields
 * are fixed once in the constructor and never reassigned.
 */
public abstract class ItemParkingOnboardingLicenseActivateDeactivateBinding extends ViewDataBinding {
  @NonNull
  public final MBBody1TextView cardNumber;

  @NonNull
  public final MBBody2TextView cardTitle;

  @NonNull
  public final MBLoadingSpinner deleteCardProgress;

  @NonNull
  public final MBSecondaryButton deleteParkingCard;

  @NonNull
  public final ImageView licenseDivider;

  @NonNull
  public final ImageView licenseEdit;

  @NonNull
  public final MBCaptionTextView licensePlateErrorText;

  @NonNull
  public final MBBody2TextView manageAccessActivationStatus;

  @NonNull
  public final MBOverlineTextView manageAccessTitle;

  @NonNull
  public final View manageAccessTitleDivider;

  @NonNull
  public final MBLoadingSpinner manageAccessTitleDividerProgress;

  @NonNull
  public final MBPrimaryButton orderFreeButton;

  @Bindable
  protected ParkingLicenseActivateDeactivateItem mItem;

  /**
   * Receives the located views in a fixed parameter order, and a subclass must pass them in
   * exactly this order. Several parameters share a type (two MBBody2TextView, two ImageView, two
   * MBLoadingSpinner), so a swap would compile but wire the wrong view to a field.
   */
  protected ItemParkingOnboardingLicenseActivateDeactivateBinding(Object _bindingComponent,
      View _root, int _localFieldCount, MBBody1TextView cardNumber, MBBody2TextView cardTitle,
      MBLoadingSpinner deleteCardProgress, MBSecondaryButton deleteParkingCard,
      ImageView licenseDivider, ImageView licenseEdit, MBCaptionTextView licensePlateErrorText,
      MBBody2TextView manageAccessActivationStatus, MBOverlineTextView manageAccessTitle,
      View manageAccessTitleDivider, MBLoadingSpinner manageAccessTitleDividerProgress,
      MBPrimaryButton orderFreeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumber = cardNumber;
    this.cardTitle = cardTitle;
    this.deleteCardProgress = deleteCardProgress;
    this.deleteParkingCard = deleteParkingCard;
    this.licenseDivider = licenseDivider;
    this.licenseEdit = licenseEdit;
    this.licensePlateErrorText = licensePlateErrorText;
    this.manageAccessActivationStatus = manageAccessActivationStatus;
    this.manageAccessTitle = manageAccessTitle;
    this.manageAccessTitleDivider = manageAccessTitleDivider;
    this.manageAccessTitleDividerProgress = manageAccessTitleDividerProgress;
    this.orderFreeButton = orderFreeButton;
  }

  /**
   * Implemented by the subclass, which stores the item, observes it and schedules a rebind.
   */
  public abstract void setItem(@Nullable ParkingLicenseActivateDeactivateItem item);

  @Nullable
  public ParkingLicenseActivateDeactivateItem getItem() {
    return mItem;
  }

  /**
   * Inflates with the default binding component; when attachToRoot is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemParkingOnboardingLicenseActivateDeactivateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingOnboardingLicenseActivateDeactivateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemParkingOnboardingLicenseActivateDeactivateBinding>inflateInternal(inflater, R.layout.item_parking_onboarding_license_activate_deactivate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static ItemParkingOnboardingLicenseActivateDeactivateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingOnboardingLicenseActivateDeactivateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingOnboardingLicenseActivateDeactivateBinding>inflateInternal(inflater, R.layout.item_parking_onboarding_license_activate_deactivate, null, false, component);
  }

  /**
   * Wraps a view already inflated elsewhere; the cast in the two-argument form assumes the view
   * came from this layout.
   */
  public static ItemParkingOnboardingLicenseActivateDeactivateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingOnboardingLicenseActivateDeactivateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemParkingOnboardingLicenseActivateDeactivateBinding)bind(component, view, R.layout.item_parking_onboarding_license_activate_deactivate);
  }
}
