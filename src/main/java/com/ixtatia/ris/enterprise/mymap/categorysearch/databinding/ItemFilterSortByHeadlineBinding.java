/*
 * Declares the sort-by headline row of the filter list: no view fields, only the
 * SortByHeadlineItem variable, and two inflate methods that return the concrete binding as this
 * type.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.SortByHeadlineItem;

/**
 * View holder for item_filter_sort_by_headline: a static headline, plus the bound SortByHeadlineItem.
 */
public abstract class ItemFilterSortByHeadlineBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected SortByHeadlineItem mItem;

    /**
     * No view arguments: only the local field count reaches the base class.
     */
    protected ItemFilterSortByHeadlineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Abstract; the subclass decides what, if anything, the item drives.
     */
    public abstract void setItem(@Nullable SortByHeadlineItem Item);

    @Nullable
    public SortByHeadlineItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemFilterSortByHeadlineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFilterSortByHeadlineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_filter_sort_by_headline under root and attaches it only when attachToRoot
        // is true.
        return androidx.databinding.ViewDataBinding.<ItemFilterSortByHeadlineBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_sort_by_headline, root, attachToRoot, bindingComponent);
    }
}
