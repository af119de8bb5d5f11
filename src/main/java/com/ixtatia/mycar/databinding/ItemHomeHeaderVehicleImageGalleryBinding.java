/*
 * Binds the home header vehicle image gallery: a FrameLayout root holding a foreground image, a
 * gallery wrapper view and a loading spinner. inflate builds the layout and passes it to bind,
 * which resolves the three children by id in the order foreground, image_wrapper, is_loading and
 * builds the binding only when all exist. The first missing one is named in a
 * NullPointerException.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.hometab.views.vehicleimages.VehicleImageGalleryWrapper;

/** Binding for view {@code item_home_header_vehicle_image_gallery.xml}. */
public final class ItemHomeHeaderVehicleImageGalleryBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView foreground;

  @NonNull public final VehicleImageGalleryWrapper imageWrapper;

  /**
   * Holds the MBLoadingSpinner view itself, not a boolean state.
   */
  @NonNull public final MBLoadingSpinner isLoading;

  private ItemHomeHeaderVehicleImageGalleryBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView foreground,
      @NonNull VehicleImageGalleryWrapper imageWrapper,
      @NonNull MBLoadingSpinner isLoading) {
    this.rootView = rootView;
    this.foreground = foreground;
    this.imageWrapper = imageWrapper;
    this.isLoading = isLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeaderVehicleImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeaderVehicleImageGalleryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_header_vehicle_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderVehicleImageGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these three checks decides which id the error names when more than one is
      // missing.
      id = R.id.foreground;
      ImageView foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.image_wrapper;
      VehicleImageGalleryWrapper imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.is_loading;
      MBLoadingSpinner isLoading = ViewBindings.findChildViewById(rootView, id);
      if (isLoading == null) {
        break missingId;
      }

      return new ItemHomeHeaderVehicleImageGalleryBinding(
          (FrameLayout) rootView, foreground, imageWrapper, isLoading);
    }
    // Reached only by break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
