/*
 * Holds typed references to the views of the single-day appointment layout: a root LinearLayout
 * that doubles as the date container, plus a date and a time text view. The inflate methods build
 * the view tree and hand its root to bind. bind looks up each child by id and either returns a
 * filled binding or throws naming the first view it could not find.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mycar.R;

public final class LayoutSingleDayAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final LinearLayout appointmentSingleDayDateContainer;

  @NonNull
  public final MBOverlineTextView date;

  @NonNull
  public final MBOverlineTextView time;

  private LayoutSingleDayAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appointmentSingleDayDateContainer, @NonNull MBOverlineTextView date,
      @NonNull MBOverlineTextView time) {
    this.rootView = rootView;
    this.appointmentSingleDayDateContainer = appointmentSingleDayDateContainer;
    this.date = date;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleDayAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleDayAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params to the inflater, but attaching is done
    // separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_single_day_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleDayAppointmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with a ClassCastException, before any
      // missing-view check.
      LinearLayout appointmentSingleDayDateContainer = (LinearLayout) rootView;

      id = R.id.date;
      MBOverlineTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.time;
      MBOverlineTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new LayoutSingleDayAppointmentBinding((LinearLayout) rootView,
          appointmentSingleDayDateContainer, date, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
