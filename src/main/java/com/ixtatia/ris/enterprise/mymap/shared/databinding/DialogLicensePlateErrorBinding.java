/*
 * Declares the typed holder for the license plate error dialog layout, exposing its edit text,
 * error caption, subtitle, progress spinner and TextInputLayout. It also carries one bindable
 * variable, a LicensePlateEditViewModel. The concrete subclass implements setViewModel and decides
 * how the model reaches the views, and getViewModel returns the stored field. The static inflate
 * and bind methods route through ViewDataBinding with R.layout.dialog_license_plate_error, and the
 * overloads without a component use DataBindingUtil's default component.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.edittexts.MBEditText;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView;
import com.ixtatia.ris.enterprise.mymap.features.parking.LicensePlateEditViewModel;
import com.ixtatia.ris.enterprise.mymap.shared.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogLicensePlateErrorBinding extends ViewDataBinding {
  @NonNull
  public final MBEditText edtLicensePlate;

  @NonNull
  public final MBCaptionTextView licensePlateErrorMessage;

  @NonNull
  public final MBBody1TextView licenseSubtitle;

  @NonNull
  public final MBLoadingSpinner progressSpinner;

  @NonNull
  public final TextInputLayout textInputLayout;

  @Bindable
  protected LicensePlateEditViewModel mViewModel;

  protected DialogLicensePlateErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBEditText edtLicensePlate,
      MBCaptionTextView licensePlateErrorMessage, MBBody1TextView licenseSubtitle,
      MBLoadingSpinner progressSpinner, TextInputLayout textInputLayout) {
    // _localFieldCount is supplied by the concrete subclass and sizes its set of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtLicensePlate = edtLicensePlate;
    this.licensePlateErrorMessage = licensePlateErrorMessage;
    this.licenseSubtitle = licenseSubtitle;
    this.progressSpinner = progressSpinner;
    this.textInputLayout = textInputLayout;
  }

  /**
   * Abstract: the concrete binding chooses how a new model is stored and applied to the views.
   */
  public abstract void setViewModel(@Nullable LicensePlateEditViewModel viewModel);

  @Nullable
  public LicensePlateEditViewModel getViewModel() {
    // Returns whatever was last stored, or null if no model has been set.
    return mViewModel;
  }

  @NonNull
  public static DialogLicensePlateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLicensePlateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attaches the inflated layout to parent only when attachToParent is true.
    return ViewDataBinding.<DialogLicensePlateErrorBinding>inflateInternal(inflater, R.layout.dialog_license_plate_error, parent, attachToParent, component);
  }

  @NonNull
  public static DialogLicensePlateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLicensePlateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates unattached, with no parent.
    return ViewDataBinding.<DialogLicensePlateErrorBinding>inflateInternal(inflater, R.layout.dialog_license_plate_error, null, false, component);
  }

  @NonNull
  public static DialogLicensePlateErrorBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLicensePlateErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id to ViewDataBinding's bind to build the binding for this view, and the
    // result is cast to this type.
    return (DialogLicensePlateErrorBinding)bind(component, view, R.layout.dialog_license_plate_error);
  }
}
