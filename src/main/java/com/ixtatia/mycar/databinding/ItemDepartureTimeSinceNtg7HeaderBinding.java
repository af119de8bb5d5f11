/*
 * Collects five views of the item_departure_time_since_ntg7_header layout into typed final fields.
 * It uses the same IDs and view types as ItemDepartureTimeHeaderBinding, but inflates a different
 * layout. inflate passes the inflated root to bind, which resolves the views in a fixed order.
 * bind either constructs the binding or throws a NullPointerException naming the first missing ID.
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

/**
 * Only bind can create instances because the constructor is private, so each field refers to a
 * view found under rootView.
 */
public final class ItemDepartureTimeSinceNtg7HeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MBBody2TextView leaIndicatorText;

  @NonNull
  public final ImageView zevNextDepartureLogo;

  @NonNull
  public final MBHeadline6TextView zevNextDepartureTime;

  @NonNull
  public final MBElevatedConstraintLayout zevNextDepartureTimeContainer;

  @NonNull
  public final MBBody2TextView zevNextDepartureTimeTitle;

  private ItemDepartureTimeSinceNtg7HeaderBinding(@NonNull FrameLayout rootView,
      @NonNull MBBody2TextView leaIndicatorText, @NonNull ImageView zevNextDepartureLogo,
      @NonNull MBHeadline6TextView zevNextDepartureTime,
      @NonNull MBElevatedConstraintLayout zevNextDepartureTimeContainer,
      @NonNull MBBody2TextView zevNextDepartureTimeTitle) {
    this.rootView = rootView;
    this.leaIndicatorText = leaIndicatorText;
    this.zevNextDepartureLogo = zevNextDepartureLogo;
    this.zevNextDepartureTime = zevNextDepartureTime;
    this.zevNextDepartureTimeContainer = zevNextDepartureTimeContainer;
    this.zevNextDepartureTimeTitle = zevNextDepartureTimeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartureTimeSinceNtg7HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout attributes until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartureTimeSinceNtg7HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. Manual attaching follows,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_departure_time_since_ntg7_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartureTimeSinceNtg7HeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null sets id and breaks out of this block, so only the earliest
    // missing view in this order is reported.
    missingId: {
      MBBody2TextView leaIndicatorText = ViewBindings.findChildViewById(rootView, R.id.lea_indicator_text);
      if (leaIndicatorText == null) {
        id = R.id.lea_indicator_text;
        break missingId;
      }

      ImageView zevNextDepartureLogo = ViewBindings.findChildViewById(rootView, R.id.zev_next_departure_logo);
      if (zevNextDepartureLogo == null) {
        id = R.id.zev_next_departure_logo;
        break missingId;
      }

      MBHeadline6TextView zevNextDepartureTime = ViewBindings.findChildViewById(rootView, R.id.zev_next_departure_time);
      if (zevNextDepartureTime == null) {
        id = R.id.zev_next_departure_time;
        break missingId;
      }

      MBElevatedConstraintLayout zevNextDepartureTimeContainer = ViewBindings.findChildViewById(rootView, R.id.zev_next_departure_time_container);
      if (zevNextDepartureTimeContainer == null) {
        id = R.id.zev_next_departure_time_container;
        break missingId;
      }

      // Example: if the logo and this title are both absent, the logo check breaks first, and the
      // title is never looked up.
      MBBody2TextView zevNextDepartureTimeTitle = ViewBindings.findChildViewById(rootView, R.id.zev_next_departure_time_title);
      if (zevNextDepartureTimeTitle == null) {
        id = R.id.zev_next_departure_time_title;
        break missingId;
      }

      // Reaching this return means all five lookups succeeded. The FrameLayout cast throws
      // ClassCastException for a root of any other type.
      return new ItemDepartureTimeSinceNtg7HeaderBinding((FrameLayout) rootView, leaIndicatorText,
          zevNextDepartureLogo, zevNextDepartureTime, zevNextDepartureTimeContainer,
          zevNextDepartureTimeTitle);
    }
    // getResourceName yields text such as com.ixtatia.mycar:id/zev_next_departure_time for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
