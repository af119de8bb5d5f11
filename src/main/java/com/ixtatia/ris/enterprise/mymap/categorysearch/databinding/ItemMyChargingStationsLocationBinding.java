/*
 * Gives typed access to the item_my_charging_stations_location layout: its location image view and
 * the StationLocationItem shown in it. The static inflate and bind methods hand this layout's id
 * to the ViewDataBinding helpers and return the binding those helpers build. setItem is left to a
 * subclass, while getItem only reads the mItem field that the subclass writes. A caller inflates
 * or binds first and sets the item afterwards, since mItem starts out null.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for item_my_charging_stations_location: the map image of the station's position, plus the bound item, written in the form of its generated Impl.
 */
public abstract class ItemMyChargingStationsLocationBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView locationImage;
    // variables
    @Bindable
    protected com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.StationLocationItem mItem;

    /**
     * Stores only the image view; the observed-field count goes to ViewDataBinding unchanged.
     */
    protected ItemMyChargingStationsLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView locationImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locationImage = locationImage;
    }
    /**
     * A subclass stores the item in mItem and schedules a rebind, so the image changes after this
     * call returns rather than inside it.
     */
    public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.StationLocationItem Item);

    @Nullable
    public com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.StationLocationItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemMyChargingStationsLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyChargingStationsLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return androidx.databinding.ViewDataBinding.<ItemMyChargingStationsLocationBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_location, root, attachToRoot, bindingComponent);
    }

    public static ItemMyChargingStationsLocationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyChargingStationsLocationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes this layout's id to ViewDataBinding's bind and casts the binding it returns to
        // this type.
        return (ItemMyChargingStationsLocationBinding)bind(bindingComponent, view, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_location);
    }
}
