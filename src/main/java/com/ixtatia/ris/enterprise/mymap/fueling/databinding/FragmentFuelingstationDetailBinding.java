/*
 * Declares the typed fields of the fuelingstation detail layout and the bindable
 * FuelingDetailViewModel that feeds them. The views are two image buttons, a title and a
 * RecyclerView. The class is abstract: setViewModel is left to the concrete binding, which writes
 * mViewModel and schedules a rebind, while getViewModel only reads the field back. All inflate and
 * bind overloads resolve to inflateInternal or the base bind with
 * R.layout.fragment_fuelingstation_detail. They fill in DataBindingUtil's default component when
 * none is given.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.FuelingDetailViewModel;

public abstract class FragmentFuelingstationDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btBack;
    @NonNull
    public final ImageView btClose;
    @NonNull
    public final RecyclerView fuelingDetailContainer;
    @NonNull
    public final TextView tvFuelingStationTitle;
    /**
     * Null until setViewModel is called. It is protected so the subclass can write it and read it
     * while binding, and its changes are reported under BR.viewModel.
     */
    @Bindable
    protected FuelingDetailViewModel mViewModel;

    /**
     * The view references come from the subclass's mapped view array and are never reassigned.
     * _localFieldCount is the number of observable slots the subclass uses.
     */
    protected FragmentFuelingstationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btBack
        , ImageView btClose
        , RecyclerView fuelingDetailContainer
        , TextView tvFuelingStationTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.btClose = btClose;
        this.fuelingDetailContainer = fuelingDetailContainer;
        this.tvFuelingStationTitle = tvFuelingStationTitle;
    }

    public abstract void setViewModel(@Nullable FuelingDetailViewModel viewModel);

    @Nullable
    public FuelingDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true, the inflated tree is added to root. This overload supplies the
     * default binding component.
     */
    @NonNull
    public static FragmentFuelingstationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFuelingstationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentFuelingstationDetailBinding)inflateInternal(inflater, R.layout.fragment_fuelingstation_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFuelingstationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFuelingstationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentFuelingstationDetailBinding)inflateInternal(inflater, R.layout.fragment_fuelingstation_detail, null, false, component);
    }

    /**
     * Binds an existing view. The result is cast, so the view must come from
     * fragment_fuelingstation_detail.
     */
    @NonNull
    public static FragmentFuelingstationDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFuelingstationDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFuelingstationDetailBinding)bind(component, view, R.layout.fragment_fuelingstation_detail);
    }
}
