/*
 * Exposes the RecyclerView and TransactionDiagramView of fragment_parking_transactions, and holds
 * a ParkingTransactionsViewModel in mModel that subclasses set through setModel. Each inflate or
 * bind overload without a component passes DataBindingUtil's default component to the deprecated
 * overload that takes one. Both paths therefore end in the same inflateInternal or bind call.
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

public abstract class FragmentParkingTransactionsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final com.ixtatia.mbappfamily.transactions.common.TransactionDiagramView transactionsDiagram;

  @Bindable
  protected com.ixtatia.mbappfamily.transactions.parking.ParkingTransactionsViewModel mModel;

  /**
   * The subclass passes its observed-field count and the two views already cast from its mapped
   * array.
   */
  protected FragmentParkingTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recycler,
      com.ixtatia.mbappfamily.transactions.common.TransactionDiagramView transactionsDiagram) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.transactionsDiagram = transactionsDiagram;
  }

  public abstract void setModel(@Nullable com.ixtatia.mbappfamily.transactions.parking.ParkingTransactionsViewModel model);

  @Nullable
  public com.ixtatia.mbappfamily.transactions.parking.ParkingTransactionsViewModel getModel() {
    // Null until a subclass's setModel has stored a model.
    return mModel;
  }

  @NonNull
  public static FragmentParkingTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component is typed as Object and is handed on as given. The annotation allows null.
    return ViewDataBinding.<FragmentParkingTransactionsBinding>inflateInternal(inflater, R.layout.fragment_parking_transactions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentParkingTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentParkingTransactionsBinding>inflateInternal(inflater, R.layout.fragment_parking_transactions, null, false, component);
  }

  public static FragmentParkingTransactionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParkingTransactionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_parking_transactions.
    return (FragmentParkingTransactionsBinding)bind(component, view, R.layout.fragment_parking_transactions);
  }
}
