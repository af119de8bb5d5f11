/*
 * Declares the view references and the bindable item for the item_filter_fueling_preferences
 * layout, which shows fueling preference rows. The divider, four text labels and the title are
 * exposed as final fields that the subclass's constructor fills. The static inflate and bind
 * methods obtain an instance through ViewDataBinding, which creates the concrete binding for this
 * layout; that subclass implements setItem, and getItem reads the stored mItem.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class ItemFilterFuelingPreferencesBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView fuelingStationFilterDiscounts;
    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView fuelingStationFilterFavorites;
    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView fuelingStationFilterFuelAndPay;
    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView fuelingStationFilterOpenNow;
    @NonNull
    public final android.widget.TextView title;
    /**
     * The subclass's setItem writes this field, and getItem returns it.
     */
    @Bindable
    protected com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelingPreferencesItem mItem;
    
    /**
     * _localFieldCount is the number of observed slots the subclass tracks. The view arguments
     * come from the subclass's mapped bindings array.
     */
    protected ItemFilterFuelingPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView fuelingStationFilterDiscounts
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView fuelingStationFilterFavorites
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView fuelingStationFilterFuelAndPay
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView fuelingStationFilterOpenNow
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.fuelingStationFilterDiscounts = fuelingStationFilterDiscounts;
        this.fuelingStationFilterFavorites = fuelingStationFilterFavorites;
        this.fuelingStationFilterFuelAndPay = fuelingStationFilterFuelAndPay;
        this.fuelingStationFilterOpenNow = fuelingStationFilterOpenNow;
        this.title = title;
    }
    public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelingPreferencesItem item);
    @Nullable
    public com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelingPreferencesItem getItem() {
        return mItem;
    }
    @NonNull
    public static ItemFilterFuelingPreferencesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@link DataBindingUtil#getDefaultComponent()}.
     */
    @Deprecated
    @NonNull
    public static ItemFilterFuelingPreferencesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding attached to it. The cast
        // holds because that binding belongs to this layout.
        return ((ItemFilterFuelingPreferencesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.fueling.R.layout.item_filter_fueling_preferences, root, attachToRoot, component));
    }
    @NonNull
    public static ItemFilterFuelingPreferencesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)} and {@link DataBindingUtil#getDefaultComponent()}.
     */
    @Deprecated
    @NonNull
    public static ItemFilterFuelingPreferencesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and attachToRoot set to false, so the caller must
        // attach the returned root view.
        return ((ItemFilterFuelingPreferencesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.fueling.R.layout.item_filter_fueling_preferences, null, false, component));
    }
    /**
     * This wraps a view that has already been inflated from this layout, instead of inflating a
     * new one.
     */
    public static ItemFilterFuelingPreferencesBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)} and {@link DataBindingUtil#getDefaultComponent()}.
     */
    @Deprecated
    public static ItemFilterFuelingPreferencesBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // view must be the root of item_filter_fueling_preferences, because the binding is looked
        // up by that layout id.
        return (ItemFilterFuelingPreferencesBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.ixtatia.ris.enterprise.mymap.fueling.R.layout.item_filter_fueling_preferences);
    }
}
