/*
 * Abstract base for the intermediate-waypoint row. It holds the five views found in the
 * item_route_select_intermediate_destination layout and the current WaypointItem, and leaves
 * setItem to a subclass, which must also schedule the view updates. Its static inflate and bind
 * methods create the binding from that layout or attach it to an already inflated view, using the
 * default binding component when the caller gives none.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.route.R;

public abstract class ItemRouteSelectIntermediateDestinationBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View delimiter;
    @NonNull
    public final android.widget.ImageView rootReorderIcon;
    @NonNull
    public final android.widget.ImageView routeIcon;
    @NonNull
    public final android.widget.ImageView routeRemoveIcon;
    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView txtWaypoint;
    /**
     * Written by the subclass's setItem and read by getItem; it stays null until an item is set.
     */
    @Bindable
    protected com.ixtatia.ris.enterprise.mymap.ui.route.items.WaypointItem mItem;

    /**
     * _localFieldCount is the number of observation slots the subclass will use for onFieldChange.
     */
    protected ItemRouteSelectIntermediateDestinationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View delimiter
        , android.widget.ImageView rootReorderIcon
        , android.widget.ImageView routeIcon
        , android.widget.ImageView routeRemoveIcon
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView txtWaypoint
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delimiter = delimiter;
        this.rootReorderIcon = rootReorderIcon;
        this.routeIcon = routeIcon;
        this.routeRemoveIcon = routeRemoveIcon;
        this.txtWaypoint = txtWaypoint;
    }
    /**
     * Implementations must store the item and mark the bound views for update; a null item is
     * allowed.
     */
    public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.route.items.WaypointItem Item);
    @Nullable
    public com.ixtatia.ris.enterprise.mymap.ui.route.items.WaypointItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemRouteSelectIntermediateDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, and honours the caller's parent and
        // attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRouteSelectIntermediateDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemRouteSelectIntermediateDestinationBinding)inflateInternal(inflater, R.layout.item_route_select_intermediate_destination, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRouteSelectIntermediateDestinationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root view gets no layout params from
        // a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRouteSelectIntermediateDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemRouteSelectIntermediateDestinationBinding)inflateInternal(inflater, R.layout.item_route_select_intermediate_destination, null, false, bindingComponent);
    }
    @NonNull
    public static ItemRouteSelectIntermediateDestinationBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from this layout, again with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRouteSelectIntermediateDestinationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from the intermediate-destination layout.
        return (ItemRouteSelectIntermediateDestinationBinding)bind(bindingComponent, view, R.layout.item_route_select_intermediate_destination);
    }
}
