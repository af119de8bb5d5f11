/*
 * Declares the view fields and factory methods for the item_charging_station_availability2 layout,
 * leaving it to a subclass, through setItem, to apply a ChargingAvailabilityAndFeedbackItem to
 * those views. The inflate overloads create the layout and return its binding, while bind wraps a
 * view that is already inflated. The overloads without a component argument fall back to the
 * default binding component.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Subclasses pass the views they extract from the layout to the protected constructor, which
 * stores them in the public final fields below.
 */
public abstract class ItemChargingStationAvailability2Binding extends ViewDataBinding {

    /**
     * Each view field is final and set once by the constructor, so callers can hold these
     * references for the lifetime of the binding.
     */
    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView chargingStationAvailability;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView chargingStationGarageTitle;

    @NonNull
    public final android.widget.ImageView chargingStationParkingIcon;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView chargingStationRestricted;

    @NonNull
    public final android.widget.TextView dotDivider1;

    @NonNull
    public final android.widget.TextView dotDivider2;

    @NonNull
    public final android.widget.TextView dotDividerReservable;

    @NonNull
    public final android.widget.ImageView greenChargingIcon;

    @NonNull
    public final android.widget.ImageView reservationIcon;

    @NonNull
    public final android.widget.ImageView stationIcon;

    /**
     * Bindable marks the item as an observable property; getItem returns whatever was last stored
     * here, or null if nothing was.
     */
    @Bindable
    protected com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingAvailabilityAndFeedbackItem mItem;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sets how many observable slots
     * the subclass can register.
     */
    protected ItemChargingStationAvailability2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView chargingStationAvailability
        , com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView chargingStationGarageTitle
        , android.widget.ImageView chargingStationParkingIcon
        , com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView chargingStationRestricted
        , android.widget.TextView dotDivider1
        , android.widget.TextView dotDivider2
        , android.widget.TextView dotDividerReservable
        , android.widget.ImageView greenChargingIcon
        , android.widget.ImageView reservationIcon
        , android.widget.ImageView stationIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chargingStationAvailability = chargingStationAvailability;
        this.chargingStationGarageTitle = chargingStationGarageTitle;
        this.chargingStationParkingIcon = chargingStationParkingIcon;
        this.chargingStationRestricted = chargingStationRestricted;
        this.dotDivider1 = dotDivider1;
        this.dotDivider2 = dotDivider2;
        this.dotDividerReservable = dotDividerReservable;
        this.greenChargingIcon = greenChargingIcon;
        this.reservationIcon = reservationIcon;
        this.stationIcon = stationIcon;
    }

    /**
     * Left to the subclass, which decides how the item reaches the views.
     */
    public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingAvailabilityAndFeedbackItem Item);

    @Nullable
    public com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingAvailabilityAndFeedbackItem getItem() {
        return mItem;
    }

    /**
     * Uses the default component; with attachToRoot true the inflated row is added to root, with
     * false root only supplies layout parameters.
     */
    @NonNull
    public static ItemChargingStationAvailability2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChargingStationAvailability2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemChargingStationAvailability2Binding>inflateInternal(inflater, R.layout.item_charging_station_availability2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChargingStationAvailability2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChargingStationAvailability2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent and not attached, so the caller has to add the returned root
        // view to a parent itself.
        return ViewDataBinding.<ItemChargingStationAvailability2Binding>inflateInternal(inflater, R.layout.item_charging_station_availability2, null, false, bindingComponent);
    }
    @NonNull
    public static ItemChargingStationAvailability2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChargingStationAvailability2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemChargingStationAvailability2Binding)bind(bindingComponent, view, R.layout.item_charging_station_availability2);
    }
}
