/*
 * Wraps an inflated dot-marker layout whose root is a LinearLayout and keeps a typed reference to
 * its one child image, so callers skip repeated view lookups. Both inflate overloads pass the new
 * root to bind, which does the lookup and builds the holder.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.ris.enterprise.mymap.shared.R;

public final class ParkingOffstreetDotMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dotDivider;

  private ParkingOffstreetDotMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dotDivider) {
    this.rootView = rootView;
    this.dotDivider = dotDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingOffstreetDotMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingOffstreetDotMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root with the parent's layout params,
    // while attaching is left to the explicit addView below, so the root is added at most once. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.parking_offstreet_dot_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingOffstreetDotMarkerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dot_divider;
      ImageView dotDivider = ViewBindings.findChildViewById(rootView, id);
      if (dotDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ParkingOffstreetDotMarkerBinding((LinearLayout) rootView, dotDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
