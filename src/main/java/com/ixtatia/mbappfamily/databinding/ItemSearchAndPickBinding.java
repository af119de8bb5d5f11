/*
 * Declares the title view and the model variable of the search-and-pick list row, plus static
 * factories that inflate layout item_search_and_pick or bind an existing view to it. Each factory
 * that lacks a component argument passes DataBindingUtil's default component to its deprecated
 * overload. That overload casts the result of inflateInternal or bind to this type. A concrete
 * subclass supplies setModel and the code that writes the views.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchAndPickBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView tvTitle;
    // variables
    @Bindable
    @Nullable
    protected com.ixtatia.mbappfamily.picker.items.SearchAndPickItem mModel;

    // methods
    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.picker.items.SearchAndPickItem Model);
    public com.ixtatia.mbappfamily.picker.items.SearchAndPickItem getModel() {
        return mModel;
    }

    /**
     * _localFieldCount tells the base class how many observable objects the subclass will
     * register.
     */
    protected ItemSearchAndPickBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToParent true the row is added to parent; with false, parent only supplies layout
     * params.
     */
    public static @NonNull ItemSearchAndPickBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchAndPickBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemSearchAndPickBinding)ViewDataBinding.inflateInternal(inflater, com.ixtatia.mbappfamily.R.layout.item_search_and_pick, parent, attachToParent, bindingComponent);
    }
    public static @NonNull ItemSearchAndPickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchAndPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root has no container layout params until it is added to
        // one.
        return (ItemSearchAndPickBinding)ViewDataBinding.inflateInternal(inflater, com.ixtatia.mbappfamily.R.layout.item_search_and_pick, null, false, bindingComponent);
    }
    public static @NonNull ItemSearchAndPickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchAndPickBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches a binding to a view that is already inflated; the view must come from layout
        // item_search_and_pick.
        return (ItemSearchAndPickBinding)bind(bindingComponent, view, com.ixtatia.mbappfamily.R.layout.item_search_and_pick);
    }
}
