/*
 * Declares the data-binding class for the category search fragment layout, exposing its twelve
 * child views as typed fields plus a bindable category search view model. The class is abstract,
 * so a subclass supplies setViewModel, while getViewModel just returns the protected mViewModel
 * field, which is null until something assigns it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_category_search_new layout, and both bind
 * overloads pass that same layout id to ViewDataBinding.bind. The overloads without a component
 * argument fill in DataBindingUtil's default component.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchViewModel;
import com.ixtatia.ris.enterprise.mymap.ui.view.StationSortingView;

public abstract class FragmentCategorySearchNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView categoryBackButton;

  @NonNull
  public final ImageView categoryClearButton;

  @NonNull
  public final ImageView categoryCloseButton;

  @NonNull
  public final ImageButton detailFilter;

  @NonNull
  public final View divider;

  @NonNull
  public final View filterDivider;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final View scrollShadow;

  @NonNull
  public final Space searchBarBottomSpace;

  @NonNull
  public final LinearLayout searchBarContainer;

  @NonNull
  public final RecyclerView searchSuggestions;

  @NonNull
  public final StationSortingView stationSorting;

  /**
   * Marked Bindable so the layout's expressions can treat the model as an observable property.
   */
  @Bindable
  protected CategorySearchViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; each view argument is stored in the field
   * of the same name.
   */
  protected FragmentCategorySearchNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView categoryBackButton, ImageView categoryClearButton,
      ImageView categoryCloseButton, ImageButton detailFilter, View divider, View filterDivider,
      RecyclerView filterList, View scrollShadow, Space searchBarBottomSpace,
      LinearLayout searchBarContainer, RecyclerView searchSuggestions,
      StationSortingView stationSorting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryBackButton = categoryBackButton;
    this.categoryClearButton = categoryClearButton;
    this.categoryCloseButton = categoryCloseButton;
    this.detailFilter = detailFilter;
    this.divider = divider;
    this.filterDivider = filterDivider;
    this.filterList = filterList;
    this.scrollShadow = scrollShadow;
    this.searchBarBottomSpace = searchBarBottomSpace;
    this.searchBarContainer = searchBarContainer;
    this.searchSuggestions = searchSuggestions;
    this.stationSorting = stationSorting;
  }

  /**
   * Takes null, per its annotation; how the model reaches mViewModel and the layout is left to the
   * subclass.
   */
  public abstract void setViewModel(@Nullable CategorySearchViewModel viewModel);

  @Nullable
  public CategorySearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCategorySearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point, so callers need not pass a component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategorySearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_category_search_new under root and binds the result,
    // attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentCategorySearchNewBinding>inflateInternal(inflater, R.layout.fragment_category_search_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategorySearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategorySearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentCategorySearchNewBinding>inflateInternal(inflater, R.layout.fragment_category_search_new, null, false, component);
  }

  @NonNull
  public static FragmentCategorySearchNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategorySearchNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding runtime which binding to build for the view, and the general
    // ViewDataBinding result is cast to this type.
    return (FragmentCategorySearchNewBinding)bind(component, view, R.layout.fragment_category_search_new);
  }
}
