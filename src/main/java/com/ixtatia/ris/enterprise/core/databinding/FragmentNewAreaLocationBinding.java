/*
 * Gives typed access to the views of R.layout.fragment_new_area_location and holds the
 * NewAreaLocationViewModel bound to it. These views are a next button, a description, two progress
 * texts, a divider and an included title bar. As in the other bindings, the factories without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * call inflateInternal or bind with this layout id. setViewModel is left to a subclass.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.core.R;
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.newarealocation.NewAreaLocationViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

public abstract class FragmentNewAreaLocationBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryButton btnNext;

  /**
   * Typed only as View, so no widget-specific methods are available on the divider through this
   * field.
   */
  @NonNull
  public final View divider;

  /**
   * The binding of an included layout; its own views and variables are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final MBBody1TextView txtDescription;

  @NonNull
  public final TextView txtProgress1;

  @NonNull
  public final TextView txtProgress2;

  @Bindable
  protected NewAreaLocationViewModel mViewModel;

  /**
   * Arguments after _localFieldCount must follow the field order btnNext, divider, titleBar,
   * txtDescription, txtProgress1, txtProgress2. The two progress texts share a type, so swapping
   * them would still compile.
   */
  protected FragmentNewAreaLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBPrimaryButton btnNext, View divider, LayoutTitleBarBinding titleBar,
      MBBody1TextView txtDescription, TextView txtProgress1, TextView txtProgress2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.divider = divider;
    this.titleBar = titleBar;
    this.txtDescription = txtDescription;
    this.txtProgress1 = txtProgress1;
    this.txtProgress2 = txtProgress2;
  }

  public abstract void setViewModel(@Nullable NewAreaLocationViewModel viewModel);

  @Nullable
  public NewAreaLocationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewAreaLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewAreaLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewAreaLocationBinding>inflateInternal(inflater, R.layout.fragment_new_area_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewAreaLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewAreaLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<FragmentNewAreaLocationBinding>inflateInternal(inflater, R.layout.fragment_new_area_location, null, false, component);
  }

  public static FragmentNewAreaLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewAreaLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from R.layout.fragment_new_area_location.
    return (FragmentNewAreaLocationBinding)bind(component, view, R.layout.fragment_new_area_location);
  }
}
