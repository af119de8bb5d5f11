/*
 * Exposes the simple location search screen's views and its SimpleLocationSearchViewModel to the
 * code that inflates the layout. inflate builds fragment_simple_location_search and returns the
 * concrete binding through this abstract type; setViewModel, supplied by the subclass, stores the
 * model, and getViewModel reads it back.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.simpleLocationsearch.SimpleLocationSearchViewModel;

/**
 * View holder for fragment_simple_location_search: the category buttons, the included search view, the place
 * suggestions and the scroll shadow, plus the bound SimpleLocationSearchViewModel.
 */
public abstract class FragmentSimpleLocationSearchBinding extends ViewDataBinding {
// views
    @NonNull
    public final android.widget.ImageView categoryBackButton;
    /**
     * Both buttons are plain ImageViews; this class attaches no click handling to them.
     */
    @NonNull
    public final android.widget.ImageView categoryCloseButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView categorySearchRecyclerView;
    @NonNull
    public final android.view.View divider;
    /**
     * scrollShadow and divider are held only as plain Views; nothing here shows or hides them.
     */
    @NonNull
    public final android.view.View scrollShadow;
    /**
     * Typed as InterpretableRecyclerView rather than a plain RecyclerView, so callers get that
     * subclass's methods without a cast.
     */
    @NonNull
    public final com.ixtatia.ris.enterprise.mymap.ui.view.InterpretableRecyclerView searchSuggestions;
    /**
     * Unlike the other fields this is a binding, not a view: the search view is an included layout
     * whose own views are reached through this binding's fields.
     */
    @NonNull
    public final com.ixtatia.ris.enterprise.mymap.shared.databinding.ViewCustomSearchBinding searchView;
    // variables
    @Bindable
    protected SimpleLocationSearchViewModel mViewModel;

    /**
     * Each argument is stored unchecked in its final field; _localFieldCount goes to the base
     * class as the number of observed variables.
     */
    protected FragmentSimpleLocationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView categoryBackButton
        , android.widget.ImageView categoryCloseButton
        , androidx.recyclerview.widget.RecyclerView categorySearchRecyclerView
        , android.view.View divider
        , android.view.View scrollShadow
        , com.ixtatia.ris.enterprise.mymap.ui.view.InterpretableRecyclerView searchSuggestions
        , com.ixtatia.ris.enterprise.mymap.shared.databinding.ViewCustomSearchBinding searchView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryBackButton = categoryBackButton;
        this.categoryCloseButton = categoryCloseButton;
        this.categorySearchRecyclerView = categorySearchRecyclerView;
        this.divider = divider;
        this.scrollShadow = scrollShadow;
        this.searchSuggestions = searchSuggestions;
        this.searchView = searchView;
    }
    /**
     * Abstract, since only the subclass knows which views the model drives.
     */
    public abstract void setViewModel(@Nullable SimpleLocationSearchViewModel ViewModel);

    /**
     * Null until a model has been set.
     */
    @Nullable
    public SimpleLocationSearchViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSimpleLocationSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSimpleLocationSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout from the categorysearch module's resources under root; the generic
        // call returns the binding as this type without a cast.
        return androidx.databinding.ViewDataBinding.<FragmentSimpleLocationSearchBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_simple_location_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSimpleLocationSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSimpleLocationSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root and attachToRoot false give a detached view, ready for the caller to place.
        return androidx.databinding.ViewDataBinding.<FragmentSimpleLocationSearchBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_simple_location_search, null, false, bindingComponent);
    }

    public static FragmentSimpleLocationSearchBinding bind(@NonNull View view) {
        // Unlike the inflate overloads, the bind overloads are not marked @NonNull.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSimpleLocationSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding of a view already inflated from fragment_simple_location_search and
        // casts it to this type.
        return (FragmentSimpleLocationSearchBinding)bind(bindingComponent, view, com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_simple_location_search);
    }
}
