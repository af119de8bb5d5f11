/*
 * Declares the typed binding for a clickable settings entry: its title view and its
 * ClickSettingsItem model. It also offers static factories to inflate or bind the
 * item_settings_click layout. The overloads without a component use the default data binding
 * component. The overloads that take a component pass the layout id to ViewDataBinding, which
 * returns the concrete binding.
 */
package mercedesbenz.feature.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base type of the item_settings_click layout: the entry's title and its model.
 */
public abstract class ItemSettingsClickBinding extends ViewDataBinding {
    /**
     * Shows the entry's title. It is assigned once in the constructor from the mapped views.
     */
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView tvTitle;
    /**
     * Written by setModel in the implementation and read by getModel. It is null until an entry is
     * set.
     */
    @Bindable
    protected mercedesbenz.feature.settings.items.ClickSettingsItem mModel;

    /**
     * _localFieldCount is the number of observable fields the implementation watches on its model.
     */
    protected ItemSettingsClickBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }
    /**
     * Implementations store the entry and request a rebind, so the title follows the model.
     */
    public abstract void setModel(@Nullable mercedesbenz.feature.settings.items.ClickSettingsItem Model);
    @Nullable
    public mercedesbenz.feature.settings.items.ClickSettingsItem getModel() {
        return mModel;
    }

    /**
     * With attachToRoot true, the row is added to root. Root may be null.
     */
    @NonNull
    public static ItemSettingsClickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSettingsClickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSettingsClickBinding>inflateInternal(inflater, mercedesbenz.feature.settings.R.layout.item_settings_click, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach the view.
     */
    @NonNull
    public static ItemSettingsClickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSettingsClickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSettingsClickBinding>inflateInternal(inflater, mercedesbenz.feature.settings.R.layout.item_settings_click, null, false, component);
    }
    /**
     * Binds a view already inflated from item_settings_click.
     */
    @NonNull
    public static ItemSettingsClickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSettingsClickBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSettingsClickBinding)bind(component, view, mercedesbenz.feature.settings.R.layout.item_settings_click);
    }
}
