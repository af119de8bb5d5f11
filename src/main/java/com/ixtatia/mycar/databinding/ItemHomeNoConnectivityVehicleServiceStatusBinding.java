/*
 * Binds the no-connectivity vehicle service status card, exposing its root card, a RecyclerView
 * for status lines and a status text view. The inflate methods inflate the layout and pass its
 * root to bind. Bind takes the container straight from the root and looks up the other two views
 * by id, failing with the missing view's resource name.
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

public final class ItemHomeNoConnectivityVehicleServiceStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView; the container is the layout root itself, so bind gets it by
   * casting rather than by id lookup.
   */
  @NonNull
  public final CardView contentContainer;

  @NonNull
  public final RecyclerView statusLineItemsRecycler;

  @NonNull
  public final MBBody2TextView vehicleServiceStatusText;

  private ItemHomeNoConnectivityVehicleServiceStatusBinding(@NonNull CardView rootView,
      @NonNull CardView contentContainer, @NonNull RecyclerView statusLineItemsRecycler,
      @NonNull MBBody2TextView vehicleServiceStatusText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.statusLineItemsRecycler = statusLineItemsRecycler;
    this.vehicleServiceStatusText = vehicleServiceStatusText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNoConnectivityVehicleServiceStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNoConnectivityVehicleServiceStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_no_connectivity_vehicle_service_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNoConnectivityVehicleServiceStatusBinding bind(@NonNull View rootView) {
    // The root is cast before any id is checked, so a root of the wrong type fails with
    // ClassCastException before a missing view could be reported.
    CardView contentContainer = (CardView) rootView;

    int id;
    // Only two children are looked up here; if both are missing, the recycler is the one named
    // because it is checked first.
    missingId: {
      id = R.id.status_line_items_recycler;
      RecyclerView statusLineItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (statusLineItemsRecycler == null) {
        break missingId;
      }

      id = R.id.vehicle_service_status_text;
      MBBody2TextView vehicleServiceStatusText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleServiceStatusText == null) {
        break missingId;
      }

      return new ItemHomeNoConnectivityVehicleServiceStatusBinding((CardView) rootView,
          contentContainer, statusLineItemsRecycler, vehicleServiceStatusText);
    }
    // Produces a readable name such as package:id/vehicle_service_status_text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
