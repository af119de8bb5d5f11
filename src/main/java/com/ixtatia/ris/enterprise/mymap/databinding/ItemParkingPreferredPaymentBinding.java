/*
 * Gives typed access to the views of item_parking_preferred_payment: an info image, a radio
 * button, two text views and a divider. Unlike the other item bindings here it declares no
 * bindable variable. Any content beyond what the layout itself declares must therefore be set
 * through these public view fields. Every inflate and bind overload resolves to
 * R.layout.item_parking_preferred_payment, filling in DataBindingUtil.getDefaultComponent() when
 * no component is given.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Data-binding class for item_parking_preferred_payment; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemParkingPreferredPaymentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgPaymentInfo;

  /**
   * No binding expression drives this radio button, so its checked state is read and set only
   * through this field.
   */
  @NonNull
  public final android.widget.RadioButton rbCreditCard;

  @NonNull
  public final android.widget.TextView tvCardExpiry;

  @NonNull
  public final android.widget.TextView tvCreditCardId;

  @NonNull
  public final android.view.View viewItemDivider;

  /**
   * Views arrive in field order. The two TextView parameters share a type, so swapping the expiry
   * and id views would compile and silently mislabel them.
   */
  protected ItemParkingPreferredPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgPaymentInfo,
      android.widget.RadioButton rbCreditCard,
      android.widget.TextView tvCardExpiry,
      android.widget.TextView tvCreditCardId,
      android.view.View viewItemDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPaymentInfo = imgPaymentInfo;
    this.rbCreditCard = rbCreditCard;
    this.tvCardExpiry = tvCardExpiry;
    this.tvCreditCardId = tvCreditCardId;
    this.viewItemDivider = viewItemDivider;
  }

  /**
   * Inflates under root; attachToRoot decides whether the new hierarchy is added to it.
   */
  @NonNull
  public static ItemParkingPreferredPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingPreferredPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingPreferredPaymentBinding>inflateInternal(inflater, R.layout.item_parking_preferred_payment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ItemParkingPreferredPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingPreferredPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingPreferredPaymentBinding>inflateInternal(inflater, R.layout.item_parking_preferred_payment, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from item_parking_preferred_payment.
   */
  @NonNull
  public static ItemParkingPreferredPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingPreferredPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemParkingPreferredPaymentBinding)bind(component, view, R.layout.item_parking_preferred_payment);
  }
}
