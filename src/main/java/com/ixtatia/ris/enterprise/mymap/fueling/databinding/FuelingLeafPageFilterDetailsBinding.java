/*
 * Declares the data-binding contract for the fueling filter-detail page: a ConstraintLayout
 * container, a RecyclerView item list, a title and one bindable view-model variable. The static
 * inflate and bind methods select the fueling_leaf_page_filter_details layout and hand it to the
 * data-binding library, which builds the concrete binding. setViewModel is abstract because the
 * concrete binding must track changes and schedule rebinds when the variable changes.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.ui.filter.FuelingFilterDetailViewModel;

public abstract class FuelingLeafPageFilterDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MBSubtitle1TextView title;

  /**
   * Holds the view model most recently passed to setViewModel. getViewModel reads it, and the
   * concrete binding reads it when it rebinds.
   */
  @Bindable
  protected FuelingFilterDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The view arguments
   * arrive already resolved from the inflated layout.
   */
  protected FuelingLeafPageFilterDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout fragmentContainer, RecyclerView itemList,
      MBSubtitle1TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.itemList = itemList;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable FuelingFilterDetailViewModel viewModel);

  @Nullable
  public FuelingFilterDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuelingLeafPageFilterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument pass DataBindingUtil's default component and route to
    // the overloads that do take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuelingLeafPageFilterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding registered for it,
    // honoring root and attachToRoot.
    return ViewDataBinding.<FuelingLeafPageFilterDetailsBinding>inflateInternal(inflater, R.layout.fueling_leaf_page_filter_details, root, attachToRoot, component);
  }

  @NonNull
  public static FuelingLeafPageFilterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuelingLeafPageFilterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload has no parent, so the view is inflated detached.
    return ViewDataBinding.<FuelingLeafPageFilterDetailsBinding>inflateInternal(inflater, R.layout.fueling_leaf_page_filter_details, null, false, component);
  }

  public static FuelingLeafPageFilterDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuelingLeafPageFilterDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from fueling_leaf_page_filter_details.
    return (FuelingLeafPageFilterDetailsBinding)bind(component, view, R.layout.fueling_leaf_page_filter_details);
  }
}
