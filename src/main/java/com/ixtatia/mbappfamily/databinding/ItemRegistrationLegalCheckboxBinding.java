/*
 * Declares the binding for the item_registration_legal_checkbox layout. It holds the checkbox, its
 * description view and the RegistrationLegalCheckboxItem model, and leaves setModel to a subclass.
 * The static inflate and bind methods load or attach the layout through ViewDataBinding, and the
 * shorter overloads pass DataBindingUtil's default component.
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

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.registration.items.RegistrationLegalCheckboxItem;
import com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox;

/**
 * Holds the views of item_registration_legal_checkbox: the consent's checkbox and its text.
 */
public abstract class ItemRegistrationLegalCheckboxBinding extends ViewDataBinding {

  @NonNull
  public final MBCheckBox checkbox;

  @NonNull
  public final TextView tvDescription;

  /**
   * Holds whatever the subclass's setModel stored; it stays null until then.
   */
  @Bindable
  protected RegistrationLegalCheckboxItem mModel;

  /**
   * The views are handed in once from the subclass's view mapping and stay fixed for the binding's
   * life.
   */
  protected ItemRegistrationLegalCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBCheckBox checkbox, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.tvDescription = tvDescription;
  }

  public abstract void setModel(@Nullable RegistrationLegalCheckboxItem model);

  @Nullable
  public RegistrationLegalCheckboxItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemRegistrationLegalCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegistrationLegalCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row is inflated into root and added to it only when attachToRoot is true, and the
    // binding is cast to this type.
    return ViewDataBinding.<ItemRegistrationLegalCheckboxBinding>inflateInternal(inflater, R.layout.item_registration_legal_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRegistrationLegalCheckboxBinding bind(@NonNull View view) {
    // The same default-component pattern, for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegistrationLegalCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_registration_legal_checkbox for the cast of the returned
    // binding to hold.
    return (ItemRegistrationLegalCheckboxBinding)bind(component, view, R.layout.item_registration_legal_checkbox);
  }
}
