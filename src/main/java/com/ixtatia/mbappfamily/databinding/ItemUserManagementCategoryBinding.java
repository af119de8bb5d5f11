/*
 * Declares the binding for a category row built around a VehicleSubUserCategoryItem. It passes no
 * views to ViewDataBinding, only the root and the field count, so a subclass keeps any bound views
 * itself and implements setItem. inflate creates the item_user_management_category layout, either
 * inside a parent or standalone, and bind wraps a view already inflated from it, both through
 * ViewDataBinding.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleSubUserCategoryItem;

/**
 * Holds the views of item_user_management_category that have ids, plus the bound item. The concrete subclass does the binding work.
 */
public abstract class ItemUserManagementCategoryBinding extends ViewDataBinding {

  /**
   * The variable is named item, so setItem stores it and getItem returns it; it stays null until
   * set.
   */
  @Bindable
  protected VehicleSubUserCategoryItem mItem;

  /**
   * Only the root and the field count go to the base class, because there are no view fields to
   * hand over.
   */
  protected ItemUserManagementCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public VehicleSubUserCategoryItem getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable VehicleSubUserCategoryItem item);

  @NonNull
  public static ItemUserManagementCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserManagementCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is added to root only when attachToRoot is true, and the result is cast to this
    // type.
    return ViewDataBinding.<ItemUserManagementCategoryBinding>inflateInternal(inflater, R.layout.item_user_management_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserManagementCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserManagementCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root gets no layout params from a parent.
    return ViewDataBinding.<ItemUserManagementCategoryBinding>inflateInternal(inflater, R.layout.item_user_management_category, null, false, component);
  }

  @NonNull
  public static ItemUserManagementCategoryBinding bind(@NonNull View view) {
    // Defers to the two-argument overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserManagementCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_user_management_category for the cast of the
    // returned binding to hold.
    return (ItemUserManagementCategoryBinding)bind(component, view, R.layout.item_user_management_category);
  }
}
