/*
 * Typed access to the activity_charging_transactions_legal layout. Its model variable has type
 * ChargingTransactionsLegalViewModel, nested in ChargingTransactionsLegalActivity. The static
 * inflate and bind methods create the concrete binding through ViewDataBinding with the default
 * binding component. Subclasses implement setModel, and getModel returns the stored mModel.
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
import com.ixtatia.mbappfamily.transactions.charginglegal.ChargingTransactionsLegalActivity;

public abstract class ActivityChargingTransactionsLegalBinding extends ViewDataBinding {
    @Bindable
    protected ChargingTransactionsLegalActivity.ChargingTransactionsLegalViewModel mModel;

    protected ActivityChargingTransactionsLegalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable ChargingTransactionsLegalActivity.ChargingTransactionsLegalViewModel model);

    @Nullable
    public ChargingTransactionsLegalActivity.ChargingTransactionsLegalViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityChargingTransactionsLegalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root lends layout parameters only and the inflated view
        // stays unattached.
        return ViewDataBinding.<ActivityChargingTransactionsLegalBinding>inflateInternal(inflater, R.layout.activity_charging_transactions_legal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChargingTransactionsLegalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view gets no parent layout parameters and the caller
        // attaches it.
        return ViewDataBinding.<ActivityChargingTransactionsLegalBinding>inflateInternal(inflater, R.layout.activity_charging_transactions_legal, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChargingTransactionsLegalBinding bind(@NonNull View view) {
        // Creates a binding for a view already inflated from activity_charging_transactions_legal
        // rather than inflating again.
        return (ActivityChargingTransactionsLegalBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_charging_transactions_legal);
    }
}
