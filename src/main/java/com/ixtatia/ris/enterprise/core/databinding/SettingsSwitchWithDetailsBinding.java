/*
 * Declares the binding for a switch row with details from the settings_switch_with_details layout.
 * It exposes four views: a margin view, primary and secondary text, and an MBSwitch. It also holds
 * the SettingsSwitchWithDetails item, and subclasses supply setItem and the view updates. The view
 * fields are filled once by the constructor and never reassigned. The static inflate and bind
 * overloads create or attach an instance for that layout, and the versions without a component
 * delegate to DataBindingUtil's default component.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSwitchWithDetails;

public abstract class SettingsSwitchWithDetailsBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View marginView;
    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView primaryText;
    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView secondaryText;
    @NonNull
    public final com.ixtatia.mbuikit.widgets.switches.MBSwitch switchActivation;

    @Bindable
    protected SettingsSwitchWithDetails mItem;

    /**
     * The views arrive already looked up from the mapped layout, and the constructor only stores
     * them. _localFieldCount sets how many observable fields the subclass may register.
     */
    protected SettingsSwitchWithDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View marginView
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView primaryText
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView secondaryText
        , com.ixtatia.mbuikit.widgets.switches.MBSwitch switchActivation
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marginView = marginView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.switchActivation = switchActivation;
    }

    public abstract void setItem(@Nullable SettingsSwitchWithDetails Item);

    /**
     * Returns mItem, which stays null until a subclass stores an item.
     */
    @Nullable
    public SettingsSwitchWithDetails getItem() {
        return mItem;
    }

    @NonNull
    public static SettingsSwitchWithDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingsSwitchWithDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SettingsSwitchWithDetailsBinding) ViewDataBinding.inflateInternal(inflater, com.ixtatia.ris.enterprise.core.R.layout.settings_switch_with_details, root, attachToRoot, component);
    }
    @NonNull
    public static SettingsSwitchWithDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the root view is detached and gets no parent layout
     * parameters.
     */
    @NonNull
    @Deprecated
    public static SettingsSwitchWithDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (SettingsSwitchWithDetailsBinding) ViewDataBinding.inflateInternal(inflater, com.ixtatia.ris.enterprise.core.R.layout.settings_switch_with_details, null, false, component);
    }
    @NonNull
    public static SettingsSwitchWithDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The deprecated component overloads accept any Object as the component and pass it on
     * unchanged.
     */
    @NonNull
    @Deprecated
    public static SettingsSwitchWithDetailsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (SettingsSwitchWithDetailsBinding)bind(component, view, com.ixtatia.ris.enterprise.core.R.layout.settings_switch_with_details);
    }
}
