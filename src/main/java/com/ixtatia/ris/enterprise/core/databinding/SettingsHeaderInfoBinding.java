/*
 * Declares the view and item of the settings header row and the static ways to get a typed binding
 * for it. The concrete binding the library builds comes back as this abstract type, and the
 * subclass must supply setItem.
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
 * Binding for R.layout.settings_header_info. The settings list's header text, the item's title.
 */
public abstract class SettingsHeaderInfoBinding extends ViewDataBinding {

    @Bindable
    protected com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsHeaderInfo mItem;
    /**
     * Public and final, so code holding the binding reaches the header text directly; the subclass
     * keeps the root layout private.
     */
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView text;

    /**
     * _localFieldCount tells the base class how many observable variables the subclass tracks;
     * SettingsHeaderInfoBindingImpl passes 1, for the item.
     */
    protected SettingsHeaderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
    public com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsHeaderInfo getItem() {
        return mItem;
    }
    public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsHeaderInfo Item);
    @NonNull
    public static SettingsHeaderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingsHeaderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates settings_header_info under root and builds its binding;
        // attachToRoot decides whether the new view is added to root.
        return (SettingsHeaderInfoBinding)inflateInternal(inflater, R.layout.settings_header_info, root, attachToRoot, bindingComponent);
    }
    public static SettingsHeaderInfoBinding bind(@NonNull View view) {
        // Same default component as inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsHeaderInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from settings_header_info, cast to this
        // type.
        return (SettingsHeaderInfoBinding)bind(bindingComponent, view, R.layout.settings_header_info);
    }
}
