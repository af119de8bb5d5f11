/*
 * Declares the typed view handles and the model slot for the fuel-and-pay transactions layout, and
 * offers static factories that inflate or bind that one layout. Each inflate and bind overload
 * without a component passes the default data binding component on to its deprecated counterpart,
 * and those hand the fixed layout id to the ViewDataBinding base. The concrete subclass supplies
 * setModel and fills the view fields through the protected constructor.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.transactions.common.TransactionDiagramView;
import com.ixtatia.mbappfamily.transactions.fuelandpay.FuelAndPayTransactionsViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

public abstract class FragmentFuelAndPayTransactionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAverageCost;

  @NonNull
  public final AppCompatImageView ivOverallVolume;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TransactionDiagramView transactionsDiagram;

  @NonNull
  public final MBBody2TextView tvAverageCost;

  @NonNull
  public final MBBody2TextView tvOverallVolume;

  /**
   * Holds the current view model, or null before one is set; subclasses write it in setModel and
   * getModel only reads it back.
   */
  @Bindable
  protected FuelAndPayTransactionsViewModel mModel;

  /**
   * The views arrive already located by the subclass and are stored as final fields, so they stay
   * fixed for the life of this binding; _localFieldCount is handed unchanged to the base class.
   */
  protected FragmentFuelAndPayTransactionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAverageCost, AppCompatImageView ivOverallVolume,
      RecyclerView recycler, TransactionDiagramView transactionsDiagram,
      MBBody2TextView tvAverageCost, MBBody2TextView tvOverallVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAverageCost = ivAverageCost;
    this.ivOverallVolume = ivOverallVolume;
    this.recycler = recycler;
    this.transactionsDiagram = transactionsDiagram;
    this.tvAverageCost = tvAverageCost;
    this.tvOverallVolume = tvOverallVolume;
  }

  /**
   * Subclasses store the model, mark it changed and schedule a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable FuelAndPayTransactionsViewModel model);

  @Nullable
  public FuelAndPayTransactionsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentFuelAndPayTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component, so callers do not pass one themselves.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFuelAndPayTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params and the caller adds the root
    // view itself.
    return ViewDataBinding.<FragmentFuelAndPayTransactionsBinding>inflateInternal(inflater, R.layout.fragment_fuel_and_pay_transactions, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentFuelAndPayTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFuelAndPayTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated detached from any container.
    return ViewDataBinding.<FragmentFuelAndPayTransactionsBinding>inflateInternal(inflater, R.layout.fragment_fuel_and_pay_transactions, null, false, component);
  }

  public static FragmentFuelAndPayTransactionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFuelAndPayTransactionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view, casting the base-class result to this layout's binding type.
    return (FragmentFuelAndPayTransactionsBinding) bind(component, view, R.layout.fragment_fuel_and_pay_transactions);
  }
}
