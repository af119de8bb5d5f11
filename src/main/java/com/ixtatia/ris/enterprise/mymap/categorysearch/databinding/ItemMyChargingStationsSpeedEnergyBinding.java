/*
 * Declares the view references and bound item for the form row where a charging speed and a tariff
 * are entered, each with an info button, a unit label and a divider. The static factory methods
 * either inflate the row's layout or attach to a view that is already inflated, through the data
 * binding library, and cast the result to this type. Callers then hand the row a SpeedEnergyItem
 * through setItem, which each concrete subclass must implement. Reading back the item through
 * getItem returns whatever was last stored in mItem, which may be null.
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

import com.ixtatia.mbuikit.widgets.edittexts.MBEditText;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.SpeedEnergyItem;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ItemMyChargingStationsSpeedEnergyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSpeedInfo;

  @NonNull
  public final ImageView btnTariffInfo;

  @NonNull
  public final View delimiterSpeedInfo;

  @NonNull
  public final View delimiterTariffInfo;

  @NonNull
  public final MBBody1TextView energyPriceUnit;

  @NonNull
  public final MBBody1TextView energyPriceUnitOffset;

  @NonNull
  public final TextInputLayout speed;

  @NonNull
  public final MBEditText speedInput;

  @NonNull
  public final MBBody1TextView speedUnit;

  @NonNull
  public final MBBody1TextView speedUnitOffset;

  @NonNull
  public final TextInputLayout tariff;

  @NonNull
  public final MBEditText tariffInput;

  /**
   * Marked bindable so a change to it can be announced by property id; subclasses set it, and
   * getItem reads it.
   */
  @Bindable
  protected SpeedEnergyItem mItem;

  /**
   * Takes the views already located by the subclass and stores them unchanged; _localFieldCount is
   * passed to the base class as the number of observed fields the subclass tracks.
   */
  protected ItemMyChargingStationsSpeedEnergyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnSpeedInfo, ImageView btnTariffInfo,
      View delimiterSpeedInfo, View delimiterTariffInfo, MBBody1TextView energyPriceUnit,
      MBBody1TextView energyPriceUnitOffset, TextInputLayout speed, MBEditText speedInput,
      MBBody1TextView speedUnit, MBBody1TextView speedUnitOffset, TextInputLayout tariff,
      MBEditText tariffInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSpeedInfo = btnSpeedInfo;
    this.btnTariffInfo = btnTariffInfo;
    this.delimiterSpeedInfo = delimiterSpeedInfo;
    this.delimiterTariffInfo = delimiterTariffInfo;
    this.energyPriceUnit = energyPriceUnit;
    this.energyPriceUnitOffset = energyPriceUnitOffset;
    this.speed = speed;
    this.speedInput = speedInput;
    this.speedUnit = speedUnit;
    this.speedUnitOffset = speedUnitOffset;
    this.tariff = tariff;
    this.tariffInput = tariffInput;
  }

  /**
   * Abstract because storing the item also has to register it for change tracking and schedule a
   * rebind, which the concrete binding does.
   */
  public abstract void setItem(@Nullable SpeedEnergyItem item);

  @Nullable
  public SpeedEnergyItem getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component and lets the root and attachToRoot flags decide where the
   * inflated row is placed.
   */
  @NonNull
  public static ItemMyChargingStationsSpeedEnergyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the fixed row layout with an explicit component; the cast holds only if that layout
   * maps to this binding type.
   */
  @Deprecated
  @NonNull
  public static ItemMyChargingStationsSpeedEnergyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemMyChargingStationsSpeedEnergyBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_my_charging_stations_speed_energy, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static ItemMyChargingStationsSpeedEnergyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyChargingStationsSpeedEnergyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemMyChargingStationsSpeedEnergyBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_my_charging_stations_speed_energy, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default binding component.
   */
  public static ItemMyChargingStationsSpeedEnergyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for the given view against the same layout id and casts it to this type.
   */
  @Deprecated
  public static ItemMyChargingStationsSpeedEnergyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMyChargingStationsSpeedEnergyBinding) bind(component, view,
        R.layout.item_my_charging_stations_speed_energy);
  }
}
