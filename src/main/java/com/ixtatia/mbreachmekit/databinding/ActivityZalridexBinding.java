/*
 * Exposes the fragment container and the toolbar of activity_zalridex as final fields, and
 * provides inflate and bind entry points for that layout. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal and the bind overloads into the base class bind, each with
 * R.layout.activity_zalridex. When no component is given, they use
 * DataBindingUtil.getDefaultComponent(). ActivityZalridexBindingImpl finds the views and calls the
 * constructor.
 */
package com.ixtatia.mbreachmekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixtatia.mbreachmekit.R;
import com.ixtatia.mbreachmekit.core.widget.ZalriDexToolbar;

/**
 * Typed holder for R.layout.activity_zalridex: the fragment container and the toolbar.
 */
public abstract class ActivityZalridexBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView zalridexContainer;

  @NonNull
  public final ZalriDexToolbar toolbar;

  /**
   * The argument order is container, then toolbar, which ActivityZalridexBindingImpl fills from
   * slots 2 and 1.
   */
  public ActivityZalridexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView zalridexContainer, ZalriDexToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zalridexContainer = zalridexContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityZalridexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null root only lends layout parameters to the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZalridexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityZalridexBinding>inflateInternal(inflater, R.layout.activity_zalridex, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZalridexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZalridexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ActivityZalridexBinding>inflateInternal(inflater, R.layout.activity_zalridex, null, false, component);
  }

  public static ActivityZalridexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZalridexBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_zalridex.
    return (ActivityZalridexBinding)bind(component, view, R.layout.activity_zalridex);
  }
}
