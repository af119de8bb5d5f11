/*
 * Gives typed access to the views of the item_charging_point_evse layout, to the binding of the
 * start session button layout included in it, and to the EvseV1Item shown there. The inflate and
 * bind overloads without a component argument pass DataBindingUtil's default component to the
 * overloads that take one, which hand the layout id to ViewDataBinding. After getting an instance,
 * a caller supplies data through the abstract setItem.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvseV1Item;

public abstract class ItemChargingPointEvseBinding extends ViewDataBinding {
  @NonNull
  public final MBSubtitle2TextView availability;

  /**
   * A nested binding rather than a view: the included button layout's own views and variables are
   * reached through it.
   */
  @NonNull
  public final ItemChargingStartSessionButtonBinding chargingStartButton;

  @NonNull
  public final MBBody1TextView chargingStationIdentifier;

  @NonNull
  public final LinearLayout costContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final MBBody1TextView estimated;

  @NonNull
  public final MBSubtitle2TextView estimatedCosts;

  @NonNull
  public final ConstraintLayout evseDetailContainer;

  @NonNull
  public final View indicator;

  @NonNull
  public final MBSubtitle2TextView maxPower;

  @NonNull
  public final LinearLayout plugContainer;

  @NonNull
  public final MBLoadingSpinner progressBar;

  @Bindable
  protected EvseV1Item mItem;

  /**
   * Each view argument is stored as given into its final field; _localFieldCount goes to the base
   * class, which sizes its observer slots from it.
   */
  protected ItemChargingPointEvseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBSubtitle2TextView availability, ItemChargingStartSessionButtonBinding chargingStartButton,
      MBBody1TextView chargingStationIdentifier, LinearLayout costContainer, View divider,
      View divider2, View divider3, MBBody1TextView estimated, MBSubtitle2TextView estimatedCosts,
      ConstraintLayout evseDetailContainer, View indicator, MBSubtitle2TextView maxPower,
      LinearLayout plugContainer, MBLoadingSpinner progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availability = availability;
    this.chargingStartButton = chargingStartButton;
    this.chargingStationIdentifier = chargingStationIdentifier;
    this.costContainer = costContainer;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.estimated = estimated;
    this.estimatedCosts = estimatedCosts;
    this.evseDetailContainer = evseDetailContainer;
    this.indicator = indicator;
    this.maxPower = maxPower;
    this.plugContainer = plugContainer;
    this.progressBar = progressBar;
  }

  /**
   * Left to the subclass, which decides how the item's values reach the views above.
   */
  public abstract void setItem(@Nullable EvseV1Item item);

  @Nullable
  public EvseV1Item getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChargingPointEvseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointEvseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingPointEvseBinding>inflateInternal(inflater, R.layout.item_charging_point_evse, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingPointEvseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointEvseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ItemChargingPointEvseBinding>inflateInternal(inflater, R.layout.item_charging_point_evse, null, false, component);
  }

  public static ItemChargingPointEvseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingPointEvseBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_charging_point_evse layout for its child views and the
    // included button to be mapped.
    return (ItemChargingPointEvseBinding)bind(component, view, R.layout.item_charging_point_evse);
  }
}
