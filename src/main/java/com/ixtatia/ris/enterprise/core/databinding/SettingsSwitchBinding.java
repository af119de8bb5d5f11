/*
 * Declares the switch row binding. It exposes the single MBSwitch view and holds the
 * SettingsSwitch item, while a subclass implements setItem and the view updates. The static
 * inflate and bind methods build an instance from the settings_switch layout, either by inflating
 * it or by attaching to an already inflated view. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSwitch;

public abstract class SettingsSwitchBinding extends ViewDataBinding {

    @NonNull
    public final com.ixtatia.mbuikit.widgets.switches.MBSwitch switchActivation;

    @Bindable
    protected SettingsSwitch mItem;

    /**
     * _localFieldCount is the number of observer slots the subclass needs; it goes straight to
     * ViewDataBinding.
     */
    protected SettingsSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixtatia.mbuikit.widgets.switches.MBSwitch switchActivation
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchActivation = switchActivation;
    }

    public abstract void setItem(@Nullable SettingsSwitch Item);

    @Nullable
    public SettingsSwitch getItem() {
        return mItem;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it.
     */
    @NonNull
    public static SettingsSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingsSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SettingsSwitchBinding) ViewDataBinding.inflateInternal(inflater, com.ixtatia.ris.enterprise.core.R.layout.settings_switch, root, attachToRoot, component);
    }
    @NonNull
    public static SettingsSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingsSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (SettingsSwitchBinding) ViewDataBinding.inflateInternal(inflater, com.ixtatia.ris.enterprise.core.R.layout.settings_switch, null, false, component);
    }
    /**
     * Binds an already inflated settings_switch view tree instead of inflating a new one.
     */
    @NonNull
    public static SettingsSwitchBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingsSwitchBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (SettingsSwitchBinding)bind(component, view, com.ixtatia.ris.enterprise.core.R.layout.settings_switch);
    }
}
