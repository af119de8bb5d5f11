/*
 * Declares the binding for the primary vehicle-finder button layout,
 * view_vehicle_finder_primary_btn. It exposes that layout's four views (a loading button, an icon,
 * a caption subtitle and a secondary text) as final fields, and it holds the
 * VehicleFinderButtonItem those views show. The static inflate and bind methods either create a
 * new instance from the layout or attach one to a view that already exists. When no binding
 * component is given, they use the default one. Subclasses supply setItem and do the actual view
 * updates.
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

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryLoadingButton;
import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleFinderButtonItem;

public abstract class ViewVehicleFinderPrimaryBtnBinding extends ViewDataBinding {

    @NonNull
    public final MBPrimaryLoadingButton button;

    @NonNull
    public final ImageView icon;

    @Bindable
    protected VehicleFinderButtonItem mItem;

    @NonNull
    public final MBCaptionTextView tvSubtitle;

    @NonNull
    public final TextView txtActionSecondary;

    /**
     * The views arrive already located in the inflated layout. _localFieldCount tells the base
     * class how many observed fields the subclass tracks.
     */
    protected ViewVehicleFinderPrimaryBtnBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MBPrimaryLoadingButton button, ImageView icon,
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
     * The overloads without a component fall back to DataBindingUtil.getDefaultComponent() and
     * then delegate to the two-argument or four-argument form.
     */
    @NonNull
    public static ViewVehicleFinderPrimaryBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewVehicleFinderPrimaryBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the new root view is not added to any
        // ViewGroup, so the caller has to add getRoot() itself.
        return ViewDataBinding.<ViewVehicleFinderPrimaryBtnBinding>inflateInternal(inflater, R.layout.view_vehicle_finder_primary_btn, null, false, bindingComponent);
    }

    @NonNull
    public static ViewVehicleFinderPrimaryBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewVehicleFinderPrimaryBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewVehicleFinderPrimaryBtnBinding>inflateInternal(inflater, R.layout.view_vehicle_finder_primary_btn, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewVehicleFinderPrimaryBtnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewVehicleFinderPrimaryBtnBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (ViewVehicleFinderPrimaryBtnBinding)bind(bindingComponent, view, R.layout.view_vehicle_finder_primary_btn);
    }
}
