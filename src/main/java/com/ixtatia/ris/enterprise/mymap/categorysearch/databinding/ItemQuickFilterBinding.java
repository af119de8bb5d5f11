/*
 * Gives typed access to the item_quick_filter layout, holding only the QuickFilterItem bound to it
 * and exposing no view fields. The inflate and bind methods pass this layout's id to the
 * ViewDataBinding helpers and return the binding they build. Two of the inflate overloads take no
 * parent. setItem is left to a subclass; getItem reads mItem, which is null until it is set.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for item_quick_filter: the views with an id, plus the bound variables, written in the form of its generated Impl.
 */
public abstract class ItemQuickFilterBinding extends ViewDataBinding {
// views
    // variables
    @Bindable
    protected com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items.QuickFilterItem mItem;

    /**
     * Takes no views, so the constructor only forwards the observed-field count.
     */
    protected ItemQuickFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * A subclass stores the item; getItem returns whatever it last stored.
     */
    public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items.QuickFilterItem Item);

    @Nullable
    public com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items.QuickFilterItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemQuickFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuickFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return androidx.databinding.ViewDataBinding.<ItemQuickFilterBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_quick_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemQuickFilterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Parentless form: delegates with the default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuickFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent, so the root view gets no layout parameters from a parent
        // until something adds it to one.
        return androidx.databinding.ViewDataBinding.<ItemQuickFilterBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_quick_filter, null, false, bindingComponent);
    }

    public static ItemQuickFilterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemQuickFilterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes this layout's id to ViewDataBinding's bind and casts the binding it returns to
        // this type.
        return (ItemQuickFilterBinding)bind(bindingComponent, view, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_quick_filter);
    }
}
