/*
 * Binds the time and date preview card, exposing a divider, three icons and three text views under
 * a CardView root. Both inflate overloads create the tree and pass its root to bind. bind resolves
 * seven children by id in a fixed order and stops at the first one missing. A successful bind
 * returns a binding whose final fields hold the views found, so later code reads them without
 * further lookups.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;

public final class PreviewTimeAndDateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Held as a plain View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final MBSubtitle1TextView tvDatePreview;

  @NonNull
  public final MBBody2TextView tvTimeAndDateDescription;

  @NonNull
  public final MBSubtitle1TextView tvTimePreview;

  private PreviewTimeAndDateBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivClock, @NonNull ImageView ivInfo,
      @NonNull MBSubtitle1TextView tvDatePreview,
      @NonNull MBBody2TextView tvTimeAndDateDescription,
      @NonNull MBSubtitle1TextView tvTimePreview) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivCalendar = ivCalendar;
    this.ivClock = ivClock;
    this.ivInfo = ivInfo;
    this.tvDatePreview = tvDatePreview;
    this.tvTimeAndDateDescription = tvTimeAndDateDescription;
    this.tvTimePreview = tvTimePreview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewTimeAndDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewTimeAndDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation only, and attaching happens through addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.preview_time_and_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewTimeAndDateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup, so when a break jumps out, id names the view that
    // failed.
    missingId: {
      // The lookup order is divider, calendar, clock, info, date, description, time. For example,
      // if both iv_clock and tv_time_preview are missing, the error names iv_clock.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_date_preview;
      MBSubtitle1TextView tvDatePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePreview == null) {
        break missingId;
      }

      id = R.id.tv_time_and_date_description;
      MBBody2TextView tvTimeAndDateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAndDateDescription == null) {
        break missingId;
      }

      id = R.id.tv_time_preview;
      MBSubtitle1TextView tvTimePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePreview == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, and a root that is not a CardView
      // fails this cast with a ClassCastException.
      return new PreviewTimeAndDateBinding((CardView) rootView, divider, ivCalendar, ivClock,
          ivInfo, tvDatePreview, tvTimeAndDateDescription, tvTimePreview);
    }
    // getResourceName gives the full resource name for the failing id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
