/*
 * Declares the binding for the fragment_provider_overview layout. Public final fields expose its
 * views: the header, the sync status row, the item list, the container layouts and the
 * add-vehicle-profile button. mModel holds the bound ProviderOverviewViewModel. Subclasses supply
 * setModel and the binding logic. Callers get an instance through inflate or bind, and the
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.accountlinkage.overview.ProviderOverviewViewModel;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryLoadingButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

import mercedesbenz.feature.common.views.AccountLinkageHeaderView;

public abstract class FragmentProviderOverviewBinding extends ViewDataBinding {

    @NonNull
    public final MBPrimaryLoadingButton addNewVehicleProfile;
    @NonNull
    public final MBElevatedConstraintLayout buttonContainer;
    @NonNull
    public final MBElevatedConstraintLayout itemContainer;
    @NonNull
    public final ImageView ivSyncStatus;
    @NonNull
    public final RecyclerView recyclerItems;
    @NonNull
    public final MBElevatedConstraintLayout syncStatusContainer;
    @NonNull
    public final MBBody2TextView tvSyncStatus;
    @NonNull
    public final AccountLinkageHeaderView viewHeader;
    /**
     * Assigned by a subclass's setModel, so getModel returns null until a model is set.
     */
    @Bindable
    protected ProviderOverviewViewModel mModel;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks; the
     * views must be passed in the declared field order.
     */
    protected FragmentProviderOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MBPrimaryLoadingButton addNewVehicleProfile
        , MBElevatedConstraintLayout buttonContainer
        , MBElevatedConstraintLayout itemContainer
        , ImageView ivSyncStatus
        , RecyclerView recyclerItems
        , MBElevatedConstraintLayout syncStatusContainer
        , MBBody2TextView tvSyncStatus
        , AccountLinkageHeaderView viewHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewVehicleProfile = addNewVehicleProfile;
        this.buttonContainer = buttonContainer;
        this.itemContainer = itemContainer;
        this.ivSyncStatus = ivSyncStatus;
        this.recyclerItems = recyclerItems;
        this.syncStatusContainer = syncStatusContainer;
        this.tvSyncStatus = tvSyncStatus;
        this.viewHeader = viewHeader;
    }

    public abstract void setModel(@Nullable ProviderOverviewViewModel Model);
    @Nullable
    public ProviderOverviewViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static FragmentProviderOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProviderOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_provider_overview, and the cast assumes that layout's
        // binding extends this class.
        return ((FragmentProviderOverviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provider_overview, root, attachToRoot, component));
    }
    @NonNull
    public static FragmentProviderOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProviderOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((FragmentProviderOverviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provider_overview, null, false, component));
    }
    @NonNull
    public static FragmentProviderOverviewBinding bind(@NonNull View view) {
        // Builds a binding for a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProviderOverviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding the base class builds for the fragment_provider_overview layout id.
        return (FragmentProviderOverviewBinding)bind(component, view, R.layout.fragment_provider_overview);
    }
}
