/*
 * Binds the item_home_vehicle_status layout, exposing a divider, a RecyclerView of status lines
 * and a status text under a CardView root. Both inflate overloads end in bind, which checks the
 * three children and throws naming the first missing ID. contentContainer is the root itself, not
 * a separate view.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class ItemHomeVehicleStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView contentContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView statusLineItemsRecycler;

  @NonNull
  public final MBBody2TextView vehicleStatusText;

  private ItemHomeVehicleStatusBinding(@NonNull CardView rootView,
      @NonNull CardView contentContainer, @NonNull View divider,
      @NonNull RecyclerView statusLineItemsRecycler, @NonNull MBBody2TextView vehicleStatusText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.statusLineItemsRecycler = statusLineItemsRecycler;
    this.vehicleStatusText = vehicleStatusText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVehicleStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVehicleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_home_vehicle_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVehicleStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails first with ClassCastException.
      CardView contentContainer = (CardView) rootView;

      // The order divider, recycler, text decides which ID is reported when more than one is
      // absent. For example, with only vehicle_status_text missing, the message ends in
      // id/vehicle_status_text.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.status_line_items_recycler;
      // The RecyclerView is only located here; bind sets no adapter or layout manager on it.
      RecyclerView statusLineItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (statusLineItemsRecycler == null) {
        break missingId;
      }

      id = R.id.vehicle_status_text;
      MBBody2TextView vehicleStatusText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatusText == null) {
        break missingId;
      }

      return new ItemHomeVehicleStatusBinding((CardView) rootView, contentContainer, divider,
          statusLineItemsRecycler, vehicleStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
