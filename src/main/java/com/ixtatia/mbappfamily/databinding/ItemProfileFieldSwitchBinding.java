/*
 * Holds the switch and title views of the item_profile_field_switch layout together with the
 * ProfileFieldSwitchItem they show, and offers static ways to create this binding. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component to the overloads
 * that do the work. Those overloads inflate or bind this one layout and cast the result. setModel
 * is abstract, so a subclass defines how the item is observed and applied.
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
import com.ixtatia.mbappfamily.profile.items.ProfileFieldSwitchItem;
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

public abstract class ItemProfileFieldSwitchBinding extends ViewDataBinding {
  @NonNull
  public final MBSwitch itemSwitch;

  @NonNull
  public final MBBody1TextView tvTitle;

  /**
   * Protected so the concrete binding can assign it in setModel. Outside code reads it through
   * getModel.
   */
  @Bindable
  protected ProfileFieldSwitchItem mModel;

  /**
   * _localFieldCount tells the base class how many observer slots the subclass will register.
   */
  protected ItemProfileFieldSwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBSwitch itemSwitch, MBBody1TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSwitch = itemSwitch;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable ProfileFieldSwitchItem model);

  @Nullable
  public ProfileFieldSwitchItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemProfileFieldSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileFieldSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemProfileFieldSwitchBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_field_switch, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemProfileFieldSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileFieldSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // hierarchy.
    return (ItemProfileFieldSwitchBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_field_switch, null, false, bindingComponent);
  }

  @NonNull
  public static ItemProfileFieldSwitchBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileFieldSwitchBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view already inflated from this layout instead of creating a new one.
    return (ItemProfileFieldSwitchBinding)bind(bindingComponent, view, R.layout.item_profile_field_switch);
  }
}
