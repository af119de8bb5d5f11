/*
 * Declares the binding type for the user PIN layout, which exposes no views of its own. It keeps a
 * UserPinActivityViewModel behind the @Bindable model property, and its inflate and bind helpers
 * always use the default DataBindingComponent and R.layout.activity_user_pin.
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
import com.ixtatia.mbappfamily.pin.UserPinActivityViewModel;

public abstract class ActivityUserPinBinding extends ViewDataBinding {
    @Bindable
    protected UserPinActivityViewModel mModel;

    /**
     * No view fields are passed, so the subclass supplies only its local field count.
     */
    protected ActivityUserPinBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable UserPinActivityViewModel model);

    @Nullable
    public UserPinActivityViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityUserPinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityUserPinBinding>inflateInternal(inflater, R.layout.activity_user_pin, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserPinBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflated root has no parent and is not attached to any container.
        return ViewDataBinding.<ActivityUserPinBinding>inflateInternal(inflater, R.layout.activity_user_pin, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserPinBinding bind(@NonNull View view) {
        // Wraps an existing view from activity_user_pin instead of inflating one.
        return (ActivityUserPinBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_user_pin);
    }
}
