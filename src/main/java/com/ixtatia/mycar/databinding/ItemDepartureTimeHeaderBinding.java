/*
 * Collects five views of the item_departure_time_header layout into typed final fields: an
 * indicator text, a logo, a time headline, its elevated container and a title. inflate builds the
 * view tree and passes its root to bind. bind finds each view by ID in a fixed order, then either
 * constructs the binding or throws a NullPointerException naming the first ID it could not find.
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
 * Instances come only from bind, because the constructor is private, so each field points at a
 * view found under rootView.
 */
public final class ItemDepartureTimeHeaderBinding implements ViewBinding {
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

  private ItemDepartureTimeHeaderBinding(@NonNull FrameLayout rootView,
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
  public static ItemDepartureTimeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes give no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartureTimeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root instead of the
    // parent. Attaching is done by hand with addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_departure_time_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartureTimeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id set.
    // Falling through to the return means every lookup succeeded.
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

      // Example: if both the container and the title are absent, this check breaks first, and only
      // the container's ID appears in the exception.
      MBElevatedConstraintLayout zevNextDepartureTimeContainer = ViewBindings.findChildViewById(rootView, R.id.zev_next_departure_time_container);
      if (zevNextDepartureTimeContainer == null) {
        id = R.id.zev_next_departure_time_container;
        break missingId;
      }

      MBBody2TextView zevNextDepartureTimeTitle = ViewBindings.findChildViewById(rootView, R.id.zev_next_departure_time_title);
      if (zevNextDepartureTimeTitle == null) {
        id = R.id.zev_next_departure_time_title;
        break missingId;
      }

      // Casting the root to FrameLayout fails with ClassCastException if the layout's top element
      // is another type.
      return new ItemDepartureTimeHeaderBinding((FrameLayout) rootView, leaIndicatorText,
          zevNextDepartureLogo, zevNextDepartureTime, zevNextDepartureTimeContainer,
          zevNextDepartureTimeTitle);
    }
    // getResourceName produces a readable name such as com.ixtatia.mycar:id/lea_indicator_text for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
