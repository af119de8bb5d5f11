/*
 * Typed entry point for the activity_device_login layout. Inflating or binding that layout returns
 * an instance whose concrete class the data binding runtime picks by layout id. The
 * DeviceLoginViewModel is kept in mModel for that subclass.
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
import com.ixtatia.mbappfamily.devicelogin.DeviceLoginViewModel;

public abstract class ActivityDeviceLoginBinding extends ViewDataBinding {
    @Bindable
    protected DeviceLoginViewModel mModel;

    protected ActivityDeviceLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable DeviceLoginViewModel model);

    @Nullable
    public DeviceLoginViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityDeviceLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityDeviceLoginBinding>inflateInternal(inflater, R.layout.activity_device_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root view gets no container layout parameters and stays detached.
        return ViewDataBinding.<ActivityDeviceLoginBinding>inflateInternal(inflater, R.layout.activity_device_login, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeviceLoginBinding bind(@NonNull View view) {
        // Wraps a view of this layout that is already inflated.
        return (ActivityDeviceLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_device_login);
    }
}
