/*
 * Base binding for the item_my_charging_stations_additional_settings layout. It holds public
 * references to its seven views and the bindable AdditionalSettingsItem, and leaves setItem to a
 * subclass. The static inflate and bind methods build an instance from the layout id through
 * ViewDataBinding, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AdditionalSettingsItem;

public abstract class ItemMyChargingStationsAdditionalSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSwitchInfo;

  @NonNull
  public final MBOverlineTextView chargingReimbursement;

  @NonNull
  public final ImageView chargingReimbursementInfo;

  @NonNull
  public final MBOverlineTextView homeChargingHistory;

  @NonNull
  public final RecyclerView homeChargingHistoryList;

  @NonNull
  public final MBBody1TextView showOnMap;

  @NonNull
  public final MBSwitch switchActivation;

  /**
   * Written only by the subclass's setItem and returned by getItem; it stays null until an item is
   * set.
   */
  @Bindable
  protected AdditionalSettingsItem mItem;

  protected ItemMyChargingStationsAdditionalSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnSwitchInfo, MBOverlineTextView chargingReimbursement,
      ImageView chargingReimbursementInfo, MBOverlineTextView homeChargingHistory,
      RecyclerView homeChargingHistoryList, MBBody1TextView showOnMap, MBSwitch switchActivation) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitchInfo = btnSwitchInfo;
    this.chargingReimbursement = chargingReimbursement;
    this.chargingReimbursementInfo = chargingReimbursementInfo;
    this.homeChargingHistory = homeChargingHistory;
    this.homeChargingHistoryList = homeChargingHistoryList;
    this.showOnMap = showOnMap;
    this.switchActivation = switchActivation;
  }

  /**
   * Implementations must store the item in mItem, or getItem keeps returning the old value.
   */
  public abstract void setItem(@Nullable AdditionalSettingsItem item);

  @Nullable
  public AdditionalSettingsItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMyChargingStationsAdditionalSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form delegates to the deprecated overload using the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyChargingStationsAdditionalSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyChargingStationsAdditionalSettingsBinding>inflateInternal(inflater, R.layout.item_my_charging_stations_additional_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyChargingStationsAdditionalSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyChargingStationsAdditionalSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached for the
    // caller to add.
    return ViewDataBinding.<ItemMyChargingStationsAdditionalSettingsBinding>inflateInternal(inflater, R.layout.item_my_charging_stations_additional_settings, null, false, component);
  }

  @NonNull
  public static ItemMyChargingStationsAdditionalSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyChargingStationsAdditionalSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (ItemMyChargingStationsAdditionalSettingsBinding)bind(component, view, R.layout.item_my_charging_stations_additional_settings);
  }
}
