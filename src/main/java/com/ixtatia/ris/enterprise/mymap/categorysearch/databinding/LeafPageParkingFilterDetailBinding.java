/*
 * Exposes the container, RecyclerView and title of the leaf_page_parking_filter_detail layout and
 * holds a ParkingFilterDetailViewModel that the concrete binding reads to fill the list. Callers
 * set the model with setViewModel, which the concrete binding implements so that setting it
 * schedules a new binding pass; getViewModel returns whatever was last set. The inflate and bind
 * overloads without a component use DataBindingUtil's default component. They pass the layout id
 * to ViewDataBinding to obtain the concrete binding.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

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
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.ParkingFilterDetailViewModel;

public abstract class LeafPageParkingFilterDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MBSubtitle1TextView title;

  @Bindable
  protected ParkingFilterDetailViewModel mViewModel;

  /**
   * The concrete binding passes 1 as _localFieldCount, for its single observed slot.
   */
  protected LeafPageParkingFilterDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout fragmentContainer, RecyclerView itemList,
      MBSubtitle1TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.itemList = itemList;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ParkingFilterDetailViewModel viewModel);

  @Nullable
  public ParkingFilterDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LeafPageParkingFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters and, if attachToRoot is true, becomes the parent of the
   * inflated view.
   */
  @NonNull
  @Deprecated
  public static LeafPageParkingFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeafPageParkingFilterDetailBinding>inflateInternal(inflater, R.layout.leaf_page_parking_filter_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LeafPageParkingFilterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and unattached, so the caller must add the returned view to a
   * container.
   */
  @NonNull
  @Deprecated
  public static LeafPageParkingFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LeafPageParkingFilterDetailBinding>inflateInternal(inflater, R.layout.leaf_page_parking_filter_detail, null, false, component);
  }

  public static LeafPageParkingFilterDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view inflated from this layout and casts the base class result to this type.
   */
  @Deprecated
  public static LeafPageParkingFilterDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LeafPageParkingFilterDetailBinding)bind(component, view, R.layout.leaf_page_parking_filter_detail);
  }
}
