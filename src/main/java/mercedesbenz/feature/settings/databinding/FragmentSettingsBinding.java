/*
 * Declares the typed binding for the settings layout: the list view it holds, its model variable,
 * and static factories that inflate or bind the layout. The overloads without a component use the
 * default data binding component. The overloads that take a component pass the layout id to
 * ViewDataBinding, which returns the concrete binding for that layout.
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
 * Base type of the fragment_settings layout: the settings menu's list of categories and its model.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the mapped views, and not null after that.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSettings;
    /**
     * Written by setModel in the implementation and read back by getModel. It is null until a
     * model is set.
     */
    @Bindable
    protected mercedesbenz.feature.settings.SettingsViewModel mModel;

    /**
     * _localFieldCount is the number of observable fields the implementation watches; the settings
     * implementation passes one, for the items list.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvSettings
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSettings = rvSettings;
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setModel(@Nullable mercedesbenz.feature.settings.SettingsViewModel Model);
    @Nullable
    public mercedesbenz.feature.settings.SettingsViewModel getModel() {
        return mModel;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. Root may be null.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, mercedesbenz.feature.settings.R.layout.fragment_settings, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach, so the root view's layout parameters are not
     * resolved against a container.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, mercedesbenz.feature.settings.R.layout.fragment_settings, null, false, component);
    }
    /**
     * Binds a view that is already inflated and is expected to be the root of fragment_settings.
     */
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSettingsBinding)bind(component, view, mercedesbenz.feature.settings.R.layout.fragment_settings);
    }
}
