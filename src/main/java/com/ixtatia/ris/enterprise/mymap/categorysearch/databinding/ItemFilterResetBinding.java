/*
 * Exposes the reset row of the filter list, a single primary text button, and the ResetItem it
 * shows. A concrete subclass fills in setItem; the static methods inflate item_filter_reset or
 * bind a view already built from it, and return this abstract type.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for item_filter_reset: the views with an id, plus the bound variables, written in the form of its generated Impl.
 */
public abstract class ItemFilterResetBinding extends ViewDataBinding {
// views
    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton title;
    // variables
    @Bindable
    protected com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ResetItem mItem;

    /**
     * The title button is the only view argument; _localFieldCount goes to the base class as the
     * number of observed variables.
     */
    protected ItemFilterResetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored once; the final field keeps the same button for the binding's whole life.
        this.title = title;
    }
    /**
     * Abstract, so how the item reaches the button is left to the subclass.
     */
    public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ResetItem Item);

    /**
     * Null until an item has been set.
     */
    @Nullable
    public com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ResetItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemFilterResetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFilterResetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_filter_reset from the categorysearch module's resources under root; the
        // view is added to root only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ItemFilterResetBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_reset, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFilterResetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same default component, but with no parent at all.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFilterResetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root and attachToRoot false give a detached row the caller attaches itself.
        return androidx.databinding.ViewDataBinding.<ItemFilterResetBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_reset, null, false, bindingComponent);
    }

    public static ItemFilterResetBinding bind(@NonNull View view) {
        // Delegates with the default component held by DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFilterResetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the binding DataBindingUtil finds for a view already inflated from
        // item_filter_reset.
        return (ItemFilterResetBinding)bind(bindingComponent, view, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_reset);
    }
}
