/*
 * Gives the rest of the app typed access to the views of the trailer dimensions form and to the
 * trailer parameters view model bound to that form. Height, length, weight and width each have
 * three views: a text input field, the layout that wraps it, and a warning caption. Every inflate
 * and bind factory ends in the Data Binding base class with the same layout resource, so any of
 * them can create an instance. Writing the view model into the views is left to a concrete
 * subclass through the abstract setter.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView;
import com.ixtatia.ris.enterprise.core.R;
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract so that a per-layout implementation can supply the binding logic and the view model
 * setter; callers should hold this type rather than the implementation.
 */
public abstract class LayoutOvnTrailerDimensionsBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edtTrailerHeight;

  @NonNull
  public final TextInputEditText edtTrailerLength;

  @NonNull
  public final TextInputEditText edtTrailerWeight;

  @NonNull
  public final TextInputEditText edtTrailerWidth;

  @NonNull
  public final TextInputLayout tplTrailerHeight;

  @NonNull
  public final TextInputLayout tplTrailerLength;

  @NonNull
  public final TextInputLayout tplTrailerWeight;

  @NonNull
  public final TextInputLayout tplTrailerWidth;

  @NonNull
  public final MBCaptionTextView tvHeightWarningText;

  @NonNull
  public final MBCaptionTextView tvLengthWarningText;

  @NonNull
  public final MBCaptionTextView tvWeightWarningText;

  @NonNull
  public final MBCaptionTextView tvWidthWarningText;

  @Bindable
  protected OvnTrailerParametersViewModel mViewModelDimension;

  /**
   * The views arrive already found in the inflated hierarchy and are kept as final fields;
   * _localFieldCount tells the base class how many observable fields a subclass will register.
   */
  protected LayoutOvnTrailerDimensionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText edtTrailerHeight, TextInputEditText edtTrailerLength,
      TextInputEditText edtTrailerWeight, TextInputEditText edtTrailerWidth,
      TextInputLayout tplTrailerHeight, TextInputLayout tplTrailerLength,
      TextInputLayout tplTrailerWeight, TextInputLayout tplTrailerWidth,
      MBCaptionTextView tvHeightWarningText, MBCaptionTextView tvLengthWarningText,
      MBCaptionTextView tvWeightWarningText, MBCaptionTextView tvWidthWarningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtTrailerHeight = edtTrailerHeight;
    this.edtTrailerLength = edtTrailerLength;
    this.edtTrailerWeight = edtTrailerWeight;
    this.edtTrailerWidth = edtTrailerWidth;
    this.tplTrailerHeight = tplTrailerHeight;
    this.tplTrailerLength = tplTrailerLength;
    this.tplTrailerWeight = tplTrailerWeight;
    this.tplTrailerWidth = tplTrailerWidth;
    this.tvHeightWarningText = tvHeightWarningText;
    this.tvLengthWarningText = tvLengthWarningText;
    this.tvWeightWarningText = tvWeightWarningText;
    this.tvWidthWarningText = tvWidthWarningText;
  }

  /**
   * Null is allowed by the annotation; whatever is stored here becomes the value that
   * getViewModelDimension returns.
   */
  public abstract void setViewModelDimension(@Nullable OvnTrailerParametersViewModel viewModelDimension);

  @Nullable
  public OvnTrailerParametersViewModel getViewModelDimension() {
    return mViewModelDimension;
  }

  /**
   * Uses the process-wide default component, which is whatever DataBindingUtil.setDefaultComponent
   * last installed and may be null.
   */
  @NonNull
  public static LayoutOvnTrailerDimensionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOvnTrailerDimensionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params and the caller must add the view itself.
    return ViewDataBinding.<LayoutOvnTrailerDimensionsBinding>inflateInternal(inflater, R.layout.layout_ovn_trailer_dimensions, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOvnTrailerDimensionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOvnTrailerDimensionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout_ attributes on the root get no parent LayoutParams until
    // the caller adds the view to a container.
    return ViewDataBinding.<LayoutOvnTrailerDimensionsBinding>inflateInternal(inflater, R.layout.layout_ovn_trailer_dimensions, null, false, component);
  }

  public static LayoutOvnTrailerDimensionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOvnTrailerDimensionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated layout_ovn_trailer_dimensions for the base class to
    // produce a binding that matches this cast.
    return (LayoutOvnTrailerDimensionsBinding)bind(component, view, R.layout.layout_ovn_trailer_dimensions);
  }
}
