/*
 * Binds the selected variant of the no-price off-street parking marker, inflated from its own
 * layout resource. Its view tree has the same shape as the no-price marker: a ConstraintLayout
 * root holding a divider dot, a selection background and a parking icon. Instances are created
 * only through bind, called directly or from inflate, and a holder exists only once every child
 * has been found.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.ris.enterprise.mymap.shared.R;

public final class ParkingOffstreetNoPriceSelectedMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dotDivider;

  @NonNull
  public final View markerSelectedBackground;

  @NonNull
  public final ImageView parkingIcon;

  private ParkingOffstreetNoPriceSelectedMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dotDivider, @NonNull View markerSelectedBackground,
      @NonNull ImageView parkingIcon) {
    this.rootView = rootView;
    this.dotDivider = dotDivider;
    this.markerSelectedBackground = markerSelectedBackground;
    this.parkingIcon = parkingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingOffstreetNoPriceSelectedMarkerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingOffstreetNoPriceSelectedMarkerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params; attachment happens solely through addView
    // when attachToParent is true, so the returned root is added at most once.
    View root = inflater.inflate(R.layout.parking_offstreet_no_price_selected_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingOffstreetNoPriceSelectedMarkerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dot_divider;
      ImageView dotDivider = ViewBindings.findChildViewById(rootView, id);
      if (dotDivider == null) {
        break missingId;
      }

      id = R.id.marker_selected_background;
      View markerSelectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (markerSelectedBackground == null) {
        break missingId;
      }

      id = R.id.parking_icon;
      ImageView parkingIcon = ViewBindings.findChildViewById(rootView, id);
      if (parkingIcon == null) {
        break missingId;
      }

      // All three lookups succeeded, so every public field is non-null. The root cast requires the
      // layout's top view to be a ConstraintLayout.
      return new ParkingOffstreetNoPriceSelectedMarkerBinding((ConstraintLayout) rootView,
          dotDivider, markerSelectedBackground, parkingIcon);
    }
    // This is reached only through a break, so id holds the first lookup that failed.
    // getResourceName turns that int into the package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
