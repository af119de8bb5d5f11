/*
 * Declares the four views of a payment consent row (a provider name, its terms text, an info image
 * and a divider) and the ways to obtain a binding for layout item_parking_payment_consent. Each
 * inflate overload ends in inflateInternal, with either the default component or one given by the
 * caller, and bind wraps a view that is already inflated.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.ris.enterprise.mymap.R;

public abstract class ItemParkingPaymentConsentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPaymentInfo;

  @NonNull
  public final MBBody1TextView tvProviderName;

  @NonNull
  public final MBBody1TextView tvProviderToc;

  @NonNull
  public final View viewItemDivider;

  /**
   * Views arrive already found and cast by the subclass; _localFieldCount is the number of
   * observable slots the subclass uses.
   */
  protected ItemParkingPaymentConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPaymentInfo, MBBody1TextView tvProviderName, MBBody1TextView tvProviderToc,
      View viewItemDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPaymentInfo = imgPaymentInfo;
    this.tvProviderName = tvProviderName;
    this.tvProviderToc = tvProviderToc;
    this.viewItemDivider = viewItemDivider;
  }

  @NonNull
  public static ItemParkingPaymentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and the new view is also added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingPaymentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemParkingPaymentConsentBinding>inflateInternal(inflater, R.layout.item_parking_payment_consent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingPaymentConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingPaymentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemParkingPaymentConsentBinding>inflateInternal(inflater, R.layout.item_parking_payment_consent, null, false, component);
  }

  public static ItemParkingPaymentConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingPaymentConsentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_parking_payment_consent.
    return (ItemParkingPaymentConsentBinding)bind(component, view, R.layout.item_parking_payment_consent);
  }
}
