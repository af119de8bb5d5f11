/*
 * Gives typed access to the item_my_charging_stations_plug_type_element layout: its plug type
 * icon, its plug type text and the PlugTypeElementItem shown in them. The static inflate and bind
 * methods pass this layout's id to the ViewDataBinding helpers and return the binding they build.
 * setItem is left to a subclass, and getItem only reads mItem. Callers set the item after
 * inflating or binding, since mItem starts out null.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for item_my_charging_stations_plug_type_element: one plug type with its icon and name, selected while active, plus the bound item, written in the form of its generated Impl.
 */
public abstract class ItemMyChargingStationsPlugTypeElementBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView plugTypeIcon;
    @NonNull
    public final android.widget.TextView plugTypeText;
    // variables
    @Bindable
    protected com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypeElementItem mItem;

    /**
     * Keeps both views as public final fields, so a holder can reach them without lookups; the
     * observed-field count goes to ViewDataBinding unchanged.
     */
    protected ItemMyChargingStationsPlugTypeElementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView plugTypeIcon
        , android.widget.TextView plugTypeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.plugTypeIcon = plugTypeIcon;
        this.plugTypeText = plugTypeText;
    }
    /**
     * A subclass stores the item and schedules a rebind, so the icon, the text and the row's
     * selection update after this call returns.
     */
    public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypeElementItem Item);

    @Nullable
    public com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypeElementItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemMyChargingStationsPlugTypeElementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyChargingStationsPlugTypeElementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return androidx.databinding.ViewDataBinding.<ItemMyChargingStationsPlugTypeElementBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_plug_type_element, root, attachToRoot, bindingComponent);
    }

    public static ItemMyChargingStationsPlugTypeElementBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyChargingStationsPlugTypeElementBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes this layout's id to ViewDataBinding's bind and casts the binding it returns to
        // this type.
        return (ItemMyChargingStationsPlugTypeElementBinding)bind(bindingComponent, view, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_plug_type_element);
    }
}
