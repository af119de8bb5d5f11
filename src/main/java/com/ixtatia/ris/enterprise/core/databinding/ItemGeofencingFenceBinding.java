/*
 * Declares the binding for one geofence list item. It keeps final references to the item's
 * spinner, state icon, switch and three text views, plus a bindable GeofenceViewItem that
 * subclasses apply through setItem. Every static inflate overload reaches inflateInternal with the
 * item_geofencing_fence layout, and bind casts an existing view's binding to this type. Overloads
 * without a component argument use the default component.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.core.R;
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing.GeofenceViewItem;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

public abstract class ItemGeofencingFenceBinding extends ViewDataBinding {
    //region VariablesDeclaration
    @Bindable
    protected GeofenceViewItem mItem;
    //endregion
    //region BindingViewsDeclaration
    @NonNull
    public final MBLoadingSpinner geofenceLoadingSpinner;
    @NonNull
    public final ImageView ivGeofenceState;
    @NonNull
    public final MBSwitch switchGeofence;
    @NonNull
    public final MBBody1TextView tvGeofenceName;
    @NonNull
    public final MBBody1TextView tvGeofenceState;
    @NonNull
    public final MBBody1TextView tvGeofenceTime;
    //endregion

    protected ItemGeofencingFenceBinding(Object _bindingComponent, View _root, int _localFieldCount, MBLoadingSpinner geofenceLoadingSpinner,
            ImageView ivGeofenceState,
            MBSwitch switchGeofence, MBBody1TextView tvGeofenceName,
            MBBody1TextView tvGeofenceState, MBBody1TextView tvGeofenceTime) {
        // _localFieldCount is passed to the base class unchanged; the view references are final
        // and set only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.geofenceLoadingSpinner = geofenceLoadingSpinner;
        this.ivGeofenceState = ivGeofenceState;
        this.switchGeofence = switchGeofence;
        this.tvGeofenceName = tvGeofenceName;
        this.tvGeofenceState = tvGeofenceState;
        this.tvGeofenceTime = tvGeofenceTime;
    }

    //region SettersAndGetters
    @Nullable
    public GeofenceViewItem getItem() {
        // Returns mItem, which stays null until a subclass assigns it.
        return mItem;
    }

    /**
     * Implementations decide how the item reaches the views; a null item is accepted.
     */
    public abstract void setItem(@Nullable GeofenceViewItem item);
    //endregion

    //region StaticInflaters
    public static ItemGeofencingFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGeofencingFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root inflates the view without a parent, and attachToRoot only takes effect when
        // a root is given.
        return ViewDataBinding.<ItemGeofencingFenceBinding>inflateInternal(inflater, R.layout.item_geofencing_fence, root, attachToRoot, component);
    }

    public static ItemGeofencingFenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGeofencingFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false the returned view is always detached, for a caller
        // that adds it to a parent later.
        return ViewDataBinding.<ItemGeofencingFenceBinding>inflateInternal(inflater, R.layout.item_geofencing_fence, null, false, component);
    }

    public static ItemGeofencingFenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGeofencingFenceBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding to build for the view; the result is
        // then cast to this type.
        return (ItemGeofencingFenceBinding)bind(component, view, R.layout.item_geofencing_fence);
    }
    //endregion
}
