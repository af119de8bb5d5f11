/*
 * Ties the item_parking_onboarding_primary_button layout to a ParkingPrimaryButtonItem and gives
 * code direct handles on six of its views: two dividers, a title, a loading spinner, the order
 * button and a description. The constructor stores each view it receives in a public final field.
 * The static inflate and bind methods pass this layout's id to ViewDataBinding and cast the result
 * to this type. Putting the item into the views is left to setItem in a subclass.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Data-binding class for item_parking_onboarding_primary_button; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemParkingOnboardingPrimaryButtonBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; because the field is final, it always refers to a view of
   * the layout this binding was made for.
   */
  @NonNull
  public final android.widget.ImageView manageAccessDivider;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView manageAccessTitle;

  @NonNull
  public final android.view.View manageAccessTitleDivider;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner manageAccessTitleDividerProgress;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton orderFreeButton;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView parkingVigneteDescription;

  /**
   * Null until a subclass's setItem stores an item; getItem returns it unchanged.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingPrimaryButtonItem mItem;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots a subclass may
   * register. The views are then stored in the same order as the parameters.
   */
  protected ItemParkingOnboardingPrimaryButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView manageAccessDivider,
      com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView manageAccessTitle,
      android.view.View manageAccessTitleDivider,
      com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner manageAccessTitleDividerProgress,
      com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton orderFreeButton,
      com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView parkingVigneteDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manageAccessDivider = manageAccessDivider;
    this.manageAccessTitle = manageAccessTitle;
    this.manageAccessTitleDivider = manageAccessTitleDivider;
    this.manageAccessTitleDividerProgress = manageAccessTitleDividerProgress;
    this.orderFreeButton = orderFreeButton;
    this.parkingVigneteDescription = parkingVigneteDescription;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingPrimaryButtonItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingPrimaryButtonItem getItem() {
    return mItem;
  }

  /**
   * This overload and the other non-deprecated ones pass DataBindingUtil.getDefaultComponent(),
   * while the deprecated ones let the caller choose the component. attachToRoot decides whether
   * the view joins root or only takes its layout parameters.
   */
  @NonNull
  public static ItemParkingOnboardingPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingOnboardingPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingOnboardingPrimaryButtonBinding>inflateInternal(inflater, R.layout.item_parking_onboarding_primary_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingOnboardingPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingOnboardingPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root view comes back detached and the
    // caller must add it.
    return ViewDataBinding.<ItemParkingOnboardingPrimaryButtonBinding>inflateInternal(inflater, R.layout.item_parking_onboarding_primary_button, null, false, component);
  }

  @NonNull
  public static ItemParkingOnboardingPrimaryButtonBinding bind(@NonNull View view) {
    // Looks up the binding for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingOnboardingPrimaryButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout.
    return (ItemParkingOnboardingPrimaryButtonBinding)bind(component, view, R.layout.item_parking_onboarding_primary_button);
  }
}
