/*
 * Gives typed access to the item_my_charging_stations_plug_types layout: its RecyclerView of plug
 * types and the PlugTypesItem that feeds it. The static inflate and bind methods pass this
 * layout's id to the ViewDataBinding helpers and return the binding they build. setItem is left to
 * a subclass, and getItem only reads mItem. The item is set after inflating or binding, since
 * mItem starts out null.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for item_my_charging_stations_plug_types: the list of plug types to pick from, plus the bound item, written in the form of its generated Impl.
 */
public abstract class ItemMyChargingStationsPlugTypesBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView plugTypesList;
    // variables
    @Bindable
    protected com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypesItem mItem;

    /**
     * Stores only the list view; the observed-field count goes to ViewDataBinding unchanged.
     */
    protected ItemMyChargingStationsPlugTypesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView plugTypesList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.plugTypesList = plugTypesList;
    }
    /**
     * A subclass stores the item and schedules a rebind, so the list is refilled after this call
     * returns.
     */
    public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypesItem Item);

    @Nullable
    public com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypesItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemMyChargingStationsPlugTypesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyChargingStationsPlugTypesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return androidx.databinding.ViewDataBinding.<ItemMyChargingStationsPlugTypesBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_plug_types, root, attachToRoot, bindingComponent);
    }

    public static ItemMyChargingStationsPlugTypesBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyChargingStationsPlugTypesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes this layout's id to ViewDataBinding's bind and casts the binding it returns to
        // this type.
        return (ItemMyChargingStationsPlugTypesBinding)bind(bindingComponent, view, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_plug_types);
    }
}
