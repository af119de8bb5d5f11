/*
 * Holds the four views of the violation row layout and the bound ViolationsViewItem. The concrete
 * subclass supplies setItem and the binding logic. Every static inflate and bind factory inflates
 * or binds R.layout.item_geofencing_violation through ViewDataBinding.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.core.R;

/**
 * DataBinding for a Geofencing Violation item.
 */
public abstract class ItemGeofencingViolationBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivViolationState;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvFenceName;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvViolationState;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView tvViolationTime;
    // variables
    @Nullable
    @Bindable
    protected com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations.ViolationsViewItem mItem;

    /**
     * _localFieldCount is the number of observed slots the subclass registers, which is 5 in its
     * case. The views are stored exactly as the subclass maps them.
     */
    protected ItemGeofencingViolationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivViolationState
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvFenceName
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvViolationState
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView tvViolationTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivViolationState = ivViolationState;
        this.tvFenceName = tvFenceName;
        this.tvViolationState = tvViolationState;
        this.tvViolationTime = tvViolationTime;
    }
    /**
     * The subclass stores the item and schedules the views to be refreshed from it.
     */
    public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations.ViolationsViewItem Item);
    @Nullable
    public com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations.ViolationsViewItem getItem() {
        return mItem;
    }
    @NonNull
    public static ItemGeofencingViolationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default binding component is used here. attachToRoot decides whether the inflated
        // row is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGeofencingViolationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemGeofencingViolationBinding>inflateInternal(inflater, R.layout.item_geofencing_violation, root, attachToRoot, component);
    }
    @NonNull
    public static ItemGeofencingViolationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGeofencingViolationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The row is inflated with no parent and is not attached.
        return androidx.databinding.ViewDataBinding.<ItemGeofencingViolationBinding>inflateInternal(inflater, R.layout.item_geofencing_violation, null, false, component);
    }
    @NonNull
    public static ItemGeofencingViolationBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGeofencingViolationBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of R.layout.item_geofencing_violation for the cast to the
        // binding type to hold.
        return (ItemGeofencingViolationBinding)bind(component, view, R.layout.item_geofencing_violation);
    }
}
