/*
 * Declares the typed binding for the item_filter_charging_speed layout: the divider and title
 * views plus a bindable ChargingSpeedItem, which a concrete subclass applies through setItem.
 * Every static inflate and bind method goes through ViewDataBinding, and the shorter overloads
 * supply DataBindingUtil's default component.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ChargingSpeedItem;

public abstract class ItemFilterChargingSpeedBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView title;

    /**
     * Holds the last item given to setItem; getItem returns this reference, which is null until an
     * item is set.
     */
    @Bindable
    protected ChargingSpeedItem mItem;

    protected ItemFilterChargingSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.title = title;
    }
    public abstract void setItem(@Nullable ChargingSpeedItem item);

    @Nullable
    public ChargingSpeedItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemFilterChargingSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are passed through unchanged to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFilterChargingSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemFilterChargingSpeedBinding>inflateInternal(inflater, R.layout.item_filter_charging_speed, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFilterChargingSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFilterChargingSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // There is no parent and attachToRoot is false, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ItemFilterChargingSpeedBinding>inflateInternal(inflater, R.layout.item_filter_charging_speed, null, false, bindingComponent);
    }
    @NonNull
    public static ItemFilterChargingSpeedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFilterChargingSpeedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id is passed along with the view, and the result is cast to this binding
        // type.
        return (ItemFilterChargingSpeedBinding)bind(bindingComponent, view, R.layout.item_filter_charging_speed);
    }
}
