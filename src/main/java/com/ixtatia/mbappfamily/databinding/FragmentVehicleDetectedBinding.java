/*
 * Gives typed access to the views of the fragment_vehicle_detected layout: two buttons, two
 * guidelines, two headline-style text views, a body text view and a background view. It also holds
 * the VehicleDetectedViewModel bound to them. The static factories either inflate the layout or
 * bind an existing view. The overloads without a component pass the default DataBindingComponent
 * to those that take one, which then call inflateInternal or bind with the layout id. A concrete
 * subclass supplies the view references to the constructor and implements setModel.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.vehicleassignment.detection.VehicleDetectedViewModel;
import com.branovex.mbuidesignkit.interoperability.components.background.MBBrandBackgroundView;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;

public abstract class FragmentVehicleDetectedBinding extends ViewDataBinding {
  @NonNull
  public final MBSecondaryButton btnCancel;

  @NonNull
  public final MBPrimaryButton btnContinue;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final MBHeadline4SerifTextView title;

  @NonNull
  public final MBBody2TextView tvDescription;

  @NonNull
  public final MBBrandBackgroundView vehicleBackground;

  @NonNull
  public final MBHeadline5SerifTextView vehicleModel;

  /**
   * Set by the subclass's setModel and returned by getModel. It is null until a model is bound.
   */
  @Bindable
  protected VehicleDetectedViewModel mModel;

  /**
   * The subclass passes each view found in the inflated hierarchy in this parameter order.
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentVehicleDetectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBSecondaryButton btnCancel, MBPrimaryButton btnContinue, Guideline gEnd,
      Guideline gStart, MBHeadline4SerifTextView title, MBBody2TextView tvDescription,
      MBBrandBackgroundView vehicleBackground, MBHeadline5SerifTextView vehicleModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.title = title;
    this.tvDescription = tvDescription;
    this.vehicleBackground = vehicleBackground;
    this.vehicleModel = vehicleModel;
  }

  /**
   * An implementation must store the model in mModel so that getModel and the bound views see it.
   */
  public abstract void setModel(@Nullable VehicleDetectedViewModel model);

  @Nullable
  public VehicleDetectedViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentVehicleDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so binding adapters registered through DataBindingUtil still
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle_detected, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVehicleDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentVehicleDetectedBinding>inflateInternal(inflater, R.layout.fragment_vehicle_detected, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVehicleDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle_detected, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVehicleDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view, and the caller must add it to a
    // parent.
    return ViewDataBinding.<FragmentVehicleDetectedBinding>inflateInternal(inflater, R.layout.fragment_vehicle_detected, null, false, component);
  }

  /**
   * Binds a view that already exists, using the default component.
   */
  public static FragmentVehicleDetectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentVehicleDetectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is correct only for a view inflated from fragment_vehicle_detected, since bind
    // looks up the binding by that layout id.
    return (FragmentVehicleDetectedBinding)bind(component, view, R.layout.fragment_vehicle_detected);
  }
}
