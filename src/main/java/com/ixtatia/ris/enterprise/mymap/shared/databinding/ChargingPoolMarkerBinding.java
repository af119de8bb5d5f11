/*
 * Holds direct references to the views of the charging pool marker layout: a ConstraintLayout
 * root, an availability text, a station icon and three images named high, low and medium. The
 * inflate methods inflate the layout unattached, optionally add it to the parent, and pass the
 * root to bind. bind looks up each child by id and builds the holder, or throws naming the first
 * view it cannot find. Nothing is observed, so the references are fixed once bind returns.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.ris.enterprise.mymap.shared.R;

public final class ChargingPoolMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chargingAvailability;

  @NonNull
  public final ImageView chargingStationIcon;

  @NonNull
  public final ImageView high;

  @NonNull
  public final ImageView low;

  @NonNull
  public final ImageView medium;

  private ChargingPoolMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chargingAvailability, @NonNull ImageView chargingStationIcon,
      @NonNull ImageView high, @NonNull ImageView low, @NonNull ImageView medium) {
    this.rootView = rootView;
    this.chargingAvailability = chargingAvailability;
    this.chargingStationIcon = chargingStationIcon;
    this.high = high;
    this.low = low;
    this.medium = medium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargingPoolMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the marker view with no parent attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargingPoolMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, so bind receives the right view. The view is added to the parent separately when
    // asked.
    View root = inflater.inflate(R.layout.charging_pool_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargingPoolMarkerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each lookup leaves this block on null, so the holder is built only when all five views
    // exist.
    missingId: {
      id = R.id.charging_availability;
      TextView chargingAvailability = ViewBindings.findChildViewById(rootView, id);
      if (chargingAvailability == null) {
        break missingId;
      }

      id = R.id.charging_station_icon;
      ImageView chargingStationIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargingStationIcon == null) {
        break missingId;
      }

      id = R.id.high;
      ImageView high = ViewBindings.findChildViewById(rootView, id);
      if (high == null) {
        break missingId;
      }

      id = R.id.low;
      ImageView low = ViewBindings.findChildViewById(rootView, id);
      if (low == null) {
        break missingId;
      }

      id = R.id.medium;
      ImageView medium = ViewBindings.findChildViewById(rootView, id);
      if (medium == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and any other root type
      // throws ClassCastException.
      return new ChargingPoolMarkerBinding((ConstraintLayout) rootView, chargingAvailability,
          chargingStationIcon, high, low, medium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the low image is absent, the message ends with its full resource name, in the
    // form package:id/low.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
