package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.edittexts.MBEditText;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ItemMyChargingStationsAddressJpBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout city;

  @NonNull
  public final TextInputLayout houseNo;

  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final TextInputLayout street;

  @NonNull
  public final MBEditText streetEditText;

  @NonNull
  public final TextInputLayout zip;

  /**
   * Held here but written only through the abstract setItem, so getItem returns null until an item
   * has been set.
   */
  @Bindable
  protected AddressItem mItem;

  /**
   * Every view argument is stored once in a final field, so a field always refers to the view
   * passed at construction.
   */
  protected ItemMyChargingStationsAddressJpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout city, TextInputLayout houseNo, TextInputLayout name,
      TextInputLayout street, MBEditText streetEditText, TextInputLayout zip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.city = city;
    this.houseNo = houseNo;
    this.name = name;
    this.street = street;
    this.streetEditText = streetEditText;
    this.zip = zip;
  }

  /**
   * Null is accepted, which leaves the binding without an AddressItem.
   */
  public abstract void setItem(@Nullable AddressItem item);

  @Nullable
  public AddressItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMyChargingStationsAddressJpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link LayoutInflater} as parameter along with
   * {@link ViewGroup} and {@link Boolean} value to confirm if the child
   * views should be attached to the root or not.
   * <p>
   * If @param attachToRoot is true, attachment will take place at the end of inflation.
   * <p>
   * If @param attachToRoot is false, attachment wont take place.
   *
   * @param inflater the {@link LayoutInflater} object required to layout XML file to its
   * respective view objects.
   * @param root the {@link ViewGroup} for the inflated layout
   * @param attachToRoot boolean value for attaching to the parents or not.
   * @param component the binding component or null (to use default implementation)
   * @return the  {@link ItemMyChargingStationsAddressJpBinding} for the specified inflater
   */
  @NonNull
  @Deprecated
  public static ItemMyChargingStationsAddressJpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyChargingStationsAddressJpBinding>inflateInternal(inflater, R.layout.item_my_charging_stations_address_jp, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyChargingStationsAddressJpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyChargingStationsAddressJpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached, and the layout
    // params on the XML root element are not applied by the inflater.
    return ViewDataBinding.<ItemMyChargingStationsAddressJpBinding>inflateInternal(inflater, R.layout.item_my_charging_stations_address_jp, null, false, component);
  }

  public static ItemMyChargingStationsAddressJpBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of this layout using the given binding component.
   *
   * @param view the inflated root view of this layout
   * @param component the binding component or null (to use default implementation)
   * @return the {@link ItemMyChargingStationsAddressJpBinding} for the specified view
   */
  @Deprecated
  public static ItemMyChargingStationsAddressJpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated item_my_charging_stations_address_jp layout, since
    // the result is cast to this binding type.
    return (ItemMyChargingStationsAddressJpBinding)bind(component, view, R.layout.item_my_charging_stations_address_jp);
  }
}
