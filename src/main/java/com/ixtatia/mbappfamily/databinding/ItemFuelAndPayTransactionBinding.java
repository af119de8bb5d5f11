/*
 * Declares typed fields for the icon, tvTitle, tvSubtitle, tvTime, tvPrice and tvVolumeAvgPrice
 * views of the fuel-and-pay transaction row, keeps the bound FuelAndPayTransactionItem, and
 * provides static factories for R.layout.item_fuel_and_pay_transaction. The component-free
 * factories pass the default binding component to the overloads that take one. Those call
 * ViewDataBinding's inflation or binding for the layout, and the instance produced supplies
 * setModel. Callers create or attach the binding, then call setModel; getModel only returns the
 * stored field.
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

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.transactions.fuelandpay.items.FuelAndPayTransactionItem;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

public abstract class ItemFuelAndPayTransactionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final MBBody2TextView tvPrice;

    @NonNull
    public final MBBody1TextView tvSubtitle;

    @NonNull
    public final MBBody2TextView tvTime;

    @NonNull
    public final MBBody1TextView tvTitle;

    @NonNull
    public final MBBody2TextView tvVolumeAvgPrice;

    /**
     * Written through setModel in the concrete class and read back by getModel; it is null until a
     * model is set.
     */
    @Bindable
    protected FuelAndPayTransactionItem mModel;

    /**
     * Only keeps the view references; _localFieldCount tells the superclass how many observable
     * fields may be registered.
     */
    protected ItemFuelAndPayTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivIcon, MBBody2TextView tvPrice, MBBody1TextView tvSubtitle, MBBody2TextView tvTime, MBBody1TextView tvTitle, MBBody2TextView tvVolumeAvgPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvPrice = tvPrice;
        this.tvSubtitle = tvSubtitle;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvVolumeAvgPrice = tvVolumeAvgPrice;
    }

    /**
     * Abstract because updating the views and registering the observer belong to the concrete
     * binding for this layout.
     */
    public abstract void setModel(@Nullable FuelAndPayTransactionItem model);

    @Nullable
    public FuelAndPayTransactionItem getModel() {
        return mModel;
    }

    /**
     * With attachToRoot false, root lends layout parameters only and the caller must add the
     * returned root view.
     */
    @NonNull
    public static ItemFuelAndPayTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFuelAndPayTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFuelAndPayTransactionBinding>inflateInternal(inflater, R.layout.item_fuel_and_pay_transaction, root, attachToRoot, component);
    }

    /**
     * Creates the row detached, with no parent layout parameters applied.
     */
    @NonNull
    public static ItemFuelAndPayTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFuelAndPayTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFuelAndPayTransactionBinding>inflateInternal(inflater, R.layout.item_fuel_and_pay_transaction, null, false, component);
    }

    /**
     * The view must be the root of item_fuel_and_pay_transaction for the cast in the overload
     * below to hold.
     */
    public static ItemFuelAndPayTransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFuelAndPayTransactionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemFuelAndPayTransactionBinding)bind(component, view, R.layout.item_fuel_and_pay_transaction);
    }
}
