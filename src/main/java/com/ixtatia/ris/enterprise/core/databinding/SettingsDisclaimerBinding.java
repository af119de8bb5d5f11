/*
 * Abstract base for a settings disclaimer row. It holds the text and image views and the current
 * SettingsDisclaimer item. Its static inflate and bind methods build the binding for
 * R.layout.settings_disclaimer with the default DataBindingComponent, unless the deprecated
 * overloads pass one, and setItem is left to a subclass.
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
 * Binding for R.layout.settings_disclaimer. A settings disclaimer: the item's image beside its title.
 */
public abstract class SettingsDisclaimerBinding extends ViewDataBinding {

    /**
     * Set only by the subclass's setItem; getItem returns it, and it may be null.
     */
    @Bindable
    protected com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsDisclaimer mItem;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView text;
    @NonNull
    public final android.widget.ImageView image;

    protected SettingsDisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView text
        , android.widget.ImageView image
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both views are assigned once, in the order the subclass passes them: text, then image.
        this.text = text;
        this.image = image;
    }
    public com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsDisclaimer getItem() {
        return mItem;
    }
    public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsDisclaimer Item);
    @NonNull
    public static SettingsDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingsDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the binding that is built for this layout id.
        return (SettingsDisclaimerBinding)inflateInternal(inflater, R.layout.settings_disclaimer, root, attachToRoot, bindingComponent);
    }
    public static SettingsDisclaimerBinding bind(@NonNull View view) {
        // Binds an existing view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsDisclaimerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SettingsDisclaimerBinding)bind(bindingComponent, view, R.layout.settings_disclaimer);
    }
}
