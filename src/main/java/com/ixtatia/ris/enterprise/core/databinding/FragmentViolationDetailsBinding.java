/*
 * Gives typed, final references to the views with ids in the fragment_violation_details layout,
 * including a nested title-bar binding, and a slot for a ViolationDetailsViewModel that the layout
 * expressions read. The static inflate and bind factories are the entry points. They pass the
 * layout id and a binding component to ViewDataBinding, which yields the concrete subclass that
 * fills the protected constructor. setViewModel is abstract, while getViewModel reads the
 * protected field that subclass writes.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.core.R;
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.violationdetails.ViolationDetailsViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.divider.MBDivider;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;

public abstract class FragmentViolationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBackPlaceholder;

  @NonNull
  public final ImageView btnClosePlaceholder;

  @NonNull
  public final MBSecondaryButton btnDismiss;

  @NonNull
  public final MBDivider divider;

  @NonNull
  public final MBLoadingSpinner geofencingLoadingSpinner;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ConstraintLayout layoutBottomActionbuttons;

  @NonNull
  public final ConstraintLayout locationWrapper;

  /**
   * A binding of an included layout, not a plain view; the views inside the include are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final MBBody1TextView tvViolationDetails;

  @NonNull
  public final MBBody1TextView tvViolationTime;

  @NonNull
  public final MBBody1TextView txtViolationLocation;

  @NonNull
  public final MBBody1TextView txtViolationLocationSubtext;

  @NonNull
  public final MBSubtitle1TextView txtViolationTitle;

  @Bindable
  protected ViolationDetailsViewModel mViewModel;

  /**
   * Stores views already resolved from the inflated hierarchy; nothing is looked up here, so each
   * argument must match its parameter name and position.
   */
  protected FragmentViolationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBackPlaceholder, ImageView btnClosePlaceholder,
      MBSecondaryButton btnDismiss, MBDivider divider, MBLoadingSpinner geofencingLoadingSpinner,
      ImageView imgLocation, ConstraintLayout layoutBottomActionbuttons,
      ConstraintLayout locationWrapper, LayoutTitleBarBinding titleBar,
      MBBody1TextView tvViolationDetails, MBBody1TextView tvViolationTime,
      MBBody1TextView txtViolationLocation, MBBody1TextView txtViolationLocationSubtext,
      MBSubtitle1TextView txtViolationTitle) {
    // The base constructor must run before the final fields are assigned; it takes the component,
    // the root and the count of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackPlaceholder = btnBackPlaceholder;
    this.btnClosePlaceholder = btnClosePlaceholder;
    this.btnDismiss = btnDismiss;
    this.divider = divider;
    this.geofencingLoadingSpinner = geofencingLoadingSpinner;
    this.imgLocation = imgLocation;
    this.layoutBottomActionbuttons = layoutBottomActionbuttons;
    this.locationWrapper = locationWrapper;
    this.titleBar = titleBar;
    this.tvViolationDetails = tvViolationDetails;
    this.tvViolationTime = tvViolationTime;
    this.txtViolationLocation = txtViolationLocation;
    this.txtViolationLocationSubtext = txtViolationLocationSubtext;
    this.txtViolationTitle = txtViolationTitle;
  }

  /**
   * Left abstract so the concrete subclass controls how the model, possibly null, is stored and
   * applied to the layout.
   */
  public abstract void setViewModel(@Nullable ViolationDetailsViewModel viewModel);

  @Nullable
  public ViolationDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default component from DataBindingUtil; if attachToRoot is false, root only
   * supplies layout parameters and the caller adds the view.
   */
  @NonNull
  public static FragmentViolationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViolationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_violation_details through data binding and returns the
    // binding tied to its root view.
    return ViewDataBinding.<FragmentViolationDetailsBinding>inflateInternal(inflater, R.layout.fragment_violation_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViolationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViolationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attach, so the root element's layout_ attributes apply only
    // once a parent is found.
    return ViewDataBinding.<FragmentViolationDetailsBinding>inflateInternal(inflater, R.layout.fragment_violation_details, null, false, component);
  }

  /**
   * Wraps an existing view that must be the root of an inflated fragment_violation_details layout.
   */
  @NonNull
  public static FragmentViolationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViolationDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the inherited static bind(component, view, layoutId), whose argument order
    // differs from the overload above, so there is no recursion here.
    return (FragmentViolationDetailsBinding)bind(component, view, R.layout.fragment_violation_details);
  }
}
