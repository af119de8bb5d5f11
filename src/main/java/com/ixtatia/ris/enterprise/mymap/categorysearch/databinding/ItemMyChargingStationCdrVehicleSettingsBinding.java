/*
 * Gives callers typed access to the CDR vehicle settings row: four view fields fixed at
 * construction and the CdrSettingsItem last handed to setItem. Every inflate overload ends in
 * inflateInternal with this layout id, and bind wraps a view that is already inflated. Either way
 * the object returned is the concrete subclass, which implements setItem and keeps the views in
 * step with the item. Callers inflate or bind first, then set the item.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for item_my_charging_station_cdr_vehicle_settings: the views with an id, plus the bound variables, written in the form of its generated Impl.
 */
public abstract class ItemMyChargingStationCdrVehicleSettingsBinding extends ViewDataBinding {
// views
    @NonNull
    public final android.widget.ImageView btnSwitchInfo;
    /**
     * The Impl in this document enables this switch from the item's isBlocking and ties it to the
     * item's homeChargingHistory.
     */
    @NonNull
    public final com.ixtatia.mbuikit.widgets.switches.MBSwitch homeChargingHistoryActivation;
    @NonNull
    public final android.view.View vDivider;
    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView vehicleInfo;
    // variables
    @Bindable
    protected com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.CdrSettingsItem mItem;

    /**
     * The subclass has already looked the views up, so this constructor only stores them.
     * _localFieldCount is how many observed sources the subclass tracks; the CDR Impl passes four.
     */
    protected ItemMyChargingStationCdrVehicleSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnSwitchInfo
        , com.ixtatia.mbuikit.widgets.switches.MBSwitch homeChargingHistoryActivation
        , android.view.View vDivider
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView vehicleInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSwitchInfo = btnSwitchInfo;
        this.homeChargingHistoryActivation = homeChargingHistoryActivation;
        this.vDivider = vDivider;
        this.vehicleInfo = vehicleInfo;
    }
    /**
     * Null is accepted; the Impl then sets null text and treats isInfoVisible and isBlocking as
     * false.
     */
    public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.CdrSettingsItem Item);

    @Nullable
    public com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.CdrSettingsItem getItem() {
        // Null until setItem has been called.
        return mItem;
    }

    /**
     * With attachToRoot true the new row is added to root; with false, root only supplies layout
     * parameters and may be null.
     */
    @NonNull
    public static ItemMyChargingStationCdrVehicleSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyChargingStationCdrVehicleSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ItemMyChargingStationCdrVehicleSettingsBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_station_cdr_vehicle_settings, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the row comes back detached.
     */
    @NonNull
    public static ItemMyChargingStationCdrVehicleSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyChargingStationCdrVehicleSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ItemMyChargingStationCdrVehicleSettingsBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_station_cdr_vehicle_settings, null, false, bindingComponent);
    }

    /**
     * The view must be the root of an inflated item_my_charging_station_cdr_vehicle_settings
     * layout.
     */
    public static ItemMyChargingStationCdrVehicleSettingsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyChargingStationCdrVehicleSettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemMyChargingStationCdrVehicleSettingsBinding)bind(bindingComponent, view, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_station_cdr_vehicle_settings);
    }
}
