/*
 * Binds the header of the scheduled-charging list, a FrameLayout root with four children: an
 * image, an elevated layout and two text views. The inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, then hand the root to bind. bind checks the four
 * IDs in a fixed order and throws a NullPointerException naming the first one missing. A binding
 * is built only when all four lookups succeed, so its public final fields are never null.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView;

public final class ItemWallboxScheduledChargingHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgNextScheduledCharging;

  @NonNull
  public final MBElevatedConstraintLayout layoutNextScheduledChargingTime;

  @NonNull
  public final MBHeadline6TextView txtNextScheduledChargingTime;

  @NonNull
  public final MBBody2TextView txtNextScheduledChargingTitle;

  /**
   * bind is the only caller, and only after all four lookups succeed, so every field refers to a
   * view found inside rootView.
   */
  private ItemWallboxScheduledChargingHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgNextScheduledCharging,
      @NonNull MBElevatedConstraintLayout layoutNextScheduledChargingTime,
      @NonNull MBHeadline6TextView txtNextScheduledChargingTime,
      @NonNull MBBody2TextView txtNextScheduledChargingTitle) {
    this.rootView = rootView;
    this.imgNextScheduledCharging = imgNextScheduledCharging;
    this.layoutNextScheduledChargingTime = layoutNextScheduledChargingTime;
    this.txtNextScheduledChargingTime = txtNextScheduledChargingTime;
    this.txtNextScheduledChargingTitle = txtNextScheduledChargingTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes produce no LayoutParams until the
   * view is added somewhere.
   */
  @NonNull
  public static ItemWallboxScheduledChargingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallboxScheduledChargingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach, so this call returns the header
    // root rather than the parent, and bind gets the view it expects.
    View root = inflater.inflate(R.layout.item_wallbox_scheduled_charging_header, parent, false);
    // The manual addView needs a non-null parent; passing null with attachToParent true throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallboxScheduledChargingHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.img_next_scheduled_charging;
      ImageView imgNextScheduledCharging = ViewBindings.findChildViewById(rootView, id);
      if (imgNextScheduledCharging == null) {
        break missingId;
      }

      // The lookup names the type to return, so a view with this ID but another class fails with
      // ClassCastException rather than this method's missing-view exception.
      id = R.id.layout_next_scheduled_charging_time;
      MBElevatedConstraintLayout layoutNextScheduledChargingTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextScheduledChargingTime == null) {
        break missingId;
      }

      id = R.id.txt_next_scheduled_charging_time;
      MBHeadline6TextView txtNextScheduledChargingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtNextScheduledChargingTime == null) {
        break missingId;
      }

      id = R.id.txt_next_scheduled_charging_title;
      MBBody2TextView txtNextScheduledChargingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNextScheduledChargingTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException
      // after the four lookups succeed.
      return new ItemWallboxScheduledChargingHeaderBinding((FrameLayout) rootView,
          imgNextScheduledCharging, layoutNextScheduledChargingTime, txtNextScheduledChargingTime,
          txtNextScheduledChargingTitle);
    }
    // id keeps the last ID tried; if only txt_next_scheduled_charging_title is absent, the first
    // three lookups pass and the message names that title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
