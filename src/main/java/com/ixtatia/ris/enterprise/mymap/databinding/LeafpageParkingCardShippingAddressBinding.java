/*
 * Holds typed references to the views of the parking card shipping address layout: text inputs,
 * edit texts, labels, dividers and a save button. It also holds the view model that a concrete
 * subclass binds into those views. Every static inflate and bind method ends in the data binding
 * library, which builds the concrete binding for the layout resource and passes the views it finds
 * to the constructor. Callers read the view fields directly and supply the view model through
 * setViewModel.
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

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.edittexts.MBEditText;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardShippingAddressViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract because setViewModel and the rebinding logic belong to the subclass. This type fixes
 * only the view fields and the factory methods.
 */
@SuppressWarnings("unchecked")
public abstract class LeafpageParkingCardShippingAddressBinding extends ViewDataBinding {
  /**
   * The TextInputLayout fields wrap the address inputs. The MBEditText fields named edt... are the
   * boxes whose text the subclass fills from the view model and writes back to it.
   */
  @NonNull
  public final TextInputLayout city;

  @NonNull
  public final TextInputLayout country;

  @NonNull
  public final View divider;

  @NonNull
  public final MBEditText edtCity;

  @NonNull
  public final MBEditText edtCountry;

  @NonNull
  public final MBEditText edtHouseNo;

  @NonNull
  public final MBEditText edtPostalCode;

  @NonNull
  public final MBEditText edtStreet;

  @NonNull
  public final TextInputLayout houseNo;

  @NonNull
  public final MBBody1TextView info;

  @NonNull
  public final TextInputLayout postalCode;

  @NonNull
  public final MBPrimaryButton saveAddressButton;

  @NonNull
  public final MBOverlineTextView shippingTitle;

  @NonNull
  public final TextInputLayout street;

  @NonNull
  public final MBSubtitle1TextView title;

  @NonNull
  public final View titleDivider;

  @Bindable
  protected ParkingCardShippingAddressViewModel mViewModel;

  protected LeafpageParkingCardShippingAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout city, TextInputLayout country, View divider,
      MBEditText edtCity, MBEditText edtCountry, MBEditText edtHouseNo, MBEditText edtPostalCode,
      MBEditText edtStreet, TextInputLayout houseNo, MBBody1TextView info,
      TextInputLayout postalCode, MBPrimaryButton saveAddressButton, MBOverlineTextView shippingTitle,
      TextInputLayout street, MBSubtitle1TextView title, View titleDivider) {
    // _localFieldCount is the number of observation slots the base class reserves for the
    // subclass's LiveData registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.city = city;
    this.country = country;
    this.divider = divider;
    this.edtCity = edtCity;
    this.edtCountry = edtCountry;
    this.edtHouseNo = edtHouseNo;
    this.edtPostalCode = edtPostalCode;
    this.edtStreet = edtStreet;
    this.houseNo = houseNo;
    this.info = info;
    this.postalCode = postalCode;
    this.saveAddressButton = saveAddressButton;
    this.shippingTitle = shippingTitle;
    this.street = street;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  /**
   * An implementation stores the model, marks it dirty and requests a rebind. Null is accepted and
   * leaves the inputs with no source values.
   */
  public abstract void setViewModel(@Nullable ParkingCardShippingAddressViewModel viewModel);

  @Nullable
  public ParkingCardShippingAddressViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static LeafpageParkingCardShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters and the returned root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageParkingCardShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and returns its concrete binding. The
    // component argument may be null.
    return ViewDataBinding.<LeafpageParkingCardShippingAddressBinding>inflateInternal(inflater, R.layout.leafpage_parking_card_shipping_address, root, attachToRoot, component);
  }

  @NonNull
  public static LeafpageParkingCardShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the returned root view is detached, so the caller must add it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageParkingCardShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LeafpageParkingCardShippingAddressBinding>inflateInternal(inflater, R.layout.leafpage_parking_card_shipping_address, null, false, component);
  }

  @NonNull
  public static LeafpageParkingCardShippingAddressBinding bind(@NonNull View view) {
    // For views already inflated from this layout; view must be the layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageParkingCardShippingAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from leafpage_parking_card_shipping_address,
    // whose id is passed along.
    return (LeafpageParkingCardShippingAddressBinding)bind(component, view, R.layout.leafpage_parking_card_shipping_address);
  }
}
