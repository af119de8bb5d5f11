/*
 * Declares the view fields and view-model variable of the charging-station location layout, with
 * static factories that either inflate that layout or bind a view already inflated from it. The
 * concrete subclass supplies setViewModel and the binding logic, while this class only stores the
 * views handed to its constructor and exposes the last view model set.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationlocation.MyChargingStationLocationViewModel;

public abstract class FragmentMyChargingStationLocationBinding extends ViewDataBinding {
// views
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnNext;
    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView description;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fragmentContainer;
    @NonNull
    public final android.view.View scrollShadow;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView title;
    // variables
    @Bindable
    protected MyChargingStationLocationViewModel mViewModel;

    /**
     * Takes every view already resolved from the layout, plus the number of observed fields, and
     * only stores them; it does no lookup of its own.
     */
    protected FragmentMyChargingStationLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnBack
        , android.widget.ImageView btnClose
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnNext
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView description
        , android.view.View divider
        , androidx.constraintlayout.widget.ConstraintLayout fragmentContainer
        , android.view.View scrollShadow
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.btnNext = btnNext;
        this.description = description;
        this.divider = divider;
        this.fragmentContainer = fragmentContainer;
        this.scrollShadow = scrollShadow;
        this.title = title;
    }
    /**
     * Implementations store the view model and schedule a rebind so the views reflect it.
     */
    public abstract void setViewModel(@Nullable MyChargingStationLocationViewModel ViewModel);

    @Nullable
    public MyChargingStationLocationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMyChargingStationLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyChargingStationLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate variant ends in inflateInternal with the
        // fragment_my_charging_station_location layout, which keeps this binding class paired with
        // that layout.
        return androidx.databinding.ViewDataBinding.<FragmentMyChargingStationLocationBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_my_charging_station_location, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyChargingStationLocationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyChargingStationLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentMyChargingStationLocationBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_my_charging_station_location, null, false, bindingComponent);
    }

    /**
     * Binds to a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentMyChargingStationLocationBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyChargingStationLocationBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from
        // fragment_my_charging_station_location.
        return (FragmentMyChargingStationLocationBinding)bind(bindingComponent, view, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_my_charging_station_location);
    }

}
