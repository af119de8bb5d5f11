/*
 * Finds the single car image under a given view and keeps both the view and the image. inflate is
 * the way in when nothing has been inflated yet, and bind is the way in when the views already
 * exist. bind throws a NullPointerException that names the missing id, so a layout without ivCar
 * fails when it is bound rather than at first use of the field.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbappfamily.R;

/**
 * Holds the views of vehicle_top_view_image_view. The layout is a merge inflated into the caller's parent, so the
 * root is that parent.
 */
public final class VehicleTopViewImageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCar;

  private VehicleTopViewImageViewBinding(@NonNull View rootView, @NonNull ImageView ivCar) {
    this.rootView = rootView;
    this.ivCar = ivCar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleTopViewImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs despite the @NonNull annotation because Java callers are not bound by it, and
    // LayoutInflater cannot inflate a merge layout without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.vehicle_top_view_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static VehicleTopViewImageViewBinding bind(@NonNull View rootView) {
    int id = R.id.ivCar;
    ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
    if (ivCar == null) {
      // getResourceName turns the int id into its package:type/name form, so the message names the
      // view instead of showing a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new VehicleTopViewImageViewBinding(rootView, ivCar);
  }
}
