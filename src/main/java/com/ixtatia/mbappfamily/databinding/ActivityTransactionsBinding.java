/*
 * Declares the binding type for the transactions layout. It holds the header, month picker and
 * content container views handed over by a subclass, and keeps a TransactionsViewModel behind the
 * @Bindable model property. Its static inflate and bind entry points all resolve to
 * R.layout.activity_transactions. Only a subclass assigns mModel, through its setModel.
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

public abstract class ActivityTransactionsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout contentContainerTransactions;

  @NonNull
  public final com.ixtatia.mbappfamily.views.monthpicker.MBMonthPickerView monthPicker;

  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedFrameLayout rootHeader;

  @Bindable
  protected com.ixtatia.mbappfamily.transactions.TransactionsViewModel mModel;

  /**
   * The view arguments must arrive in this exact order. _localFieldCount sets how many observable
   * slots the subclass may register.
   */
  protected ActivityTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout contentContainerTransactions,
      com.ixtatia.mbappfamily.views.monthpicker.MBMonthPickerView monthPicker,
      com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedFrameLayout rootHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainerTransactions = contentContainerTransactions;
    this.monthPicker = monthPicker;
    this.rootHeader = rootHeader;
  }

  public abstract void setModel(@Nullable com.ixtatia.mbappfamily.transactions.TransactionsViewModel model);

  @Nullable
  public com.ixtatia.mbappfamily.transactions.TransactionsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default DataBindingComponent. With attachToRoot true, the inflated root is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransactionsBinding>inflateInternal(inflater, R.layout.activity_transactions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached, and its layout parameters are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransactionsBinding>inflateInternal(inflater, R.layout.activity_transactions, null, false, component);
  }

  public static ActivityTransactionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransactionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_transactions instead of inflating a new one.
    return (ActivityTransactionsBinding)bind(component, view, R.layout.activity_transactions);
  }
}
