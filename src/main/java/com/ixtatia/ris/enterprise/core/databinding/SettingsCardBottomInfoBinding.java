/*
 * Abstract base for the note shown under a settings card. It holds the text view and the current
 * SettingsCardBottomInfo item. Its static inflate and bind methods build the binding for
 * R.layout.settings_card_bottom_info through the default DataBindingComponent, or through a given
 * one in the deprecated overloads.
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
 * Binding for R.layout.settings_card_bottom_info. The note under a settings card, the item's text.
 */
public abstract class SettingsCardBottomInfoBinding extends ViewDataBinding {

    /**
     * Written only by the subclass's setItem, and it may be null.
     */
    @Bindable
    protected com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsCardBottomInfo mItem;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView text;

    protected SettingsCardBottomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once, from the subclass's bindings slot.
        this.text = text;
    }
    public com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsCardBottomInfo getItem() {
        return mItem;
    }
    public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsCardBottomInfo Item);
    @NonNull
    public static SettingsCardBottomInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on; the four-argument form does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingsCardBottomInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns whatever binding inflateInternal builds for this layout id, cast to this type.
        return (SettingsCardBottomInfoBinding)inflateInternal(inflater, R.layout.settings_card_bottom_info, root, attachToRoot, bindingComponent);
    }
    public static SettingsCardBottomInfoBinding bind(@NonNull View view) {
        // Attaches to an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsCardBottomInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SettingsCardBottomInfoBinding)bind(bindingComponent, view, R.layout.settings_card_bottom_info);
    }
}
