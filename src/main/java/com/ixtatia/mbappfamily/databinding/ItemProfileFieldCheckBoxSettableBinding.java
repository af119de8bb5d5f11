/*
 * Declares the view fields and creation entry points for the item_profile_field_check_box_settable
 * layout: a checkbox, a text field and a title, plus the bound ProfileFieldCheckBoxSettableItem.
 * The inflate and bind overloads without a component pass DataBindingUtil's default component to
 * the overloads that do the work. Those overloads inflate or bind this one layout and cast the
 * result. setModel is abstract, so the subclass decides how the item is observed and rebound.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.profile.items.ProfileFieldCheckBoxSettableItem;
import com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox;
import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

public abstract class ItemProfileFieldCheckBoxSettableBinding extends ViewDataBinding {
  @NonNull
  public final MBCheckBox checkbox;

  @NonNull
  public final MBTextField editText;

  @NonNull
  public final MBBody1TextView tvTitle;

  @Bindable
  protected ProfileFieldCheckBoxSettableItem mModel;

  /**
   * _localFieldCount sizes the observer slots that the subclass registers for the item and its
   * observable fields.
   */
  protected ItemProfileFieldCheckBoxSettableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBCheckBox checkbox, MBTextField editText, MBBody1TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.editText = editText;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable ProfileFieldCheckBoxSettableItem model);

  @Nullable
  public ProfileFieldCheckBoxSettableItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemProfileFieldCheckBoxSettableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileFieldCheckBoxSettableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemProfileFieldCheckBoxSettableBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_field_check_box_settable, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemProfileFieldCheckBoxSettableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileFieldCheckBoxSettableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The layout is inflated with no parent and nothing is attached, so the caller must add the
    // returned root view to a hierarchy.
    return (ItemProfileFieldCheckBoxSettableBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_field_check_box_settable, null, false, bindingComponent);
  }

  @NonNull
  public static ItemProfileFieldCheckBoxSettableBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileFieldCheckBoxSettableBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (ItemProfileFieldCheckBoxSettableBinding)bind(bindingComponent, view, R.layout.item_profile_field_check_box_settable);
  }
}
