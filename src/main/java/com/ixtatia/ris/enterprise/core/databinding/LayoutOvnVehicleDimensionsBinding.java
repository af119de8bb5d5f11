/*
 * Gives typed access to the views of the vehicle dimensions form and to the vehicle parameters
 * view model bound to it. Height, length, weight and width each have an input field, the layout
 * that wraps it, and a warning caption, and a trailer weight trio of the same shape sits alongside
 * them in this form. Instances come only from the inflate and bind factories, which all pass
 * layout_ovn_vehicle_dimensions to the Data Binding base class. Writing model values into the
 * views is left to a concrete subclass through the abstract setter, and the getter returns the
 * last model stored.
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
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnVehicleParametersViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract so that a per-layout implementation can provide the binding logic; code that uses the
 * form should depend on this type.
 */
public abstract class LayoutOvnVehicleDimensionsBinding extends ViewDataBinding {
  /**
   * This field belongs to the vehicle form even though its name says trailer; its wrapping layout
   * and warning caption are tplTrailerWeight and tvTrailerWeightWarningText.
   */
  @NonNull
  public final TextInputEditText edtTrailerWeight;

  @NonNull
  public final TextInputEditText edtVehicleHeight;

  @NonNull
  public final TextInputEditText edtVehicleLength;

  @NonNull
  public final TextInputEditText edtVehicleWeight;

  @NonNull
  public final TextInputEditText edtVehicleWidth;

  @NonNull
  public final TextInputLayout tplTrailerWeight;

  @NonNull
  public final TextInputLayout tplVehicleHeight;

  @NonNull
  public final TextInputLayout tplVehicleLength;

  @NonNull
  public final TextInputLayout tplVehicleWeight;

  @NonNull
  public final TextInputLayout tplVehicleWidth;

  @NonNull
  public final MBCaptionTextView tvHeightWarningText;

  @NonNull
  public final MBCaptionTextView tvLengthWarningText;

  /**
   * The warning caption for trailer weight is separate from tvWeightWarningText, so the two
   * weights can show their messages independently.
   */
  @NonNull
  public final MBCaptionTextView tvTrailerWeightWarningText;

  @NonNull
  public final MBCaptionTextView tvWeightWarningText;

  @NonNull
  public final MBCaptionTextView tvWidthWarningText;

  @Bindable
  protected OvnVehicleParametersViewModel mViewModelDimension;

  /**
   * Fifteen views come in already found in the hierarchy, in the same order as the fields;
   * _localFieldCount tells the base class how many observable fields a subclass tracks.
   */
  protected LayoutOvnVehicleDimensionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText edtTrailerWeight, TextInputEditText edtVehicleHeight,
      TextInputEditText edtVehicleLength, TextInputEditText edtVehicleWeight,
      TextInputEditText edtVehicleWidth, TextInputLayout tplTrailerWeight,
      TextInputLayout tplVehicleHeight, TextInputLayout tplVehicleLength,
      TextInputLayout tplVehicleWeight, TextInputLayout tplVehicleWidth,
      MBCaptionTextView tvHeightWarningText, MBCaptionTextView tvLengthWarningText,
      MBCaptionTextView tvTrailerWeightWarningText, MBCaptionTextView tvWeightWarningText,
      MBCaptionTextView tvWidthWarningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtTrailerWeight = edtTrailerWeight;
    this.edtVehicleHeight = edtVehicleHeight;
    this.edtVehicleLength = edtVehicleLength;
    this.edtVehicleWeight = edtVehicleWeight;
    this.edtVehicleWidth = edtVehicleWidth;
    this.tplTrailerWeight = tplTrailerWeight;
    this.tplVehicleHeight = tplVehicleHeight;
    this.tplVehicleLength = tplVehicleLength;
    this.tplVehicleWeight = tplVehicleWeight;
    this.tplVehicleWidth = tplVehicleWidth;
    this.tvHeightWarningText = tvHeightWarningText;
    this.tvLengthWarningText = tvLengthWarningText;
    this.tvTrailerWeightWarningText = tvTrailerWeightWarningText;
    this.tvWeightWarningText = tvWeightWarningText;
    this.tvWidthWarningText = tvWidthWarningText;
  }

  /**
   * Null is allowed by the annotation; the value stored here is what getViewModelDimension
   * returns.
   */
  public abstract void setViewModelDimension(@Nullable OvnVehicleParametersViewModel viewModelDimension);

  @Nullable
  public OvnVehicleParametersViewModel getViewModelDimension() {
    return mViewModelDimension;
  }

  @NonNull
  public static LayoutOvnVehicleDimensionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which may be null if none was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOvnVehicleDimensionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // root view itself.
    return ViewDataBinding.<LayoutOvnVehicleDimensionsBinding>inflateInternal(inflater, R.layout.layout_ovn_vehicle_dimensions, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOvnVehicleDimensionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOvnVehicleDimensionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams until
    // the view is added somewhere.
    return ViewDataBinding.<LayoutOvnVehicleDimensionsBinding>inflateInternal(inflater, R.layout.layout_ovn_vehicle_dimensions, null, false, component);
  }

  public static LayoutOvnVehicleDimensionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOvnVehicleDimensionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated layout_ovn_vehicle_dimensions for the binding the
    // base class returns to match this cast.
    return (LayoutOvnVehicleDimensionsBinding)bind(component, view, R.layout.layout_ovn_vehicle_dimensions);
  }
}
