/*
 * Typed entry point for the activity_digital_extras_bridge layout, whose model type is the
 * DigitalExtrasBridgeViewModel nested in DigitalExtrasBridgeActivity. The static inflate and bind
 * methods resolve the concrete binding through the layout id and the default binding component.
 * The model is stored in mModel for the subclass.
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
import com.ixtatia.mbappfamily.featuremodulebridges.digitalextras.DigitalExtrasBridgeActivity;

public abstract class ActivityDigitalExtrasBridgeBinding extends ViewDataBinding {
    @Bindable
    protected DigitalExtrasBridgeActivity.DigitalExtrasBridgeViewModel mModel;

    /**
     * _localFieldCount sizes the base class's observer slots; the subclass passes 0.
     */
    protected ActivityDigitalExtrasBridgeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable DigitalExtrasBridgeActivity.DigitalExtrasBridgeViewModel model);

    @Nullable
    public DigitalExtrasBridgeActivity.DigitalExtrasBridgeViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityDigitalExtrasBridgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<ActivityDigitalExtrasBridgeBinding>inflateInternal(inflater, R.layout.activity_digital_extras_bridge, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDigitalExtrasBridgeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view has no container layout parameters and is
        // not attached.
        return ViewDataBinding.<ActivityDigitalExtrasBridgeBinding>inflateInternal(inflater, R.layout.activity_digital_extras_bridge, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDigitalExtrasBridgeBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout rather than creating one.
        return (ActivityDigitalExtrasBridgeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_digital_extras_bridge);
    }
}
