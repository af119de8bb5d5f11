/*
 * Holds typed references to the nine views of the charging-transaction row layout, keeps the bound
 * ChargingTransactionItem, and offers static factories that inflate or attach to that layout. The
 * inflate and bind overloads without a component pass the default binding component to the
 * overloads that take one. Those call into ViewDataBinding with
 * R.layout.item_charging_transactions, and the concrete instance created there implements setModel
 * and writes the views. Callers get an instance from a factory and then call setModel; getModel
 * returns whatever was last stored in mModel.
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
import com.ixtatia.mbappfamily.transactions.charging.items.ChargingTransactionItem;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

public abstract class ItemChargingTransactionsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivGreenChargingDivider;

    @NonNull
    public final ImageView ivGreenChargingLogo;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final MBBody2TextView tvAddress;

    @NonNull
    public final MBBody2TextView tvGreenChargingDetails;

    @NonNull
    public final MBBody2TextView tvKwhUnits;

    @NonNull
    public final MBBody1TextView tvName;

    @NonNull
    public final MBBody2TextView tvPrice;

    @NonNull
    public final MBBody2TextView tvTime;

    /**
     * Written by the concrete class's setModel and read by getModel; it is null until a model is
     * set.
     */
    @Bindable
    protected ChargingTransactionItem mModel;

    /**
     * Only stores the view references handed in by the subclass; _localFieldCount tells the
     * superclass how many observable fields may be registered.
     */
    protected ItemChargingTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGreenChargingDivider, ImageView ivGreenChargingLogo, ImageView ivIcon, MBBody2TextView tvAddress, MBBody2TextView tvGreenChargingDetails, MBBody2TextView tvKwhUnits, MBBody1TextView tvName, MBBody2TextView tvPrice, MBBody2TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGreenChargingDivider = ivGreenChargingDivider;
        this.ivGreenChargingLogo = ivGreenChargingLogo;
        this.ivIcon = ivIcon;
        this.tvAddress = tvAddress;
        this.tvGreenChargingDetails = tvGreenChargingDetails;
        this.tvKwhUnits = tvKwhUnits;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
    }

    /**
     * Abstract because writing the views and registering the observer belong to the concrete
     * binding for this layout.
     */
    public abstract void setModel(@Nullable ChargingTransactionItem model);

    @Nullable
    public ChargingTransactionItem getModel() {
        return mModel;
    }

    /**
     * Uses the default component; with attachToRoot false, root only lends layout parameters and
     * the caller must add the returned root view itself.
     */
    @NonNull
    public static ItemChargingTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChargingTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChargingTransactionsBinding>inflateInternal(inflater, R.layout.item_charging_transactions, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the row is created detached and no container layout parameters
     * are applied.
     */
    @NonNull
    public static ItemChargingTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChargingTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemChargingTransactionsBinding>inflateInternal(inflater, R.layout.item_charging_transactions, null, false, component);
    }

    /**
     * The view must be the root of item_charging_transactions for the cast in the overload below
     * to hold.
     */
    public static ItemChargingTransactionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChargingTransactionsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChargingTransactionsBinding)bind(component, view, R.layout.item_charging_transactions);
    }
}
