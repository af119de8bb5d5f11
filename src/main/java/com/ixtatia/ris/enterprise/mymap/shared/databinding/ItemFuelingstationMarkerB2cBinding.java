/*
 * Holds typed references to the twelve child views of the item_fuelingstation_marker_b2c layout,
 * plus its root. It builds them either by inflating that layout or by wrapping a view tree that
 * already exists. Both inflate overloads end in bind, which looks up each child by resource id in
 * a fixed order and stops at the first one that is absent. All view fields are final and are set
 * once by the private constructor, so the only way to get an instance is through inflate or bind.
 * getRoot exposes the layout root that the other fields sit under.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.shared.R;
import com.ixtatia.ris.enterprise.mymap.ui.view.FuelPriceView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFuelingstationMarkerB2cBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field below is non-null once constructed, because bind will not build an
   * instance while any of them is missing.
   */
  @NonNull
  public final ConstraintLayout bgDetailsBubble;

  @NonNull
  public final ImageView bgDetailsBubbleArrow;

  @NonNull
  public final ShapeableImageView flagIcon;

  @NonNull
  public final AppCompatImageView fuelAndPayBubbleIcon;

  @NonNull
  public final View fuelMarkerShadow;

  @NonNull
  public final View fuelMarkerShadowDarker;

  @NonNull
  public final ImageView ivFuelingStationDot;

  @NonNull
  public final ImageView ivSelectedFuelingStation;

  @NonNull
  public final MBCaptionTextView txtDetailsStationDescription;

  @NonNull
  public final MBBody2TextView txtDetailsStationLargeDescription;

  @NonNull
  public final FuelPriceView txtDetailsStationPrice;

  @NonNull
  public final MBSubtitle1TextView txtDetailsStationTitle;

  /**
   * Reached only from bind, after every lookup has succeeded. It stores the references as given
   * and performs no checks of its own.
   */
  private ItemFuelingstationMarkerB2cBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgDetailsBubble, @NonNull ImageView bgDetailsBubbleArrow,
      @NonNull ShapeableImageView flagIcon, @NonNull AppCompatImageView fuelAndPayBubbleIcon,
      @NonNull View fuelMarkerShadow, @NonNull View fuelMarkerShadowDarker,
      @NonNull ImageView ivFuelingStationDot, @NonNull ImageView ivSelectedFuelingStation,
      @NonNull MBCaptionTextView txtDetailsStationDescription,
      @NonNull MBBody2TextView txtDetailsStationLargeDescription,
      @NonNull FuelPriceView txtDetailsStationPrice,
      @NonNull MBSubtitle1TextView txtDetailsStationTitle) {
    this.rootView = rootView;
    this.bgDetailsBubble = bgDetailsBubble;
    this.bgDetailsBubbleArrow = bgDetailsBubbleArrow;
    this.flagIcon = flagIcon;
    this.fuelAndPayBubbleIcon = fuelAndPayBubbleIcon;
    this.fuelMarkerShadow = fuelMarkerShadow;
    this.fuelMarkerShadowDarker = fuelMarkerShadowDarker;
    this.ivFuelingStationDot = ivFuelingStationDot;
    this.ivSelectedFuelingStation = ivSelectedFuelingStation;
    this.txtDetailsStationDescription = txtDetailsStationDescription;
    this.txtDetailsStationLargeDescription = txtDetailsStationLargeDescription;
    this.txtDetailsStationPrice = txtDetailsStationPrice;
    this.txtDetailsStationTitle = txtDetailsStationTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and stays
   * detached. It behaves the same as inflate(inflater, null, false).
   */
  @NonNull
  public static ItemFuelingstationMarkerB2cBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuelingstationMarkerB2cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params for
    // the root, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_fuelingstation_marker_b2c, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuelingstationMarkerB2cBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break out of the labelled block, the error
    // message can then name exactly the view that was absent.
    int id;
    // Lookups run top to bottom, and the first null result jumps past the constructor call. For
    // example, if flagIcon is absent, id still equals R.id.flagIcon when the block is left, and
    // the two views found before it are discarded.
    missingId: {
      id = R.id.bg_details_bubble;
      ConstraintLayout bgDetailsBubble = ViewBindings.findChildViewById(rootView, id);
      if (bgDetailsBubble == null) {
        break missingId;
      }

      id = R.id.bg_details_bubble_arrow;
      ImageView bgDetailsBubbleArrow = ViewBindings.findChildViewById(rootView, id);
      if (bgDetailsBubbleArrow == null) {
        break missingId;
      }

      id = R.id.flagIcon;
      ShapeableImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.fuelAndPayBubbleIcon;
      AppCompatImageView fuelAndPayBubbleIcon = ViewBindings.findChildViewById(rootView, id);
      if (fuelAndPayBubbleIcon == null) {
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

      id = R.id.iv_fueling_station_dot;
      ImageView ivFuelingStationDot = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelingStationDot == null) {
        break missingId;
      }

      id = R.id.iv_selected_fueling_station;
      ImageView ivSelectedFuelingStation = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedFuelingStation == null) {
        break missingId;
      }

      id = R.id.txt_details_station_description;
      MBCaptionTextView txtDetailsStationDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailsStationDescription == null) {
        break missingId;
      }

      id = R.id.txt_details_station_large_description;
      MBBody2TextView txtDetailsStationLargeDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailsStationLargeDescription == null) {
        break missingId;
      }

      id = R.id.txt_details_station_price;
      FuelPriceView txtDetailsStationPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailsStationPrice == null) {
        break missingId;
      }

      id = R.id.txt_details_station_title;
      MBSubtitle1TextView txtDetailsStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailsStationTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when every child was found.
      return new ItemFuelingstationMarkerB2cBinding((ConstraintLayout) rootView,
          bgDetailsBubble, bgDetailsBubbleArrow, flagIcon, fuelAndPayBubbleIcon,
          fuelMarkerShadow, fuelMarkerShadowDarker, ivFuelingStationDot,
          ivSelectedFuelingStation, txtDetailsStationDescription,
          txtDetailsStationLargeDescription, txtDetailsStationPrice, txtDetailsStationTitle);
    }
    // Reached only through a break. getResourceName turns the stored id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
