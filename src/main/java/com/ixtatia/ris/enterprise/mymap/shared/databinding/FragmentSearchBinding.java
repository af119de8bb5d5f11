/*
 * Holds typed references to the views of the fragment_search layout and to the search view model
 * bound to it, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each overload without a component argument passes DataBindingUtil's
 * default component to its sibling. That sibling hands R.layout.fragment_search to
 * ViewDataBinding, which resolves the concrete binding for that layout id. The view fields are
 * final and set once in the constructor; only mViewModel changes afterwards, through the
 * subclass's setViewModel.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.R;

/**
 * Data-binding class for fragment_search; a concrete subclass binds the variables into the layout.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView categorySearchRecyclerView;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.view.View scrollShadow;

  @NonNull
  public final com.ixtatia.ris.enterprise.mymap.ui.view.InterpretableRecyclerView searchSuggestions;

  /**
   * A binding of its own for an included layout, so the views inside the custom search view are
   * reached through this nested object rather than as fields here.
   */
  @NonNull
  public final com.ixtatia.ris.enterprise.mymap.shared.databinding.ViewCustomSearchBinding searchView;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel mViewModel;

  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView categorySearchRecyclerView,
      android.view.View divider,
      android.view.View scrollShadow,
      com.ixtatia.ris.enterprise.mymap.ui.view.InterpretableRecyclerView searchSuggestions,
      com.ixtatia.ris.enterprise.mymap.shared.databinding.ViewCustomSearchBinding searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categorySearchRecyclerView = categorySearchRecyclerView;
    this.divider = divider;
    this.scrollShadow = scrollShadow;
    this.searchSuggestions = searchSuggestions;
    this.searchView = searchView;
  }

  /**
   * Abstract: the concrete subclass decides how the model is stored and applied to the views.
   */
  public abstract void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel viewModel);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated tree detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having come from fragment_search, because the library looks the
    // binding up by that layout id.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
