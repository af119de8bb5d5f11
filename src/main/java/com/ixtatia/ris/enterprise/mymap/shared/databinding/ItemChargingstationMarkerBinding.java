/*
 * Wraps the charging-station marker layout so callers reach its views through typed fields instead
 * of repeated findViewById calls. Both inflate overloads end in bind, which looks up eight child
 * views by id in a fixed order. At the first id that finds no view, bind throws
 * NullPointerException naming that id's resource. When all eight are found, it casts the root to
 * ConstraintLayout and stores every view in final fields that are set once and never reassigned.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.ris.enterprise.mymap.shared.R;

/**
 * Instances come only from bind, because the constructor is private and bind is the sole caller.
 */
public final class ItemChargingstationMarkerBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which is the accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bgDetailsBubble;

  @NonNull
  public final ImageView bgDetailsBubbleArrow;

  @NonNull
  public final View bubblePlaceholderHeightWithoutShadow;

  @NonNull
  public final ImageView chargingStationParkingIcon;

  @NonNull
  public final ImageView ivChargingStationDot;

  @NonNull
  public final ImageView ivDetailsIcon;

  @NonNull
  public final ImageView ivDetailsRecommendedIcon;

  @NonNull
  public final MBBody1TextView txtDetailsText;

  /**
   * Stores the arguments as given without checking them; bind calls it only after every lookup has
   * returned a view, so the non-null annotations hold.
   */
  private ItemChargingstationMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bgDetailsBubble, @NonNull ImageView bgDetailsBubbleArrow,
      @NonNull View bubblePlaceholderHeightWithoutShadow,
      @NonNull ImageView chargingStationParkingIcon, @NonNull ImageView ivChargingStationDot,
      @NonNull ImageView ivDetailsIcon, @NonNull ImageView ivDetailsRecommendedIcon,
      @NonNull MBBody1TextView txtDetailsText) {
    this.rootView = rootView;
    this.bgDetailsBubble = bgDetailsBubble;
    this.bgDetailsBubbleArrow = bgDetailsBubbleArrow;
    this.bubblePlaceholderHeightWithoutShadow = bubblePlaceholderHeightWithoutShadow;
    this.chargingStationParkingIcon = chargingStationParkingIcon;
    this.ivChargingStationDot = ivChargingStationDot;
    this.ivDetailsIcon = ivDetailsIcon;
    this.ivDetailsRecommendedIcon = ivDetailsRecommendedIcon;
    this.txtDetailsText = txtDetailsText;
  }

  /**
   * The declared return type is narrowed to ConstraintLayout, so callers can use
   * constraint-specific APIs without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemChargingstationMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException;
   * when false, parent only supplies layout params for the inflated root.
   */
  @NonNull
  public static ItemChargingstationMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets bind run on the inflated root itself
    // rather than on the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.item_chargingstation_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of item_chargingstation_marker, or the cast before
   * the constructor throws ClassCastException; the children are found by searching rootView's
   * descendants.
   */
  @NonNull
  public static ItemChargingstationMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Every break leaves this block with id still holding the id that failed. For example, if the
    // arrow view is absent, id is R.id.bg_details_bubble_arrow, and the later views are never
    // looked up.
    missingId: {
      id = R.id.bg_details_bubble;
      LinearLayout bgDetailsBubble = ViewBindings.findChildViewById(rootView, id);
      if (bgDetailsBubble == null) {
        break missingId;
      }

      id = R.id.bg_details_bubble_arrow;
      ImageView bgDetailsBubbleArrow = ViewBindings.findChildViewById(rootView, id);
      if (bgDetailsBubbleArrow == null) {
        break missingId;
      }

      id = R.id.bubble_placeholder_height_without_shadow;
      View bubblePlaceholderHeightWithoutShadow = ViewBindings.findChildViewById(rootView, id);
      if (bubblePlaceholderHeightWithoutShadow == null) {
        break missingId;
      }

      id = R.id.charging_station_parking_icon;
      ImageView chargingStationParkingIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargingStationParkingIcon == null) {
        break missingId;
      }

      id = R.id.iv_charging_station_dot;
      ImageView ivChargingStationDot = ViewBindings.findChildViewById(rootView, id);
      if (ivChargingStationDot == null) {
        break missingId;
      }

      id = R.id.iv_details_icon;
      ImageView ivDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsIcon == null) {
        break missingId;
      }

      id = R.id.iv_details_recommended_icon;
      ImageView ivDetailsRecommendedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsRecommendedIcon == null) {
        break missingId;
      }

      id = R.id.txt_details_text;
      MBBody1TextView txtDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailsText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new ItemChargingstationMarkerBinding((ConstraintLayout) rootView, bgDetailsBubble,
          bgDetailsBubbleArrow, bubblePlaceholderHeightWithoutShadow, chargingStationParkingIcon,
          ivChargingStationDot, ivDetailsIcon, ivDetailsRecommendedIcon, txtDetailsText);
    }
    // Turns the numeric id into its resource name so the exception message names the view that is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
