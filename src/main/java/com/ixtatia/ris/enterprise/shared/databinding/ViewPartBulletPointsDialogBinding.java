/*
 * Declares the data binding base for the bullet point dialog layout. It holds the model field that
 * the concrete subclass fills in, and it offers static factories that either inflate the layout or
 * bind a view that is already inflated. Every overload without a component passes
 * DataBindingUtil's default component to the overload that takes one. Those overloads call
 * ViewDataBinding's internal helpers with view_part_bullet_points_dialog, so callers get the
 * subclass instance typed as this abstract class.
 */
package com.ixtatia.ris.enterprise.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.shared.R;
import com.ixtatia.ris.enterprise.shared.ui.popup.bulletpoint.MBBulletPointDialogViewModel;

/** Abstract binding of view_part_bullet_points_dialog; ViewPartBulletPointsDialogBindingImpl binds it. */
public abstract class ViewPartBulletPointsDialogBinding extends ViewDataBinding {
  @Bindable
  protected MBBulletPointDialogViewModel mModel;

  protected ViewPartBulletPointsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract because the implementation must also mark its dirty flags and request a rebind,
   * besides storing the field.
   */
  public abstract void setModel(@Nullable MBBulletPointDialogViewModel model);

  @Nullable
  public MBBulletPointDialogViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewPartBulletPointsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPartBulletPointsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPartBulletPointsDialogBinding>inflateInternal(inflater, R.layout.view_part_bullet_points_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPartBulletPointsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPartBulletPointsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned unattached, and its
    // layout params are not resolved against any parent.
    return ViewDataBinding.<ViewPartBulletPointsDialogBinding>inflateInternal(inflater, R.layout.view_part_bullet_points_dialog, null, false, component);
  }

  @NonNull
  public static ViewPartBulletPointsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPartBulletPointsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPartBulletPointsDialogBinding)bind(component, view, R.layout.view_part_bullet_points_dialog);
  }
}
