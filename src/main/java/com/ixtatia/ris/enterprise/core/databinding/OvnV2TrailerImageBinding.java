/*
 * OvnV2TrailerImageBindingImpl passes the three image views it finds in the layout to this
 * constructor and implements setViewModel. The static methods inflate or bind ovn_v2_trailer_image
 * through ViewDataBinding, which returns that subclass for this layout id. The overloads without a
 * component use DataBindingUtil's default component.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.core.R;
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersViewModel;

/**
 * Binding for R.layout.ovn_v2_trailer_image: the trailer drawing of the trailer parameters page with its left and
 * bottom rulers, the view model's trailer, left ruler and bottom ruler drawables.
 */
public abstract class OvnV2TrailerImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTrailer;
  @NonNull
  public final ImageView ivLeftRuler;
  @NonNull
  public final ImageView ivBottomRuler;

  /**
   * The subclass's setViewModel stores the model here and schedules a rebind; getViewModel only
   * reads it.
   */
  @Bindable
  protected OvnTrailerParametersViewModel mViewModel;

  /**
   * The subclass passes the mapped views in a fixed order: trailer, left ruler, bottom ruler. It
   * passes 3 as _localFieldCount, one for each observed drawable.
   */
  protected OvnV2TrailerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTrailer, ImageView ivLeftRuler, ImageView ivBottomRuler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTrailer = ivTrailer;
    this.ivLeftRuler = ivLeftRuler;
    this.ivBottomRuler = ivBottomRuler;
  }

  public abstract void setViewModel(@Nullable OvnTrailerParametersViewModel viewModel);

  @Nullable
  public OvnTrailerParametersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OvnV2TrailerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OvnV2TrailerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters to the inflated view.
    return ViewDataBinding.<OvnV2TrailerImageBinding>inflateInternal(inflater, R.layout.ovn_v2_trailer_image, root, attachToRoot, component);
  }

  public static OvnV2TrailerImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OvnV2TrailerImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ovn_v2_trailer_image for bind to produce this
    // binding and for the cast to succeed.
    return (OvnV2TrailerImageBinding)bind(component, view, R.layout.ovn_v2_trailer_image);
  }
}
