/*
 * Declares the typed handle for a parking transaction row. It holds public final references to the
 * failed-payment error text, the arrow and icon images, and the price, subtitle, time and title
 * texts, plus the bound ParkingTransactionItem in mModel. setModel is left to
 * ItemParkingTransactionBindingImpl, which copies the item into these views; getModel returns
 * whatever was last stored. The static inflate and bind factories either create the
 * item_parking_transaction layout or attach to an existing one, all through ViewDataBinding's
 * shared helpers.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.transactions.parking.items.ParkingTransactionItem;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

public abstract class ItemParkingTransactionBinding extends ViewDataBinding {
  @NonNull
  public final MBBody2TextView failedPaymentError;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MBBody2TextView tvPrice;

  @NonNull
  public final MBBody1TextView tvSubtitle;

  @NonNull
  public final MBBody2TextView tvTime;

  @NonNull
  public final MBBody1TextView tvTitle;

  /**
   * Set only through the subclass's setModel; it may be null, in which case the row shows empty
   * texts.
   */
  @Bindable
  protected ParkingTransactionItem mModel;

  /**
   * The view references are assigned in parameter order, so a caller has to pass the views in
   * exactly this order; the subclass passes 1 as _localFieldCount, for the model.
   */
  protected ItemParkingTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBBody2TextView failedPaymentError, ImageView ivArrow, ImageView ivIcon,
      MBBody2TextView tvPrice, MBBody1TextView tvSubtitle, MBBody2TextView tvTime,
      MBBody1TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.failedPaymentError = failedPaymentError;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvPrice = tvPrice;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public ParkingTransactionItem getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable ParkingTransactionItem model);

  @NonNull
  public static ItemParkingTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; attachToRoot decides whether the inflated
    // row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingTransactionBinding>inflateInternal(inflater, R.layout.item_parking_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the row must be added to a container by
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemParkingTransactionBinding>inflateInternal(inflater, R.layout.item_parking_transaction, null, false, component);
  }

  @NonNull
  public static ItemParkingTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_parking_transaction layout.
    return (ItemParkingTransactionBinding)bind(component, view, R.layout.item_parking_transaction);
  }
}
