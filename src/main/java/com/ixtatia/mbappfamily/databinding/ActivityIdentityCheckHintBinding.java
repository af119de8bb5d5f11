/*
 * A concrete subclass supplies eight views from the inflated activity_identity_check_hint layout:
 * two buttons, a checkbox with its label, an image, two text views and the container layout. These
 * are stored once in the constructor and never reassigned. The model is held in mViewModel, so its
 * variable name is viewModel rather than the model used by the other layouts in this package.
 * Every static inflate and bind method uses DataBindingUtil's default component and resolves the
 * concrete binding from the layout id.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.identityprovider.identitycheckhint.IdentityCheckHintViewModel;

/**
 * Exposes the views of activity_identity_check_hint by id and holds the bound
 * IdentityCheckHintViewModel. The subclass does the actual binding.
 */
public abstract class ActivityIdentityCheckHintBinding extends ViewDataBinding {
  /**
   * Container for the lower part of the screen, reachable from code without a findViewById call.
   */
  @NonNull
  public final MBElevatedConstraintLayout buttonsLayout;

  /**
   * The checkbox and its label are separate views, so the checked state and the label text are
   * reached through different fields.
   */
  @NonNull
  public final MBCheckBox checkboxAccept;

  @NonNull
  public final MBBody2TextView checkboxLabel;

  /**
   * later and start are secondary and primary design-kit buttons; any click handling for them is
   * attached outside this class.
   */
  @NonNull
  public final MBSecondaryButton later;

  @NonNull
  public final ShapeableImageView profileImageLocalProfile;

  @NonNull
  public final MBPrimaryButton start;

  @NonNull
  public final TextView verificationHomeDescriptionTextView;

  @NonNull
  public final MBHeadline4SerifTextView verificationHomeHeadlineTextView;

  @Bindable
  protected IdentityCheckHintViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's observer slots; the eight views are stored in the
   * order they are declared.
   */
  protected ActivityIdentityCheckHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBElevatedConstraintLayout buttonsLayout, MBCheckBox checkboxAccept, MBBody2TextView checkboxLabel,
      MBSecondaryButton later, ShapeableImageView profileImageLocalProfile, MBPrimaryButton start,
      TextView verificationHomeDescriptionTextView,
      MBHeadline4SerifTextView verificationHomeHeadlineTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
    this.checkboxAccept = checkboxAccept;
    this.checkboxLabel = checkboxLabel;
    this.later = later;
    this.profileImageLocalProfile = profileImageLocalProfile;
    this.start = start;
    this.verificationHomeDescriptionTextView = verificationHomeDescriptionTextView;
    this.verificationHomeHeadlineTextView = verificationHomeHeadlineTextView;
  }

  /**
   * getViewModel returns the last value assigned to mViewModel, which is null until one is set.
   */
  public abstract void setViewModel(@Nullable IdentityCheckHintViewModel viewModel);

  @Nullable
  public IdentityCheckHintViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIdentityCheckHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only takes layout parameters from
    // root.
    return ViewDataBinding.<ActivityIdentityCheckHintBinding>inflateInternal(inflater, R.layout.activity_identity_check_hint, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIdentityCheckHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no container layout parameters and stays
    // detached.
    return ViewDataBinding.<ActivityIdentityCheckHintBinding>inflateInternal(inflater, R.layout.activity_identity_check_hint, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIdentityCheckHintBinding bind(@NonNull View view) {
    // Binds a view of this layout that already exists; the cast relies on the layout id resolving
    // to an ActivityIdentityCheckHintBinding subclass.
    return (ActivityIdentityCheckHintBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_identity_check_hint);
  }
}
