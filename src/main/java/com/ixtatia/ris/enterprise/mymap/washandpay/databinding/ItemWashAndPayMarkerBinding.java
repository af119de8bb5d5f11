/*
 * Gives typed access to the views of the marker item layout: a details bubble with its arrow, an
 * icon, a dot, and brand and price texts. An instance comes either from inflate, which creates the
 * layout and forwards its root to bind, or from bind on an existing tree. bind fetches each of the
 * six required children in turn and stops at the first absent one, throwing with that view's
 * resource name. No partly filled binding is ever returned.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.databinding;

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

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView;
import com.ixtatia.ris.enterprise.mymap.washandpay.R;

/**
 * A view binding for the {@code item_wash_and_pay_marker.xml} layout.
 */
public final class ItemWashAndPayMarkerBinding implements ViewBinding {
  /**
   * Layout root returned from getRoot; a root passed to bind that is not a ConstraintLayout fails
   * at the cast when the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bgDetailsBubble;

  @NonNull
  public final ImageView bgDetailsBubbleArrow;

  @NonNull
  public final AppCompatImageView fuelAndPayIcon;

  @NonNull
  public final ImageView ivWashStationDot;

  @NonNull
  public final MBCaptionTextView txtBrand;

  @NonNull
  public final MBBody1TextView txtPrice;

  private ItemWashAndPayMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bgDetailsBubble, @NonNull ImageView bgDetailsBubbleArrow,
      @NonNull AppCompatImageView fuelAndPayIcon, @NonNull ImageView ivWashStationDot,
      @NonNull MBCaptionTextView txtBrand, @NonNull MBBody1TextView txtPrice) {
    this.rootView = rootView;
    this.bgDetailsBubble = bgDetailsBubble;
    this.bgDetailsBubbleArrow = bgDetailsBubbleArrow;
    this.fuelAndPayIcon = fuelAndPayIcon;
    this.ivWashStationDot = ivWashStationDot;
    this.txtBrand = txtBrand;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWashAndPayMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWashAndPayMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, because attaching there
    // would make it return the parent; the root is added afterwards so bind always gets the
    // inflated root.
    View root = inflater.inflate(R.layout.item_wash_and_pay_marker, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWashAndPayMarkerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id; on a null result the break skips the constructor and
    // leaves that id for the exception, e.g. a missing txt_price makes the message carry the
    // resource name of R.id.txt_price.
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

      id = R.id.fuel_and_pay_icon;
      AppCompatImageView fuelAndPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (fuelAndPayIcon == null) {
        break missingId;
      }

      id = R.id.iv_wash_station_dot;
      ImageView ivWashStationDot = ViewBindings.findChildViewById(rootView, id);
      if (ivWashStationDot == null) {
        break missingId;
      }

      id = R.id.txt_brand;
      MBCaptionTextView txtBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtBrand == null) {
        break missingId;
      }

      id = R.id.txt_price;
      MBBody1TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      return new ItemWashAndPayMarkerBinding((ConstraintLayout) rootView, bgDetailsBubble,
          bgDetailsBubbleArrow, fuelAndPayIcon, ivWashStationDot, txtBrand, txtPrice);
    }
    // getResourceName turns the integer id into its package:type/name form, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
