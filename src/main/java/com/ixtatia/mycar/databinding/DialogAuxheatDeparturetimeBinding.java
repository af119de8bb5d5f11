/*
 * Binds the aux heat departure time layout, whose root is a NestedScrollView. It keeps final
 * references to nine children: a grey background container, a logo, an elevated container, two
 * text views and four HourAndMinutePicker views. Both inflate overloads build the tree from the
 * layout resource and pass its root to bind. bind resolves each child in declaration order and
 * builds the immutable binding only when all nine are found. Otherwise it throws with the first
 * missing id.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.shared.customview.HourAndMinutePicker;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView;

public final class DialogAuxheatDeparturetimeBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to that type, so getRoot returns the
   * scroll view itself.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout auxheatDepartureTimeGreyBgContainer;

  @NonNull
  public final ImageView auxheatDepartureTimeNextDepartureLogo;

  @NonNull
  public final MBElevatedConstraintLayout auxheatDepartureTimeNextDepartureTimeContainer;

  @NonNull
  public final MBBody2TextView auxheatDepartureTitle;

  @NonNull
  public final MBHeadline6TextView auxheatNextDepartureTime;

  /**
   * Three numbered pickers and departureTimeNotSet share one type, so they are told apart only by
   * their ids, departure_time_1 to departure_time_3 and departure_time_not_set.
   */
  @NonNull
  public final HourAndMinutePicker departureTime1;

  @NonNull
  public final HourAndMinutePicker departureTime2;

  @NonNull
  public final HourAndMinutePicker departureTime3;

  @NonNull
  public final HourAndMinutePicker departureTimeNotSet;

  /**
   * Private, so an instance exists only after bind has found every argument under the root.
   */
  private DialogAuxheatDeparturetimeBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout auxheatDepartureTimeGreyBgContainer,
      @NonNull ImageView auxheatDepartureTimeNextDepartureLogo,
      @NonNull MBElevatedConstraintLayout auxheatDepartureTimeNextDepartureTimeContainer,
      @NonNull MBBody2TextView auxheatDepartureTitle,
      @NonNull MBHeadline6TextView auxheatNextDepartureTime,
      @NonNull HourAndMinutePicker departureTime1, @NonNull HourAndMinutePicker departureTime2,
      @NonNull HourAndMinutePicker departureTime3,
      @NonNull HourAndMinutePicker departureTimeNotSet) {
    this.rootView = rootView;
    this.auxheatDepartureTimeGreyBgContainer = auxheatDepartureTimeGreyBgContainer;
    this.auxheatDepartureTimeNextDepartureLogo = auxheatDepartureTimeNextDepartureLogo;
    this.auxheatDepartureTimeNextDepartureTimeContainer = auxheatDepartureTimeNextDepartureTimeContainer;
    this.auxheatDepartureTitle = auxheatDepartureTitle;
    this.auxheatNextDepartureTime = auxheatNextDepartureTime;
    this.departureTime1 = departureTime1;
    this.departureTime2 = departureTime2;
    this.departureTime3 = departureTime3;
    this.departureTimeNotSet = departureTimeNotSet;
  }

  /**
   * Returns the scroll view that bind received; adding it to a container shows every bound child
   * with it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuxheatDeparturetimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached tree without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuxheatDeparturetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root equal to the inflated NestedScrollView. With true, inflate returns
    // the parent and the cast in bind would receive the wrong view.
    View root = inflater.inflate(R.layout.dialog_auxheat_departuretime, parent, false);
    // A true flag with a null parent throws NullPointerException at addView. With a non-null
    // parent, attaching after inflation keeps the layout parameters that the parent generated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only below rootView, so an id placed on the root itself is never
   * matched and would count as missing.
   */
  @NonNull
  public static DialogAuxheatDeparturetimeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.auxheat_departure_time_grey_bg_container;
      FrameLayout auxheatDepartureTimeGreyBgContainer = ViewBindings.findChildViewById(rootView, id);
      if (auxheatDepartureTimeGreyBgContainer == null) {
        break missingId;
      }

      id = R.id.auxheat_departure_time_next_departure_logo;
      ImageView auxheatDepartureTimeNextDepartureLogo = ViewBindings.findChildViewById(rootView, id);
      if (auxheatDepartureTimeNextDepartureLogo == null) {
        break missingId;
      }

      id = R.id.auxheat_departure_time_next_departure_time_container;
      MBElevatedConstraintLayout auxheatDepartureTimeNextDepartureTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (auxheatDepartureTimeNextDepartureTimeContainer == null) {
        break missingId;
      }

      id = R.id.auxheat_departure_title;
      MBBody2TextView auxheatDepartureTitle = ViewBindings.findChildViewById(rootView, id);
      if (auxheatDepartureTitle == null) {
        break missingId;
      }

      id = R.id.auxheat_next_departure_time;
      MBHeadline6TextView auxheatNextDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (auxheatNextDepartureTime == null) {
        break missingId;
      }

      // The pickers are checked in order 1, 2, 3, then not_set. If departure_time_2 and
      // departure_time_not_set are both missing, the message names departure_time_2.
      id = R.id.departure_time_1;
      HourAndMinutePicker departureTime1 = ViewBindings.findChildViewById(rootView, id);
      if (departureTime1 == null) {
        break missingId;
      }

      id = R.id.departure_time_2;
      HourAndMinutePicker departureTime2 = ViewBindings.findChildViewById(rootView, id);
      if (departureTime2 == null) {
        break missingId;
      }

      id = R.id.departure_time_3;
      HourAndMinutePicker departureTime3 = ViewBindings.findChildViewById(rootView, id);
      if (departureTime3 == null) {
        break missingId;
      }

      id = R.id.departure_time_not_set;
      HourAndMinutePicker departureTimeNotSet = ViewBindings.findChildViewById(rootView, id);
      if (departureTimeNotSet == null) {
        break missingId;
      }

      // The cast runs after every lookup, so a root that is not a NestedScrollView throws
      // ClassCastException instead of the missing-view error.
      return new DialogAuxheatDeparturetimeBinding((NestedScrollView) rootView,
          auxheatDepartureTimeGreyBgContainer, auxheatDepartureTimeNextDepartureLogo,
          auxheatDepartureTimeNextDepartureTimeContainer, auxheatDepartureTitle,
          auxheatNextDepartureTime, departureTime1, departureTime2, departureTime3,
          departureTimeNotSet);
    }
    // Reached only by a break; id holds the failed lookup's id, which getResourceName expands into
    // the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
