/*
 * Declares the binding for the charging-points overview card. It exposes the card's buttons
 * (change, charge, showMore), its text views, dividers and the contentContainer RecyclerView, and
 * holds the bound ChargingPointsItem. The static inflate and bind helpers tie instances to the
 * item_charging_points_overview layout. A concrete subclass implements setItem and decides which
 * views react to the item. The overloads without a component use DataBindingUtil's default
 * component, and the component variants are deprecated.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingPointsItem;

public abstract class ItemChargingPointsOverviewBinding extends ViewDataBinding {
  @NonNull
  public final MBSecondaryButton change;

  @NonNull
  public final MBPrimaryButton charge;

  @NonNull
  public final TextView chargeTxt;

  @NonNull
  public final RecyclerView contentContainer;

  @NonNull
  public final TextView howMoreTxt;

  @NonNull
  public final View sectionDivider;

  @NonNull
  public final MBSecondaryButton showMore;

  @NonNull
  public final MBOverlineTextView title;

  @NonNull
  public final View titleDivider;

  @Bindable
  protected ChargingPointsItem mItem;

  /**
   * The views are passed in already located and cast by the subclass, which maps them from the
   * inflated layout; this constructor only stores them.
   */
  protected ItemChargingPointsOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBSecondaryButton change, MBPrimaryButton charge, TextView chargeTxt,
      RecyclerView contentContainer, TextView howMoreTxt, View sectionDivider,
      MBSecondaryButton showMore, MBOverlineTextView title, View titleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored in a final public field, so callers can reach it directly without a
    // lookup by id.
    this.change = change;
    this.charge = charge;
    this.chargeTxt = chargeTxt;
    this.contentContainer = contentContainer;
    this.howMoreTxt = howMoreTxt;
    this.sectionDivider = sectionDivider;
    this.showMore = showMore;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  /**
   * Storing the item and scheduling the rebind is left to the subclass, which is where the item's
   * fields get observed.
   */
  public abstract void setItem(@Nullable ChargingPointsItem item);

  @Nullable
  public ChargingPointsItem getItem() {
    // Returns the last item set, or null if setItem has not been called yet.
    return mItem;
  }

  @NonNull
  public static ItemChargingPointsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot false still uses root to resolve layout parameters; the caller
    // adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingPointsOverviewBinding>inflateInternal(inflater, R.layout.item_charging_points_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingPointsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the card root's layout_ attributes are not applied until the view is added
    // to a container.
    return ViewDataBinding.<ItemChargingPointsOverviewBinding>inflateInternal(inflater, R.layout.item_charging_points_overview, null, false, component);
  }

  public static ItemChargingPointsOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingPointsOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from item_charging_points_overview.
    return (ItemChargingPointsOverviewBinding)bind(component, view, R.layout.item_charging_points_overview);
  }
}
