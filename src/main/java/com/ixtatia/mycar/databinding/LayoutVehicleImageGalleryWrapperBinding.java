/*
 * Binds the vehicle image gallery wrapper layout, exposing its ViewPager2 and the
 * PageIndicatorView beside it under a ConstraintLayout root. Callers either inflate the layout,
 * which then runs bind on the new root, or call bind on a root they already hold. Both paths end
 * with the same id lookups, so a layout missing either view is rejected at the point of binding.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixtatia.mycar.R;
import com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView;

public final class LayoutVehicleImageGalleryWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 carGalleryViewPager;

  @NonNull
  public final PageIndicatorView viewHolderCarGalleryIndicator;

  private LayoutVehicleImageGalleryWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 carGalleryViewPager,
      @NonNull PageIndicatorView viewHolderCarGalleryIndicator) {
    this.rootView = rootView;
    this.carGalleryViewPager = carGalleryViewPager;
    this.viewHolderCarGalleryIndicator = viewHolderCarGalleryIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleImageGalleryWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleImageGalleryWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps attaching under this method's
    // control while still letting the parent shape the root's layout params.
    View root = inflater.inflate(R.layout.layout_vehicle_image_gallery_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleImageGalleryWrapperBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so if both views are missing the error names
      // car_gallery_view_pager.
      id = R.id.car_gallery_view_pager;
      ViewPager2 carGalleryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (carGalleryViewPager == null) {
        break missingId;
      }

      id = R.id.view_holder_car_gallery_indicator;
      PageIndicatorView viewHolderCarGalleryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderCarGalleryIndicator == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a wrong root type surfaces as a
      // ClassCastException rather than a missing-view error.
      return new LayoutVehicleImageGalleryWrapperBinding((ConstraintLayout) rootView,
          carGalleryViewPager, viewHolderCarGalleryIndicator);
    }
    // Reached only through a break, where id still holds the lookup that returned null, and
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
