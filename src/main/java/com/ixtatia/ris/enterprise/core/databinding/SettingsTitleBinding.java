/*
 * Abstract base binding for the settings_title layout: it exposes the navigateTo text view and the
 * shadow image as final fields, holds the bound SettingsTitle, and leaves setItem to a subclass.
 * Every inflate and bind factory ends in one of the two that take a component, and the shorter
 * ones pass DataBindingUtil's default component.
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

import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.ris.enterprise.core.R;
import com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsTitle;

public abstract class SettingsTitleBinding extends ViewDataBinding {

    /**
     * Held as a protected field so the subclass's setItem can assign it, and read through getItem.
     */
    @Bindable
    protected SettingsTitle mItem;
    @NonNull
    public final MBOverlineTextView navigateTo;
    @NonNull
    public final ImageView shadow;

    protected SettingsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MBOverlineTextView navigateTo
        , ImageView shadow
        ) {
        // _localFieldCount is the number of observable slots the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.navigateTo = navigateTo;
        this.shadow = shadow;
    }
    public SettingsTitle getItem() {
        return mItem;
    }
    public abstract void setItem(@Nullable SettingsTitle Item);
    @NonNull
    public static SettingsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This form uses the default component and returns a binding whose root is attached to the
        // parent only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SettingsTitleBinding)inflateInternal(inflater, R.layout.settings_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SettingsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (SettingsTitleBinding)inflateInternal(inflater, R.layout.settings_title, null, false, bindingComponent);
    }
    public static SettingsTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects the view to be the root of a settings_title layout.
        return (SettingsTitleBinding)bind(bindingComponent, view, R.layout.settings_title);
    }
}
