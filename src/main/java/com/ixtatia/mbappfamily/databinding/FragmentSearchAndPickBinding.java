/*
 * Keeps the search layout's four child views as final public fields and the SearchAndPickViewModel
 * in mModel. Subclasses implement setModel and read the views from their mapped array. The static
 * inflate overloads and bind all use DataBindingUtil's default component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.picker.SearchAndPickViewModel;

/**
 * Base binding for fragment_search_and_pick: the search field with its clear button, the list of values and the
 * search bar's container, and the model that the subclass binds.
 */
public abstract class FragmentSearchAndPickBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnCloseEditSearch;

  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ConstraintLayout searchContainer;

  @Bindable
  protected SearchAndPickViewModel mModel;

  /**
   * Each view parameter is stored in the field of the same name. _localFieldCount goes to the
   * superclass, which tracks that many observed fields.
   */
  protected FragmentSearchAndPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnCloseEditSearch, AppCompatEditText editSearch, RecyclerView itemList,
      ConstraintLayout searchContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseEditSearch = btnCloseEditSearch;
    this.editSearch = editSearch;
    this.itemList = itemList;
    this.searchContainer = searchContainer;
  }

  public abstract void setModel(@Nullable SearchAndPickViewModel model);

  /**
   * Returns whatever the implementation stored in mModel, which is null until a model is set.
   */
  @Nullable
  public SearchAndPickViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSearchAndPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. With false, root is only used for layout
    // parameters.
    return ViewDataBinding.<FragmentSearchAndPickBinding>inflateInternal(inflater, R.layout.fragment_search_and_pick, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchAndPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentSearchAndPickBinding>inflateInternal(inflater, R.layout.fragment_search_and_pick, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSearchAndPickBinding bind(@NonNull View view) {
    // Expects a view already inflated from fragment_search_and_pick, since the result is cast to
    // this type.
    return (FragmentSearchAndPickBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_and_pick);
  }
}
