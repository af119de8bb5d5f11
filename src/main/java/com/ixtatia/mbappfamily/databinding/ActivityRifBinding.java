/*
 * Holds typed references to the views of the activity_rif layout and the RifViewModel bound to
 * them. The views are a header image and title, a divider, a description, a spinner and a
 * check-activation button. Instances come only from the static inflate and bind factories, which
 * pass the layout id to ViewDataBinding and return the concrete subclass. setModel is abstract, so
 * that subclass can mark the model dirty and rebind.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.vehicleassignment.rif.RifViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;

public abstract class ActivityRifBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryButton btnCheckActivation;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final MBSpinner progress;

  @NonNull
  public final MBBody2TextView tvDescription;

  @NonNull
  public final MBHeadline4SerifTextView tvHeader;

  /**
   * The shown subclass writes this field in setModel together with its dirty flag; assigning it
   * directly would not trigger a rebind.
   */
  @Bindable
  protected RifViewModel mModel;

  /**
   * Stores views already located by the subclass; _localFieldCount sizes the base class's table of
   * observed fields.
   */
  protected ActivityRifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBPrimaryButton btnCheckActivation, View divider, ImageView ivHeader, MBSpinner progress,
      MBBody2TextView tvDescription, MBHeadline4SerifTextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckActivation = btnCheckActivation;
    this.divider = divider;
    this.ivHeader = ivHeader;
    this.progress = progress;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
  }

  public abstract void setModel(@Nullable RifViewModel model);

  @Nullable
  public RifViewModel getModel() {
    return mModel;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot false, the parent only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityRifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRifBinding>inflateInternal(inflater, R.layout.activity_rif, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false.
   */
  @NonNull
  public static ActivityRifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRifBinding>inflateInternal(inflater, R.layout.activity_rif, null, false, component);
  }

  public static ActivityRifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind, so the view must have been inflated from activity_rif.
   */
  @Deprecated
  public static ActivityRifBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRifBinding)bind(component, view, R.layout.activity_rif);
  }
}
