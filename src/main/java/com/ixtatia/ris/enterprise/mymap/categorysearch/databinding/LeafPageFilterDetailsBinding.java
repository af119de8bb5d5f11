/*
 * Gives typed access to the leaf_page_filter_details layout: a ConstraintLayout container, a
 * RecyclerView for items and a subtitle text view, plus the FilterDetailViewModel bound to them.
 * The inflate and bind methods, with and without a parent, pass this layout's id to the
 * ViewDataBinding helpers and return the binding they build. setViewModel is left to a subclass,
 * and getViewModel only reads mViewModel, which stays null until it is set.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.FilterDetailViewModel;

/**
 * View holder for leaf_page_filter_details: the filter items' list and the title, plus the bound
 * FilterDetailViewModel.
 */
public abstract class LeafPageFilterDetailsBinding extends ViewDataBinding {
// views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fragmentContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView title;
    // variables
    @Bindable
    protected FilterDetailViewModel mViewModel;

    /**
     * Stores the three views in the order the subclass passes them; the observed-field count goes
     * to ViewDataBinding unchanged.
     */
    protected LeafPageFilterDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout fragmentContainer
        , androidx.recyclerview.widget.RecyclerView itemList
        , com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.itemList = itemList;
        this.title = title;
    }
    /**
     * A subclass stores the view model in mViewModel; getViewModel returns whatever it last
     * stored.
     */
    public abstract void setViewModel(@Nullable FilterDetailViewModel ViewModel);

    @Nullable
    public FilterDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LeafPageFilterDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LeafPageFilterDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return androidx.databinding.ViewDataBinding.<LeafPageFilterDetailsBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.leaf_page_filter_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LeafPageFilterDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Parentless form: delegates with the default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LeafPageFilterDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent, so the root view gets no layout parameters from a parent
        // until something adds it to one.
        return androidx.databinding.ViewDataBinding.<LeafPageFilterDetailsBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.leaf_page_filter_details, null, false, bindingComponent);
    }

    public static LeafPageFilterDetailsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LeafPageFilterDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes this layout's id to ViewDataBinding's bind and casts the binding it returns to
        // this type.
        return (LeafPageFilterDetailsBinding)bind(bindingComponent, view, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.leaf_page_filter_details);
    }
}
