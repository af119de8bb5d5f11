/*
 * Declares the typed binding for one settings category row: its title view, the nested list of
 * entries, and its model. It also offers static factories to inflate or bind the layout. The
 * overloads without a component use the default data binding component. The overloads that take a
 * component pass the layout id to ViewDataBinding, which returns the concrete binding.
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
 * Base type of the item_settings_category layout: a category's title and the list of its entries, and its model.
 */
public abstract class ItemSettingsCategoryBinding extends ViewDataBinding {
    /**
     * The nested list that shows this category's entries. It is assigned once in the constructor.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvItems;
    /**
     * Shows the category title. It is assigned once in the constructor.
     */
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView tvTitle;
    /**
     * Written by setModel in the implementation and read by getModel. It is null until a category
     * is set.
     */
    @Bindable
    protected mercedesbenz.feature.settings.items.CategorySettingsItem mModel;

    /**
     * The implementation passes one local field, for the category's items, and hands the list and
     * the title view in that order.
     */
    protected ItemSettingsCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvItems
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvItems = rvItems;
        this.tvTitle = tvTitle;
    }
    /**
     * Implementations store the category, mark it dirty and request a rebind.
     */
    public abstract void setModel(@Nullable mercedesbenz.feature.settings.items.CategorySettingsItem Model);
    @Nullable
    public mercedesbenz.feature.settings.items.CategorySettingsItem getModel() {
        return mModel;
    }

    /**
     * With attachToRoot true, the row is added to root. Root may be null.
     */
    @NonNull
    public static ItemSettingsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSettingsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSettingsCategoryBinding>inflateInternal(inflater, mercedesbenz.feature.settings.R.layout.item_settings_category, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach the view.
     */
    @NonNull
    public static ItemSettingsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSettingsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSettingsCategoryBinding>inflateInternal(inflater, mercedesbenz.feature.settings.R.layout.item_settings_category, null, false, component);
    }
    /**
     * Binds a view already inflated from item_settings_category.
     */
    @NonNull
    public static ItemSettingsCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSettingsCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSettingsCategoryBinding)bind(component, view, mercedesbenz.feature.settings.R.layout.item_settings_category);
    }
}
