/*
 * Declares the data-binding contract for the view_personal_co_dirver_display_edit_dialog layout:
 * three button fields and a bindable view model slot that a concrete subclass fills in. The static
 * inflate and bind methods all go through ViewDataBinding with a binding component; the
 * non-deprecated ones supply DataBindingUtil's default. The object returned is whichever subclass
 * the data-binding runtime maps to this layout, and that subclass provides setViewModel.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.DeleteReplaceViewModel;

public abstract class ViewPersonalCoDirverDisplayEditDialogBinding extends ViewDataBinding {
  @NonNull
  public final MBSecondaryTextButton btnCancel;

  @NonNull
  public final MBPrimaryTextButton btnDelete;

  @NonNull
  public final MBSecondaryTextButton btnReplace;

  /**
   * Holds the view model for subclasses; setViewModel writes it, getViewModel reads it, and it may
   * be null.
   */
  @Bindable
  protected DeleteReplaceViewModel mViewModel;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable fields the subclass
   * tracks.
   */
  protected ViewPersonalCoDirverDisplayEditDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBSecondaryTextButton btnCancel, MBPrimaryTextButton btnDelete,
      MBSecondaryTextButton btnReplace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnReplace = btnReplace;
  }

  public abstract void setViewModel(@Nullable DeleteReplaceViewModel viewModel);

  @Nullable
  public DeleteReplaceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewPersonalCoDirverDisplayEditDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPersonalCoDirverDisplayEditDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding through the data-binding
    // runtime; root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ViewPersonalCoDirverDisplayEditDialogBinding>inflateInternal(inflater, R.layout.view_personal_co_dirver_display_edit_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPersonalCoDirverDisplayEditDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPersonalCoDirverDisplayEditDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and no attachment, so the binding's root is detached.
    return ViewDataBinding.<ViewPersonalCoDirverDisplayEditDialogBinding>inflateInternal(inflater, R.layout.view_personal_co_dirver_display_edit_dialog, null, false, component);
  }

  @NonNull
  public static ViewPersonalCoDirverDisplayEditDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPersonalCoDirverDisplayEditDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind finds the binding class registered for this layout id, and the cast
    // narrows its result to this type.
    return (ViewPersonalCoDirverDisplayEditDialogBinding)bind(component, view, R.layout.view_personal_co_dirver_display_edit_dialog);
  }
}
