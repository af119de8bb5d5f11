/*
 * Inflates or binds the multiple day appointment layout, whose ConstraintLayout root holds from
 * and until labels, dates and times separated by two barriers. The root is also exposed as
 * appointmentMultipleDayDateContainer, so that field and getRoot refer to one object. inflate
 * creates the tree, attaches it on request and calls bind. bind casts the root first, then looks
 * up eight children by id and throws on the first one it cannot find.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mycar.R;

public final class LayoutMultipleDayAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, not a nested container; it is the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout appointmentMultipleDayDateContainer;

  @NonNull
  public final MBOverlineTextView fromDate;

  @NonNull
  public final Barrier fromDateUntilDateBarrier;

  @NonNull
  public final MBOverlineTextView fromTime;

  @NonNull
  public final Barrier fromUntilBarrier;

  @NonNull
  public final MBOverlineTextView multipleDayFromText;

  @NonNull
  public final MBOverlineTextView multipleDayUntilText;

  @NonNull
  public final MBOverlineTextView untilDate;

  @NonNull
  public final MBOverlineTextView untilTime;

  /**
   * Reached only from bind after every child is non-null; the argument order matches the field
   * order.
   */
  private LayoutMultipleDayAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appointmentMultipleDayDateContainer,
      @NonNull MBOverlineTextView fromDate, @NonNull Barrier fromDateUntilDateBarrier,
      @NonNull MBOverlineTextView fromTime, @NonNull Barrier fromUntilBarrier,
      @NonNull MBOverlineTextView multipleDayFromText,
      @NonNull MBOverlineTextView multipleDayUntilText, @NonNull MBOverlineTextView untilDate,
      @NonNull MBOverlineTextView untilTime) {
    this.rootView = rootView;
    this.appointmentMultipleDayDateContainer = appointmentMultipleDayDateContainer;
    this.fromDate = fromDate;
    this.fromDateUntilDateBarrier = fromDateUntilDateBarrier;
    this.fromTime = fromTime;
    this.fromUntilBarrier = fromUntilBarrier;
    this.multipleDayFromText = multipleDayFromText;
    this.multipleDayUntilText = multipleDayUntilText;
    this.untilDate = untilDate;
    this.untilTime = untilTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultipleDayAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultipleDayAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false while parent is still supplied, so layout params suit parent and
    // attaching happens below.
    View root = inflater.inflate(R.layout.layout_multiple_day_appointment, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultipleDayAppointmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    ConstraintLayout appointmentMultipleDayDateContainer = (ConstraintLayout) rootView;

    int id;
    // rootView was already cast above, so a root of another type throws ClassCastException before
    // any id is checked. Inside the block id is set before each search; if fromDate is found but
    // fromDateUntilDateBarrier is not, id names that barrier.
    missingId: {
      id = R.id.fromDate;
      MBOverlineTextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.fromDateUntilDateBarrier;
      Barrier fromDateUntilDateBarrier = ViewBindings.findChildViewById(rootView, id);
      if (fromDateUntilDateBarrier == null) {
        break missingId;
      }

      id = R.id.fromTime;
      MBOverlineTextView fromTime = ViewBindings.findChildViewById(rootView, id);
      if (fromTime == null) {
        break missingId;
      }

      id = R.id.fromUntilBarrier;
      Barrier fromUntilBarrier = ViewBindings.findChildViewById(rootView, id);
      if (fromUntilBarrier == null) {
        break missingId;
      }

      id = R.id.multiple_day_from_text;
      MBOverlineTextView multipleDayFromText = ViewBindings.findChildViewById(rootView, id);
      if (multipleDayFromText == null) {
        break missingId;
      }

      id = R.id.multiple_day_until_text;
      MBOverlineTextView multipleDayUntilText = ViewBindings.findChildViewById(rootView, id);
      if (multipleDayUntilText == null) {
        break missingId;
      }

      id = R.id.untilDate;
      MBOverlineTextView untilDate = ViewBindings.findChildViewById(rootView, id);
      if (untilDate == null) {
        break missingId;
      }

      id = R.id.untilTime;
      MBOverlineTextView untilTime = ViewBindings.findChildViewById(rootView, id);
      if (untilTime == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as
      // appointmentMultipleDayDateContainer.
      return new LayoutMultipleDayAppointmentBinding((ConstraintLayout) rootView,
          appointmentMultipleDayDateContainer, fromDate, fromDateUntilDateBarrier, fromTime,
          fromUntilBarrier, multipleDayFromText, multipleDayUntilText, untilDate, untilTime);
    }
    // These ids mix camelCase and snake_case entry names, and getResourceName returns the name as
    // declared, so the message for the example ends in id/fromDateUntilDateBarrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
