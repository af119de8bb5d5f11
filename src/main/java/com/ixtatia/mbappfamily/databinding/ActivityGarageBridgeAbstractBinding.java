/*
 * Typed entry point for the activity_garage_bridge_abstract layout. Its model type is the
 * GarageBridgeViewModel nested in GarageBridgeAbstractActivity. The static inflate and bind
 * methods resolve the concrete binding from the layout id using the default binding component, and
 * the model waits in mModel for the subclass.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.featuremodulebridges.garage.GarageBridgeAbstractActivity;

public abstract class ActivityGarageBridgeAbstractBinding extends ViewDataBinding {
    @Bindable
    protected GarageBridgeAbstractActivity.GarageBridgeViewModel mModel;

    /**
     * _localFieldCount sizes the base class's observer slots; the subclass passes 0.
     */
    protected ActivityGarageBridgeAbstractBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable GarageBridgeAbstractActivity.GarageBridgeViewModel model);

    @Nullable
    public GarageBridgeAbstractActivity.GarageBridgeViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityGarageBridgeAbstractBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<ActivityGarageBridgeAbstractBinding>inflateInternal(inflater, R.layout.activity_garage_bridge_abstract, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGarageBridgeAbstractBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root view gets no container layout parameters and is not attached.
        return ViewDataBinding.<ActivityGarageBridgeAbstractBinding>inflateInternal(inflater, R.layout.activity_garage_bridge_abstract, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGarageBridgeAbstractBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout rather than creating one.
        return (ActivityGarageBridgeAbstractBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_garage_bridge_abstract);
    }
}
