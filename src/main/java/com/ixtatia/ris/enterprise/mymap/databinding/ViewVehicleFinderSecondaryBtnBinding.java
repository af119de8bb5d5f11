/*
 * Declares the binding for the secondary vehicle-finder button layout,
 * view_vehicle_finder_secondary_btn. It holds four views as final fields (a secondary button, an
 * icon, a caption subtitle and a secondary text) plus the bindable VehicleFinderButtonItem. The
 * static inflate overloads build an instance from the layout, and the bind overloads attach one to
 * a view that already exists. When no binding component is passed, they use DataBindingUtil's
 * default component. Setting the item is left to subclasses.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleFinderButtonItem;

public abstract class ViewVehicleFinderSecondaryBtnBinding extends ViewDataBinding {

    @NonNull
    public final MBSecondaryButton button;

    @NonNull
    public final ImageView icon;

    @Bindable
    protected VehicleFinderButtonItem mItem;

    @NonNull
    public final MBCaptionTextView tvSubtitle;

    @NonNull
    public final TextView txtActionSecondary;

    /**
     * The caller passes views already found in the layout. _localFieldCount is the number of
     * observed fields the base class must track.
     */
    protected ViewVehicleFinderSecondaryBtnBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MBSecondaryButton button, ImageView icon,
            MBCaptionTextView tvSubtitle, TextView txtActionSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
        this.tvSubtitle = tvSubtitle;
        this.txtActionSecondary = txtActionSecondary;
    }

    public abstract void setItem(@Nullable VehicleFinderButtonItem item);

    @Nullable
    public VehicleFinderButtonItem getItem() {
        return mItem;
    }

    /**
     * Without a component, the overloads pass DataBindingUtil.getDefaultComponent() on to the form
     * that takes one.
     */
    @NonNull
    public static ViewVehicleFinderSecondaryBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewVehicleFinderSecondaryBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached root view, which the caller
        // still has to place in a ViewGroup.
        return ViewDataBinding.<ViewVehicleFinderSecondaryBtnBinding>inflateInternal(inflater, R.layout.view_vehicle_finder_secondary_btn, null, false, bindingComponent);
    }

    @NonNull
    public static ViewVehicleFinderSecondaryBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewVehicleFinderSecondaryBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewVehicleFinderSecondaryBtnBinding>inflateInternal(inflater, R.layout.view_vehicle_finder_secondary_btn, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewVehicleFinderSecondaryBtnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewVehicleFinderSecondaryBtnBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Reuses an existing view inflated from this layout rather than inflating a new one.
        return (ViewVehicleFinderSecondaryBtnBinding)bind(bindingComponent, view, R.layout.view_vehicle_finder_secondary_btn);
    }
}
