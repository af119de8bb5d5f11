/*
 * Holds the view references and the bound ParkingOnboardingEntryItem for the
 * item_parking_onboarding_entry row layout, with static factories that inflate the layout or wrap
 * an inflated view. Factories without a component pass DataBindingUtil.getDefaultComponent() to
 * the overload that takes one. The subclass those calls return fills the fields and implements
 * setItem.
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

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingOnboardingEntryItem;

public abstract class ItemParkingOnboardingEntryBinding extends ViewDataBinding {
  @NonNull
  public final View manageAccessDivider;

  @NonNull
  public final ImageView navigate;

  @NonNull
  public final MBBody1TextView subtitle;

  @NonNull
  public final MBSubtitle2TextView title;

  /**
   * Stays null until setItem runs; getItem returns it as is.
   */
  @Bindable
  protected ParkingOnboardingEntryItem mItem;

  /**
   * Stores the views the subclass located; _localFieldCount sizes the base class's table of
   * observed fields.
   */
  protected ItemParkingOnboardingEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View manageAccessDivider, ImageView navigate,
      MBBody1TextView subtitle, MBSubtitle2TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manageAccessDivider = manageAccessDivider;
    this.navigate = navigate;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setItem(@Nullable ParkingOnboardingEntryItem item);

  @Nullable
  public ParkingOnboardingEntryItem getItem() {
    return mItem;
  }

  /**
   * Attaches the new row to root only when attachToRoot is true; otherwise root just supplies
   * layout parameters.
   */
  @NonNull
  public static ItemParkingOnboardingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingOnboardingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingOnboardingEntryBinding>inflateInternal(inflater, R.layout.item_parking_onboarding_entry, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is detached.
   */
  @NonNull
  public static ItemParkingOnboardingEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingOnboardingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemParkingOnboardingEntryBinding>inflateInternal(inflater, R.layout.item_parking_onboarding_entry, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of creating one.
   */
  public static ItemParkingOnboardingEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingOnboardingEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemParkingOnboardingEntryBinding)bind(component, view, R.layout.item_parking_onboarding_entry);
  }
}
