/*
 * Declares the views and model field of the expandable charging legal row: an expand switch icon,
 * a divider, a click area, and description and title texts. Static factories inflate
 * R.layout.item_charging_legal, or bind an existing view, and cast the result to this type. The
 * concrete subclass implements setModel and writes the model values into the views.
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
import com.ixtatia.mbappfamily.transactions.charginglegal.items.ChargingLegalItem;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

public abstract class ItemChargingLegalBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView btnExpandSwitch;
    public final View divider;
    public final View expandClickArea;
    public final MBBody1TextView tvDescription;
    public final MBBody1TextView tvTitle;

    // variables
    @Bindable
    protected ChargingLegalItem mModel;

    /**
     * divider and expandClickArea are only held here; the implementation in this package writes
     * model values only to the switch, description and title.
     */
    protected ItemChargingLegalBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView btnExpandSwitch, View divider, View expandClickArea, MBBody1TextView tvDescription, MBBody1TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExpandSwitch = btnExpandSwitch;
        this.divider = divider;
        this.expandClickArea = expandClickArea;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    //getters and setters
    public ChargingLegalItem getModel() {
        return mModel;
    }
    /**
     * The implementation in this package stores the model, sets a dirty bit and schedules a
     * rebind.
     */
    public abstract void setModel(@Nullable ChargingLegalItem Model);

    @NonNull
    public static ItemChargingLegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component from DataBindingUtil; the deprecated
        // overload takes an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChargingLegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemChargingLegalBinding) ViewDataBinding.<ItemChargingLegalBinding>inflateInternal(inflater, R.layout.item_charging_legal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChargingLegalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChargingLegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy.
        return (ItemChargingLegalBinding) ViewDataBinding.<ItemChargingLegalBinding>inflateInternal(inflater, R.layout.item_charging_legal, null, false, bindingComponent);
    }
    public static ItemChargingLegalBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_charging_legal instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChargingLegalBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemChargingLegalBinding)bind(bindingComponent, view, R.layout.item_charging_legal);
    }
}
