/*
 * Declares the typed views and the model slot for the checkbox dialog layout, leaving setModel
 * abstract for the subclass that writes model values into the views. Every static factory ends in
 * ViewDataBinding. The inflate overloads call inflateInternal with view_part_checkbox_dialog, and
 * bind passes an existing view to the library's bind. DataBindingUtil's default component is
 * filled in when none is given.
 */
package com.ixtatia.mycar.core.ui.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.checkboxes.MBCheckBox;
import com.ixtatia.mycar.core.ui.contract.R;
import com.ixtatia.ris.enterprise.shared.ui.dialog.checkbox.MBCheckBoxDialogViewModel;

public abstract class ViewPartCheckboxDialogBinding extends ViewDataBinding {
  @NonNull
  public final MBCheckBox checkbox;

  @NonNull
  public final TextView txtContent;

  @Bindable
  protected MBCheckBoxDialogViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * views arrive already found in the inflated layout.
   */
  protected ViewPartCheckboxDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBCheckBox checkbox, TextView txtContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.txtContent = txtContent;
  }

  public abstract void setModel(@Nullable MBCheckBoxDialogViewModel model);

  @Nullable
  public MBCheckBoxDialogViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewPartCheckboxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPartCheckboxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the library's binding for this layout cast to this type; attachToRoot decides
    // whether the inflated view is added to root.
    return ViewDataBinding.<ViewPartCheckboxDialogBinding>inflateInternal(inflater, R.layout.view_part_checkbox_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPartCheckboxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPartCheckboxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPartCheckboxDialogBinding>inflateInternal(inflater, R.layout.view_part_checkbox_dialog, null, false, component);
  }

  @NonNull
  public static ViewPartCheckboxDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPartCheckboxDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from view_part_checkbox_dialog; the cast assumes the library
    // maps this layout ID to a subclass of this type.
    return (ViewPartCheckboxDialogBinding)bind(component, view, R.layout.view_part_checkbox_dialog);
  }
}
