/*
 * Declares the view fields and view-model variable of the charging-stations list layout, with
 * static factories that either inflate fragment_my_charging_stations or bind a view already
 * inflated from it. The concrete subclass supplies setViewModel and the binding logic.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.MyChargingStationsViewModel;

public abstract class FragmentMyChargingStationsBinding extends ViewDataBinding {
// views
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fragmentContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    public final android.view.View scrollShadow;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView title;
    // variables
    @Bindable
    protected MyChargingStationsViewModel mViewModel;

    protected FragmentMyChargingStationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnBack
        , android.widget.ImageView btnClose
        , androidx.constraintlayout.widget.ConstraintLayout fragmentContainer
        , androidx.recyclerview.widget.RecyclerView itemList
        , android.view.View scrollShadow
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.fragmentContainer = fragmentContainer;
        this.itemList = itemList;
        this.scrollShadow = scrollShadow;
        this.title = title;
    }
    public abstract void setViewModel(@Nullable MyChargingStationsViewModel ViewModel);

    @Nullable
    public MyChargingStationsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMyChargingStationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyChargingStationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path ends here or in the two-argument variant, both naming
        // fragment_my_charging_stations, which pairs this binding with that layout.
        return androidx.databinding.ViewDataBinding.<FragmentMyChargingStationsBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_my_charging_stations, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyChargingStationsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyChargingStationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentMyChargingStationsBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_my_charging_stations, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from fragment_my_charging_stations instead of inflating anew.
     */
    public static FragmentMyChargingStationsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyChargingStationsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast depends on the view coming from that layout.
        return (FragmentMyChargingStationsBinding)bind(bindingComponent, view, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_my_charging_stations);
    }

}
