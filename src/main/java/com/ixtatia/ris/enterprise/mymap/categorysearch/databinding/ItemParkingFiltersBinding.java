/*
 * Abstract binding type for the item_parking_filters layout. It exposes the four filter label text
 * views as public fields, holds the bindable ParkingFiltersItem, and offers static inflate and
 * bind factories. Every factory ends in inflateInternal or bind with
 * R.layout.item_parking_filters, and the result is cast to this type. A subclass such as
 * ItemParkingFiltersBindingImpl supplies setItem and the view updates.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

public abstract class ItemParkingFiltersBinding extends ViewDataBinding {
    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView parkingFilterOffstreet;
    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView parkingFilterOnstreet;
    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView parkingFilterPayable;
    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView parkingFilterReservable;
    @Bindable
    protected com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.items.ParkingFiltersItem mItem;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the Impl passes 9.
     */
    protected ItemParkingFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView parkingFilterOffstreet
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView parkingFilterOnstreet
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView parkingFilterPayable
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView parkingFilterReservable
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parkingFilterOffstreet = parkingFilterOffstreet;
        this.parkingFilterOnstreet = parkingFilterOnstreet;
        this.parkingFilterPayable = parkingFilterPayable;
        this.parkingFilterReservable = parkingFilterReservable;
    }
    /**
     * An implementation must register the item for observation, store it in mItem and schedule a
     * rebind.
     */
    public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.items.ParkingFiltersItem Item);
    @Nullable
    public com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.items.ParkingFiltersItem getItem() {
        // Returns the last item passed to setItem, or null before the first call.
        return mItem;
    }

    @NonNull
    public static ItemParkingFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
        // deprecated variant that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemParkingFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemParkingFiltersBinding)inflateInternal(inflater, R.layout.item_parking_filters, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemParkingFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemParkingFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller adds the root view later.
        return (ItemParkingFiltersBinding)inflateInternal(inflater, R.layout.item_parking_filters, null, false, bindingComponent);
    }
    @NonNull
    public static ItemParkingFiltersBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemParkingFiltersBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from item_parking_filters rather than inflating a new one.
        return (ItemParkingFiltersBinding)bind(bindingComponent, view, R.layout.item_parking_filters);
    }
}
