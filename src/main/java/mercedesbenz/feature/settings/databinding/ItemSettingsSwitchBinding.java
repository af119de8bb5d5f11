/*
 * Declares the views and the model slot of the item_settings_switch layout's binding, plus the
 * static ways to obtain one. A subclass's constructor hands in the barrier, title, spinner and
 * switch, which stay fixed for the binding's life. mModel holds the SwitchSettingsItem, and
 * setModel is left to the subclass, which decides how a new model leads to a rebind. The inflate
 * variants inflate the layout first, while the bind variants wrap a view that already exists; both
 * go through the data binding library with this layout's id.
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
 * Base type of the item_settings_switch layout: the views found by id and its model.
 */
public abstract class ItemSettingsSwitchBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierEnd;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView tvTitle;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner vSpinner;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch vSwitch;
    @Bindable
    protected mercedesbenz.feature.settings.items.SwitchSettingsItem mModel;

    protected ItemSettingsSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrierEnd
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView tvTitle
        , com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner vSpinner
        , com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch vSwitch
    ) {
        // _localFieldCount sizes the base class's table of observed fields, one slot per
        // observable the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierEnd = barrierEnd;
        this.tvTitle = tvTitle;
        this.vSpinner = vSpinner;
        this.vSwitch = vSwitch;
    }
    /**
     * Abstract so the subclass can set its own dirty bits and request a rebind along with storing
     * the model.
     */
    public abstract void setModel(@Nullable mercedesbenz.feature.settings.items.SwitchSettingsItem Model);
    @Nullable
    public mercedesbenz.feature.settings.items.SwitchSettingsItem getModel() {
        return mModel;
    }

    @NonNull
    public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which is null unless the app set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_settings_switch into root, attaching the view only when attachToRoot is
        // true, and returns the binding the library maps to that layout.
        return ViewDataBinding.<ItemSettingsSwitchBinding>inflateInternal(inflater, mercedesbenz.feature.settings.R.layout.item_settings_switch, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout root's layout params are not resolved against any container
        // and the view stays unattached.
        return ViewDataBinding.<ItemSettingsSwitchBinding>inflateInternal(inflater, mercedesbenz.feature.settings.R.layout.item_settings_switch, null, false, component);
    }
    @NonNull
    public static ItemSettingsSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSettingsSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_settings_switch, resolved through that layout
        // id; the cast relies on the library returning this layout's binding.
        return (ItemSettingsSwitchBinding)bind(component, view, mercedesbenz.feature.settings.R.layout.item_settings_switch);
    }
}
