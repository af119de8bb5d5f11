/*
 * Typed handle for the edit loading row. It stores a LoadingItem for callers and offers two
 * inflate overloads, both ending in inflateInternal with this layout id. The concrete subclass
 * decides what, if anything, the item changes on screen.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.LoadingItem;

/**
 * View holder for item_my_charging_station_edit_loading: a loading spinner while a station is saved, plus the bound LoadingItem.
 */
public abstract class ItemMyChargingStationEditLoadingBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected LoadingItem mItem;

    /**
     * No view fields are stored here, and the Impl passes zero observed slots.
     */
    protected ItemMyChargingStationEditLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable LoadingItem Item);

    @Nullable
    public LoadingItem getItem() {
        // Returns whatever setItem last stored, and null before that.
        return mItem;
    }

    /**
     * root and attachToRoot follow LayoutInflater rules: the row is attached when the flag is
     * true, otherwise root only lends layout parameters.
     */
    @NonNull
    public static ItemMyChargingStationEditLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyChargingStationEditLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ItemMyChargingStationEditLoadingBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_station_edit_loading, root, attachToRoot, bindingComponent);
    }
}
