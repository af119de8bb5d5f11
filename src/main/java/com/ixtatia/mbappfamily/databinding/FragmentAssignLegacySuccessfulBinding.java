/*
 * Declares the binding type for the layout shown after a legacy vehicle assignment succeeds. It
 * holds the finish button, the buttons container, the header image, the description and the header
 * text, plus the bindable model, and leaves setModel to a concrete subclass. The inflate and bind
 * methods all resolve to R.layout.fragment_assign_legacy_successful. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one.
 */
package com.ixtatia.mbappfamily.databinding;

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

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.vehicleassignment.legacy.AssignLegacySuccessfulViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;

public abstract class FragmentAssignLegacySuccessfulBinding extends ViewDataBinding {

  @NonNull
  public final MBPrimaryButton btnFinish;
  @NonNull
  public final ConstraintLayout buttonsContainer;
  @NonNull
  public final ImageView ivHeader;
  @NonNull
  public final MBBody1TextView tvDescription;
  @NonNull
  public final MBHeadline4SerifTextView tvHeader;
  /**
   * The subclass's setModel writes this field, and getModel and the click handler read it. It
   * stays null until a model is set.
   */
  @Bindable
  protected AssignLegacySuccessfulViewModel mModel;

  /**
   * The subclass passes the views in the order declared here, each cast from its slot in the
   * bindings array.
   */
  protected FragmentAssignLegacySuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull MBPrimaryButton btnFinish, @NonNull ConstraintLayout buttonsContainer,
      @NonNull ImageView ivHeader, @NonNull MBBody1TextView tvDescription,
      @NonNull MBHeadline4SerifTextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.buttonsContainer = buttonsContainer;
    this.ivHeader = ivHeader;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
  }

  public abstract void setModel(@Nullable AssignLegacySuccessfulViewModel Model);
  @Nullable
  public AssignLegacySuccessfulViewModel getModel() {return mModel;}

  @NonNull
  public static FragmentAssignLegacySuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root supplies layout parameters, and attachToRoot decides whether
    // the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentAssignLegacySuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAssignLegacySuccessfulBinding>inflateInternal(inflater, R.layout.fragment_assign_legacy_successful, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentAssignLegacySuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentAssignLegacySuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must add the root
    // view to a container.
    return ViewDataBinding.<FragmentAssignLegacySuccessfulBinding>inflateInternal(inflater, R.layout.fragment_assign_legacy_successful, null, false, component);
  }

  @NonNull
  public static FragmentAssignLegacySuccessfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentAssignLegacySuccessfulBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout resolves to this binding type. The default-component
    // overload above delegates here.
    return (FragmentAssignLegacySuccessfulBinding)bind(component, view, R.layout.fragment_assign_legacy_successful);
  }
}
