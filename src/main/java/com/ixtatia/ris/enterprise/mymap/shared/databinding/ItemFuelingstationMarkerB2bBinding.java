/*
 * Wraps the item_fuelingstation_marker_b2b layout so callers reach its seven child views, plus the
 * ConstraintLayout root, through typed final fields. inflate never attaches during inflation; it
 * adds the root to the parent itself when asked and then passes the root to bind. bind looks up
 * each id in a fixed order and throws NullPointerException naming the first id that finds no view.
 * Only when all seven views are found does it cast the root and build the binding.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.ris.enterprise.mymap.shared.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ItemFuelingstationMarkerB2bBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is an ImageView, while the charging-station marker's field of the same name is a
   * LinearLayout, so code handling both markers cannot treat the two fields alike.
   */
  @NonNull
  public final ImageView bgDetailsBubble;

  @NonNull
  public final ImageView bgDetailsBubbleArrow;

  @NonNull
  public final AppCompatImageView fuelAndPayIcon;

  @NonNull
  public final View fuelMarkerShadow;

  @NonNull
  public final View fuelMarkerShadowDarker;

  @NonNull
  public final LinearLayout fuelingInfoBubble;

  @NonNull
  public final ImageView ivFuelingStationDot;

  /**
   * Stores the arguments without checks; bind calls it only after every lookup has succeeded.
   */
  private ItemFuelingstationMarkerB2bBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgDetailsBubble, @NonNull ImageView bgDetailsBubbleArrow,
      @NonNull AppCompatImageView fuelAndPayIcon, @NonNull View fuelMarkerShadow,
      @NonNull View fuelMarkerShadowDarker, @NonNull LinearLayout fuelingInfoBubble,
      @NonNull ImageView ivFuelingStationDot) {
    this.rootView = rootView;
    this.bgDetailsBubble = bgDetailsBubble;
    this.bgDetailsBubbleArrow = bgDetailsBubbleArrow;
    this.fuelAndPayIcon = fuelAndPayIcon;
    this.fuelMarkerShadow = fuelMarkerShadow;
    this.fuelMarkerShadowDarker = fuelMarkerShadowDarker;
    this.fuelingInfoBubble = fuelingInfoBubble;
    this.ivFuelingStationDot = ivFuelingStationDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static ItemFuelingstationMarkerB2bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemFuelingstationMarkerB2bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards means bind always receives the marker
    // root, not the parent.
    View root = inflater.inflate(R.layout.item_fuelingstation_marker_b2b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast before the constructor throws
   * ClassCastException.
   */
  @NonNull
  public static ItemFuelingstationMarkerB2bBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break leaves id set to the lookup that failed; for example, a layout without the darker
    // shadow stops at R.id.fuel_marker_shadow_darker, and the last two ids are never looked up.
    missingId: {
      id = R.id.bg_details_bubble;
      ImageView bgDetailsBubble = ViewBindings.findChildViewById(rootView, id);
      if (bgDetailsBubble == null) {
        break missingId;
      }

      id = R.id.bg_details_bubble_arrow;
      ImageView bgDetailsBubbleArrow = ViewBindings.findChildViewById(rootView, id);
      if (bgDetailsBubbleArrow == null) {
        break missingId;
      }

      id = R.id.fuel_and_pay_icon;
      AppCompatImageView fuelAndPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (fuelAndPayIcon == null) {
        break missingId;
      }

      id = R.id.fuel_marker_shadow;
      View fuelMarkerShadow = ViewBindings.findChildViewById(rootView, id);
      if (fuelMarkerShadow == null) {
        break missingId;
      }

      id = R.id.fuel_marker_shadow_darker;
      View fuelMarkerShadowDarker = ViewBindings.findChildViewById(rootView, id);
      if (fuelMarkerShadowDarker == null) {
        break missingId;
      }

      id = R.id.fueling_info_bubble;
      LinearLayout fuelingInfoBubble = ViewBindings.findChildViewById(rootView, id);
      if (fuelingInfoBubble == null) {
        break missingId;
      }

      id = R.id.iv_fueling_station_dot;
      ImageView ivFuelingStationDot = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelingStationDot == null) {
        break missingId;
      }

      return new ItemFuelingstationMarkerB2bBinding((ConstraintLayout) rootView, bgDetailsBubble,
          bgDetailsBubbleArrow, fuelAndPayIcon, fuelMarkerShadow, fuelMarkerShadowDarker,
          fuelingInfoBubble, ivFuelingStationDot);
    }
    // Turns the numeric id into its resource name so the exception message names the view that is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
