/*
 * Declares the fields and entry points of the binding for the code validation layout. Fourteen
 * view fields, including a text field, three step labels, three image views and retry and validate
 * loading buttons, are assigned once in the protected constructor from a subclass. setModel is
 * abstract and getModel returns the stored AssignmentCodeVacViewModel. Every inflate and bind
 * helper ends in fragment_code_validation, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.vehicleassignment.vac.AssignmentCodeVacViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryLoadingButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryLoadingButton;
import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;

public abstract class FragmentCodeValidationBinding extends ViewDataBinding {
  @NonNull
  public final MBSecondaryLoadingButton btnRetry;

  @NonNull
  public final MBPrimaryLoadingButton btnValidate;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Here editVin is a text field widget rather than a Compose host view, as it is in the
   * identification binding.
   */
  @NonNull
  public final MBTextField editVin;

  @NonNull
  public final AppCompatImageView ivCarFront;

  @NonNull
  public final AppCompatImageView ivCarHotspot;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final MBBody2TextView tvStepFirst;

  @NonNull
  public final MBBody2TextView tvStepSecond;

  @NonNull
  public final MBBody2TextView tvStepThird;

  @NonNull
  public final MBBody1TextView tvText;

  @NonNull
  public final MBHeadline4SerifTextView tvTitle;

  /**
   * Read by getModel; only a subclass writes it, through setModel.
   */
  @Bindable
  protected AssignmentCodeVacViewModel mModel;

  protected FragmentCodeValidationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBSecondaryLoadingButton btnRetry, MBPrimaryLoadingButton btnValidate,
      View divider1, View divider2, MBTextField editVin, AppCompatImageView ivCarFront,
      AppCompatImageView ivCarHotspot, AppCompatImageView ivCheck, ScrollView scrollRoot,
      MBBody2TextView tvStepFirst, MBBody2TextView tvStepSecond, MBBody2TextView tvStepThird,
      MBBody1TextView tvText, MBHeadline4SerifTextView tvTitle) {
    // The base class receives the count of observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.btnValidate = btnValidate;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.editVin = editVin;
    this.ivCarFront = ivCarFront;
    this.ivCarHotspot = ivCarHotspot;
    this.ivCheck = ivCheck;
    this.scrollRoot = scrollRoot;
    this.tvStepFirst = tvStepFirst;
    this.tvStepSecond = tvStepSecond;
    this.tvStepThird = tvStepThird;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract: the subclass supplies the storage for the model and any rebind that follows.
   */
  public abstract void setModel(@Nullable AssignmentCodeVacViewModel model);

  @Nullable
  public AssignmentCodeVacViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentCodeValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true adds the inflated root view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCodeValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what ties the returned object to this binding type.
    return ViewDataBinding.<FragmentCodeValidationBinding>inflateInternal(inflater, R.layout.fragment_code_validation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCodeValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCodeValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so it gets no layout params from a container.
    return ViewDataBinding.<FragmentCodeValidationBinding>inflateInternal(inflater, R.layout.fragment_code_validation, null, false, component);
  }

  @NonNull
  public static FragmentCodeValidationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCodeValidationBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that has already been inflated; the cast expects it to come from
    // fragment_code_validation.
    return (FragmentCodeValidationBinding)bind(component, view, R.layout.fragment_code_validation);
  }
}
