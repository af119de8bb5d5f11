/*
 * Groups the point-of-interest action row of the item_poi_action_buttons layout: a blue primary
 * button, a fuel-and-pay warning, five single action buttons and a constraint barrier. It also
 * holds the PoiActionButtonsItem bound to the row. Each button and the warning is an included
 * layout with its own binding object, so callers reach their views through those nested bindings.
 * Instances come from the static inflate overloads, which build a new tree, or from bind, which
 * wraps an existing one. The short forms fill in DataBindingUtil's default component. The nested
 * bindings are fixed at construction; only mItem changes, through the subclass's setItem.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.R;

/**
 * Data-binding class for item_poi_action_buttons; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemPoiActionButtonsBinding extends ViewDataBinding {
  /**
   * A separate binding type from the other buttons, so its layout and bound item type may differ
   * from theirs.
   */
  @NonNull
  public final com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleBlueButtonBinding extraPrimaryButton;

  /**
   * Nested binding for the warning block; its own views and variables are set through this object.
   */
  @NonNull
  public final com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiFuelAndPayUnavailableBinding fuelAndPayUnavailableWarning;

  /**
   * quickReserve, reserve, route, sendToCar and share all share the single-button binding type, so
   * each is driven by its own item through the same API.
   */
  @NonNull
  public final com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding quickReserve;

  @NonNull
  public final com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding reserve;

  @NonNull
  public final com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding route;

  @NonNull
  public final com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding sendToCar;

  @NonNull
  public final com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding share;

  /**
   * A ConstraintLayout Barrier, referenced so callers can read or adjust the edge that other views
   * are constrained to.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier viewBarrier;

  /**
   * Null until the subclass's setItem stores it; getItem returns it unchanged.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonsItem mItem;

  protected ItemPoiActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleBlueButtonBinding extraPrimaryButton,
      com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiFuelAndPayUnavailableBinding fuelAndPayUnavailableWarning,
      com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding quickReserve,
      com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding reserve,
      com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding route,
      com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding sendToCar,
      com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding share,
      androidx.constraintlayout.widget.Barrier viewBarrier) {
    // The parameters arrive in a fixed order and are assigned one by one, so the order callers
    // pass them in must match the order of the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.extraPrimaryButton = extraPrimaryButton;
    this.fuelAndPayUnavailableWarning = fuelAndPayUnavailableWarning;
    this.quickReserve = quickReserve;
    this.reserve = reserve;
    this.route = route;
    this.sendToCar = sendToCar;
    this.share = share;
    this.viewBarrier = viewBarrier;
  }

  /**
   * Abstract; the subclass stores the item and propagates it to the row's views.
   */
  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonsItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonsItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPoiActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoiActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPoiActionButtonsBinding>inflateInternal(inflater, R.layout.item_poi_action_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPoiActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoiActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, so the caller attaches the root and gives it layout
    // parameters.
    return ViewDataBinding.<ItemPoiActionButtonsBinding>inflateInternal(inflater, R.layout.item_poi_action_buttons, null, false, component);
  }

  @NonNull
  public static ItemPoiActionButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoiActionButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_poi_action_buttons, since that layout id picks the binding that
    // is cast.
    return (ItemPoiActionButtonsBinding)bind(component, view, R.layout.item_poi_action_buttons);
  }
}
