/*
 * Abstract base for the settings button row. It holds the row's text view and its current
 * SettingsButton item. Its static inflate and bind methods build a binding for
 * R.layout.settings_button through the default DataBindingComponent, and the subclass's setItem
 * keeps the views in step with the item.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.core.R;

/**
 * Binding for R.layout.settings_button. A settings row that runs the item's action when tapped; its text is the item's title.
 */
public abstract class SettingsButtonBinding extends ViewDataBinding {

    /**
     * Written only by the subclass's setItem; getItem returns it, and it may be null.
     */
    @Bindable
    protected com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsButton mItem;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView text;

    protected SettingsButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once, from the subclass's view slot, and never reassigned.
        this.text = text;
    }
    public com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsButton getItem() {
        return mItem;
    }
    public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsButton Item);
    @NonNull
    public static SettingsButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on; the four-argument overload does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingsButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns the binding that inflateInternal builds for this layout id, cast to this type.
        return (SettingsButtonBinding)inflateInternal(inflater, R.layout.settings_button, root, attachToRoot, bindingComponent);
    }
    public static SettingsButtonBinding bind(@NonNull View view) {
        // Binds an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SettingsButtonBinding)bind(bindingComponent, view, R.layout.settings_button);
    }
}
