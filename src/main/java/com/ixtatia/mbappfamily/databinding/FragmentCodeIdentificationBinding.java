/*
 * Declares the views and model slot for the code identification layout. Six public view fields are
 * set once by the subclass constructor, setModel is left abstract, and the static inflate and bind
 * helpers all resolve to R.layout.fragment_code_identification. Each helper without a component
 * argument passes DataBindingUtil's default component on to the deprecated overload that takes
 * one.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVinViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView;

public abstract class FragmentCodeIdentificationBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryButton buttonAssignVehicle;

  @NonNull
  public final MBSecondaryButton buttonLater;

  @NonNull
  public final View divider1;

  /**
   * No binding expression writes this Compose host view; the implementation finds it by id only.
   */
  @NonNull
  public final ComposeView editVin;

  @NonNull
  public final MBSubtitle2TextView tvSubTitle;

  @NonNull
  public final MBHeadline4SerifTextView tvTitle;

  @Bindable
  protected AssignmentCodeVinViewModel mModel;

  protected FragmentCodeIdentificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBPrimaryButton buttonAssignVehicle, MBSecondaryButton buttonLater,
      View divider1, ComposeView editVin, MBSubtitle2TextView tvSubTitle,
      MBHeadline4SerifTextView tvTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks, which is two in the
    // implementation.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAssignVehicle = buttonAssignVehicle;
    this.buttonLater = buttonLater;
    this.divider1 = divider1;
    this.editVin = editVin;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable AssignmentCodeVinViewModel model);

  @Nullable
  public AssignmentCodeVinViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentCodeIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true adds the inflated root view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCodeIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the returned binding type; the layout id given here is what makes
    // that type match.
    return ViewDataBinding.<FragmentCodeIdentificationBinding>inflateInternal(inflater, R.layout.fragment_code_identification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCodeIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCodeIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is inflated without a parent's layout params
    // and is not attached.
    return ViewDataBinding.<FragmentCodeIdentificationBinding>inflateInternal(inflater, R.layout.fragment_code_identification, null, false, component);
  }

  @NonNull
  public static FragmentCodeIdentificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCodeIdentificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view that has already been inflated; the cast expects that view
    // to come from fragment_code_identification.
    return (FragmentCodeIdentificationBinding)bind(component, view, R.layout.fragment_code_identification);
  }
}
