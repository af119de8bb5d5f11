/*
 * Binds the fallback card shown when the vehicle service status is unavailable without
 * connectivity. Its root CardView doubles as the content container. The inflate methods inflate
 * the layout and delegate to bind. Bind takes the container from the root, then looks up the
 * button, description, two dividers and title by id. It returns a binding only if all five are
 * found, and otherwise throws with the first missing one's resource name.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;

public final class ItemHomeNoConnectivityVehicleServiceStatusFallbackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView, because the layout's container is its root.
   */
  @NonNull
  public final CardView contentContainer;

  @NonNull
  public final MBPrimaryTextButton vehicleServiceUnavailableButton;

  @NonNull
  public final MBBody1TextView vehicleServiceUnavailableDescription;

  /**
   * Typed as plain View, so bind only checks that a view with this id exists, not which widget
   * class it is; the same holds for the top divider.
   */
  @NonNull
  public final View vehicleServiceUnavailableDividerBottom;

  @NonNull
  public final View vehicleServiceUnavailableDividerTop;

  @NonNull
  public final MBHeadline5SerifTextView vehicleServiceUnavailableTitle;

  /**
   * Private; the arguments come from bind, where each lookup has already been checked against
   * null.
   */
  private ItemHomeNoConnectivityVehicleServiceStatusFallbackBinding(@NonNull CardView rootView,
      @NonNull CardView contentContainer,
      @NonNull MBPrimaryTextButton vehicleServiceUnavailableButton,
      @NonNull MBBody1TextView vehicleServiceUnavailableDescription,
      @NonNull View vehicleServiceUnavailableDividerBottom,
      @NonNull View vehicleServiceUnavailableDividerTop,
      @NonNull MBHeadline5SerifTextView vehicleServiceUnavailableTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.vehicleServiceUnavailableButton = vehicleServiceUnavailableButton;
    this.vehicleServiceUnavailableDescription = vehicleServiceUnavailableDescription;
    this.vehicleServiceUnavailableDividerBottom = vehicleServiceUnavailableDividerBottom;
    this.vehicleServiceUnavailableDividerTop = vehicleServiceUnavailableDividerTop;
    this.vehicleServiceUnavailableTitle = vehicleServiceUnavailableTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNoConnectivityVehicleServiceStatusFallbackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. The root is added to it only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemHomeNoConnectivityVehicleServiceStatusFallbackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_no_connectivity_vehicle_service_status_fallback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNoConnectivityVehicleServiceStatusFallbackBinding bind(
      @NonNull View rootView) {
    // This cast runs before the lookups, so a root of another type throws ClassCastException at
    // once, whatever the children are.
    CardView contentContainer = (CardView) rootView;

    int id;
    // Lookups run in the order button, description, bottom divider, top divider, title. The first
    // one not found ends the block with id still pointing at it; with both dividers missing, the
    // bottom one is reported.
    missingId: {
      id = R.id.vehicle_service_unavailable_button;
      MBPrimaryTextButton vehicleServiceUnavailableButton = ViewBindings.findChildViewById(rootView, id);
      if (vehicleServiceUnavailableButton == null) {
        break missingId;
      }

      id = R.id.vehicle_service_unavailable_description;
      MBBody1TextView vehicleServiceUnavailableDescription = ViewBindings.findChildViewById(rootView, id);
      if (vehicleServiceUnavailableDescription == null) {
        break missingId;
      }

      id = R.id.vehicle_service_unavailable_divider_bottom;
      View vehicleServiceUnavailableDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (vehicleServiceUnavailableDividerBottom == null) {
        break missingId;
      }

      id = R.id.vehicle_service_unavailable_divider_top;
      View vehicleServiceUnavailableDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (vehicleServiceUnavailableDividerTop == null) {
        break missingId;
      }

      id = R.id.vehicle_service_unavailable_title;
      MBHeadline5SerifTextView vehicleServiceUnavailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleServiceUnavailableTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as the content container, so both
      // fields refer to the same card.
      return new ItemHomeNoConnectivityVehicleServiceStatusFallbackBinding((CardView) rootView,
          contentContainer, vehicleServiceUnavailableButton, vehicleServiceUnavailableDescription,
          vehicleServiceUnavailableDividerBottom, vehicleServiceUnavailableDividerTop,
          vehicleServiceUnavailableTitle);
    }
    // Looks up the name for the failing id, such as package:id/vehicle_service_unavailable_title,
    // to make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
