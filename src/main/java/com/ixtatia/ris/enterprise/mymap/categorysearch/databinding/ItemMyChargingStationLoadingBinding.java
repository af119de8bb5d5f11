/*
 * Typed handle for the loading row. It keeps a LoadingItem for callers and inflates
 * item_my_charging_station_loading through two overloads that share inflateInternal. The subclass
 * decides how the item is used.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.LoadingItem;

/**
 * View holder for item_my_charging_station_loading: a loading spinner while the stations load, plus the bound LoadingItem.
 */
public abstract class ItemMyChargingStationLoadingBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected LoadingItem mItem;

    /**
     * Holds no view fields; the Impl hands in zero observed slots.
     */
    protected ItemMyChargingStationLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implemented by the subclass, which keeps the value without rebinding.
     */
    public abstract void setItem(@Nullable LoadingItem Item);

    @Nullable
    public LoadingItem getItem() {
        // Null until setItem stores an item.
        return mItem;
    }

    /**
     * Same parent rules as LayoutInflater: attachToRoot true adds the row to root, while false
     * only borrows root's layout parameters.
     */
    @NonNull
    public static ItemMyChargingStationLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyChargingStationLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ItemMyChargingStationLoadingBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_station_loading, root, attachToRoot, bindingComponent);
    }
}
