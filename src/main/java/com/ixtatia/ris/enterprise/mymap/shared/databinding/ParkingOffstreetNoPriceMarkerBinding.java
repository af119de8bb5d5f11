/*
 * Binds the no-price off-street parking marker layout, a ConstraintLayout root holding a divider
 * dot, a selection background view and a parking icon. Either inflate overload inflates the layout
 * and hands the root to bind. bind resolves all three children in a fixed order and only then
 * constructs the immutable holder. Callers reach the children through the public final fields and
 * the root through getRoot.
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

public final class ParkingOffstreetNoPriceMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dotDivider;

  @NonNull
  public final View markerSelectedBackground;

  @NonNull
  public final ImageView parkingIcon;

  private ParkingOffstreetNoPriceMarkerBinding(@NonNull ConstraintLayout rootView,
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
  public static ParkingOffstreetNoPriceMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // This is detached inflation: the root has no parent and no parent-derived layout params, so
    // the caller must add it to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingOffstreetNoPriceMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.parking_offstreet_no_price_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingOffstreetNoPriceMarkerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is overwritten just before each lookup, so when a break jumps out of this block it still
    // holds the id that failed. For example, if dot_divider resolves but
    // marker_selected_background does not, the message names marker_selected_background, and
    // parking_icon is never searched.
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

      return new ParkingOffstreetNoPriceMarkerBinding((ConstraintLayout) rootView, dotDivider,
          markerSelectedBackground, parkingIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
