/*
 * Declares the views and the view-model slot for the fragment_titled_list layout, together with
 * static entry points that inflate or bind that layout. Each overload without a component passes
 * DataBindingUtil's default component to its deprecated twin. That twin calls
 * ViewDataBinding.inflateInternal or bind and casts the result to this type. The constructor only
 * stores the eleven views it receives, and setViewModel is left to a subclass.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.core.R;
import com.ixtatia.ris.enterprise.mymap.settings.ui.TitledListViewModel;

public abstract class FragmentTitledListBinding extends ViewDataBinding {
  /**
   * All eleven view fields are final and set once in the constructor. dividerCharging is typed
   * ImageView, while dividerMyarea and titleDivider are plain View.
   */
  @NonNull
  public final ImageView btnArrowNext;

  @NonNull
  public final ImageView dividerCharging;

  @NonNull
  public final View dividerMyarea;

  @NonNull
  public final LinearLayout layoutChargingStation;

  @NonNull
  public final LinearLayout layoutMyarea;

  @NonNull
  public final ConstraintLayout mapSettingsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MBLoadingSpinner spinnerItem;

  @NonNull
  public final MBSubtitle1TextView title;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final MBBody1TextView txtTitle;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  protected TitledListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The views
   * arrive already cast to their field types.
   */
  protected FragmentTitledListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnArrowNext, ImageView dividerCharging, View dividerMyarea,
      LinearLayout layoutChargingStation, LinearLayout layoutMyarea,
      ConstraintLayout mapSettingsLayout, RecyclerView recyclerView, MBLoadingSpinner spinnerItem,
      MBSubtitle1TextView title, View titleDivider, MBBody1TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnArrowNext = btnArrowNext;
    this.dividerCharging = dividerCharging;
    this.dividerMyarea = dividerMyarea;
    this.layoutChargingStation = layoutChargingStation;
    this.layoutMyarea = layoutMyarea;
    this.mapSettingsLayout = mapSettingsLayout;
    this.recyclerView = recyclerView;
    this.spinnerItem = spinnerItem;
    this.title = title;
    this.titleDivider = titleDivider;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations are expected to store the model in mViewModel, which getViewModel returns.
   */
  public abstract void setViewModel(@Nullable TitledListViewModel viewModel);

  @Nullable
  public TitledListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTitledListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTitledListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is not attached to any
    // parent; the caller must add it.
    return (FragmentTitledListBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_titled_list, null, false, component);
  }

  @NonNull
  public static FragmentTitledListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTitledListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    return (FragmentTitledListBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_titled_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTitledListBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_titled_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTitledListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which layout the view came from.
    return (FragmentTitledListBinding)bind(component, view, R.layout.fragment_titled_list);
  }
}
