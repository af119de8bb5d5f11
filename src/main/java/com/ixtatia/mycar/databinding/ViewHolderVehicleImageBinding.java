/*
 * Declares the abstract data-binding class for the vehicle image view holder layout, holding the
 * bound ImageView; inflation and binding actually return its concrete subclass. Every inflate and
 * bind overload that takes no component fills in DataBindingUtil's default component and forwards
 * to a deprecated overload. That overload hands the layout id to ViewDataBinding's internal
 * inflate or bind, which picks the subclass registered for this layout, and the result is returned
 * as this base type.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.R;

/**
 * Data-binding base for view_holder_vehicle_image, in the form its Impl extends. It declares no
 * variables, and its field only exposes the vehicle image view.
 */
public abstract class ViewHolderVehicleImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vehicleImageView;

  protected ViewHolderVehicleImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView vehicleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vehicleImageView = vehicleImageView;
  }

  @NonNull
  public static ViewHolderVehicleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderVehicleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderVehicleImageBinding>inflateInternal(inflater, R.layout.view_holder_vehicle_image, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderVehicleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderVehicleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is created on its own and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ViewHolderVehicleImageBinding>inflateInternal(inflater, R.layout.view_holder_vehicle_image, null, false, component);
  }

  @NonNull
  public static ViewHolderVehicleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderVehicleImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding registered for this layout id being a subclass of this class,
    // so the view must come from that layout.
    return (ViewHolderVehicleImageBinding)bind(component, view, R.layout.view_holder_vehicle_image);
  }
}
