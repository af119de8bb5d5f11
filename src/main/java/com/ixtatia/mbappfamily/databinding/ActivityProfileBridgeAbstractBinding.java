/*
 * Declares the binding for activity_profile_bridge_abstract, which has a model property and no
 * view fields. Its factories either inflate that layout or wrap a view already inflated from it.
 * Each factory passes the default DataBindingComponent, and no overload accepts a component.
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
import com.ixtatia.mbappfamily.featuremodulebridges.profile.ProfileBridgeAbstractActivity;

public abstract class ActivityProfileBridgeAbstractBinding extends ViewDataBinding {
    /**
     * The model type is nested in ProfileBridgeAbstractActivity. getModel returns whatever was
     * last stored here, or null.
     */
    @Bindable
    protected ProfileBridgeAbstractActivity.ProfileBridgeViewModel mModel;

    protected ActivityProfileBridgeAbstractBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass stores the model without scheduling a rebind, because no view reads it.
     */
    public abstract void setModel(@Nullable ProfileBridgeAbstractActivity.ProfileBridgeViewModel model);

    @Nullable
    public ProfileBridgeAbstractActivity.ProfileBridgeViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityProfileBridgeAbstractBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return ViewDataBinding.<ActivityProfileBridgeAbstractBinding>inflateInternal(inflater, R.layout.activity_profile_bridge_abstract, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProfileBridgeAbstractBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityProfileBridgeAbstractBinding>inflateInternal(inflater, R.layout.activity_profile_bridge_abstract, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileBridgeAbstractBinding bind(@NonNull View view) {
        // The cast assumes the view tree came from activity_profile_bridge_abstract.
        return (ActivityProfileBridgeAbstractBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_profile_bridge_abstract);
    }
}
