/*
 * Gives typed access to an overlay view tree made of a FrameLayout root and three ImageViews: pin,
 * shadowDiffuse and shadowShaped. Both inflate overloads build the tree, attach it only on request
 * and pass its root to bind. bind finds every child by id and throws if any is absent.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

public final class OverlaySelectMyChargingStationPositionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final ImageView shadowDiffuse;

  @NonNull
  public final ImageView shadowShaped;

  /**
   * Private, so every instance comes from bind, and only after all three children were found.
   */
  private OverlaySelectMyChargingStationPositionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView pin, @NonNull ImageView shadowDiffuse, @NonNull ImageView shadowShaped) {
    this.rootView = rootView;
    this.pin = pin;
    this.shadowDiffuse = shadowDiffuse;
    this.shadowShaped = shadowShaped;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlaySelectMyChargingStationPositionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlaySelectMyChargingStationPositionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps root as the inflated view itself.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.overlay_select_my_charging_station_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlaySelectMyChargingStationPositionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id just tried, so the message names that
    // view. If pin is found but shadow_diffuse is not, the exception reports shadow_diffuse and
    // shadow_shaped is never searched.
    missingId: {
      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.shadow_diffuse;
      ImageView shadowDiffuse = ViewBindings.findChildViewById(rootView, id);
      if (shadowDiffuse == null) {
        break missingId;
      }

      id = R.id.shadow_shaped;
      ImageView shadowShaped = ViewBindings.findChildViewById(rootView, id);
      if (shadowShaped == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout.
      return new OverlaySelectMyChargingStationPositionBinding((FrameLayout) rootView, pin,
          shadowDiffuse, shadowShaped);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
