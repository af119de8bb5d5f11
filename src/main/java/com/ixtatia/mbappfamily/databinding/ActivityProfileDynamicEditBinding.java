/*
 * Offers factories that inflate activity_profile_dynamic_edit or wrap a view already inflated from
 * it, and exposes the layout's id-bearing frame. The layout has no model or variable, so a binding
 * of this type needs nothing set after inflation. The overloads without a component forward to the
 * deprecated ones with DataBindingUtil.getDefaultComponent().
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;

/**
 * Holds the views of activity_profile_dynamic_edit that have ids: the frame of the profile edit screen.
 */
public abstract class ActivityProfileDynamicEditBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout profileEditContainer;

  protected ActivityProfileDynamicEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout profileEditContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once. The subclass passes slot 1 of its bindings array here.
    this.profileEditContainer = profileEditContainer;
  }

  @NonNull
  public static ActivityProfileDynamicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileDynamicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<ActivityProfileDynamicEditBinding>inflateInternal(inflater, R.layout.activity_profile_dynamic_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileDynamicEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileDynamicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout_ attributes on the layout's root element are not applied.
    return ViewDataBinding.<ActivityProfileDynamicEditBinding>inflateInternal(inflater, R.layout.activity_profile_dynamic_edit, null, false, component);
  }

  public static ActivityProfileDynamicEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileDynamicEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from activity_profile_dynamic_edit.
    return (ActivityProfileDynamicEditBinding)bind(component, view, R.layout.activity_profile_dynamic_edit);
  }
}
