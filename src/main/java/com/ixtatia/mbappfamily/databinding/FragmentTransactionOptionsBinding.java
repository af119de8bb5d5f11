/*
 * Declares the abstract binding for the transaction options layout. It holds the four
 * text-and-arrow rows and the empty-screen view found when the layout is bound, plus the bindable
 * model that a concrete subclass applies through setModel. The static inflate and bind methods
 * create or attach a binding for R.layout.fragment_transaction_options. The overloads without a
 * component pass the default data binding component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.transactions.options.TransactionOptionsViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.empty.MBEmptyScreenView;

import mercedesbenz.feature.common.views.MBTextAndArrowView;

public abstract class FragmentTransactionOptionsBinding extends ViewDataBinding {
  @NonNull
  public final MBTextAndArrowView viewCharging;

  @NonNull
  public final MBEmptyScreenView viewEmptyScreen;

  @NonNull
  public final MBTextAndArrowView viewFuelAndPay;

  @NonNull
  public final MBTextAndArrowView viewParking;

  @NonNull
  public final MBTextAndArrowView viewShop;

  @Bindable
  protected TransactionOptionsViewModel mModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and each view argument is stored unchanged
   * in its public final field.
   */
  protected FragmentTransactionOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBTextAndArrowView viewCharging, MBEmptyScreenView viewEmptyScreen,
      MBTextAndArrowView viewFuelAndPay, MBTextAndArrowView viewParking,
      MBTextAndArrowView viewShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewCharging = viewCharging;
    this.viewEmptyScreen = viewEmptyScreen;
    this.viewFuelAndPay = viewFuelAndPay;
    this.viewParking = viewParking;
    this.viewShop = viewShop;
  }

  /**
   * The concrete binding implements this; getModel only returns mModel, so it reflects whatever
   * that implementation stores, possibly null.
   */
  public abstract void setModel(@Nullable TransactionOptionsViewModel model);

  @Nullable
  public TransactionOptionsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentTransactionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if the binding created for this layout is this type or a subclass.
    return (FragmentTransactionOptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transaction_options, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTransactionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return (FragmentTransactionOptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transaction_options, null, false, bindingComponent);
  }

  public static FragmentTransactionOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionOptionsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view; the layout id tells the lookup which binding class to create
    // for it.
    return (FragmentTransactionOptionsBinding)bind(bindingComponent, view, R.layout.fragment_transaction_options);
  }
}
