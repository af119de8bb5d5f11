/*
 * Declares the binding for one day of a transaction list. It holds the day's nested RecyclerView
 * and the TransactionDayItem model, and leaves setModel to a subclass. The static inflate and bind
 * methods produce the binding for the item_transaction_day layout through ViewDataBinding, and the
 * shorter overloads fill in DataBindingUtil's default component.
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

/**
 * Abstract; the subclass fills in the title view and the nested list when a model is set.
 */
public abstract class ItemTransactionDayBinding extends ViewDataBinding {
  /**
   * Handed in by the subclass, which feeds the day's transaction items into it on each model
   * change.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  /**
   * Stored by setModel in the subclass and returned by getModel; it stays null until set.
   */
  @Bindable
  protected com.ixtatia.mbappfamily.transactions.common.TransactionDayItem mModel;

  /**
   * _localFieldCount gives ViewDataBinding the number of observable slots the subclass uses.
   */
  protected ItemTransactionDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  public abstract void setModel(@Nullable com.ixtatia.mbappfamily.transactions.common.TransactionDayItem model);

  @Nullable
  public com.ixtatia.mbappfamily.transactions.common.TransactionDayItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemTransactionDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransactionDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root is added to root only when attachToRoot is true, and the result is cast to this
    // type.
    return ViewDataBinding.<ItemTransactionDayBinding>inflateInternal(inflater, R.layout.item_transaction_day, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransactionDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to place the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransactionDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root gets no layout params from one.
    return ViewDataBinding.<ItemTransactionDayBinding>inflateInternal(inflater, R.layout.item_transaction_day, null, false, component);
  }

  public static ItemTransactionDayBinding bind(@NonNull View view) {
    // Defers to the two-argument overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransactionDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_transaction_day for the cast to hold.
    return (ItemTransactionDayBinding)bind(component, view, R.layout.item_transaction_day);
  }
}
