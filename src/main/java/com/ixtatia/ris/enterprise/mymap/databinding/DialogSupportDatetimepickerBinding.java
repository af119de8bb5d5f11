/*
 * Gives typed access to a date-and-time picker dialog. It has a ConstraintLayout root with a
 * DatePicker and a TimePicker, four container layouts, two text views and four icons. bind
 * resolves the views by id one at a time and stops at the first missing one with a
 * NullPointerException naming it. The root is exposed twice, through getRoot() and as
 * dateTimePickerLayout, and both refer to the same object.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.ris.enterprise.mymap.R;

public final class DialogSupportDatetimepickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowClockIcon;

  @NonNull
  public final ImageView arrowDateIcon;

  @NonNull
  public final TextView calenderCurrentdate;

  @NonNull
  public final TextView clockCurrenttime;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final ImageView dateIcon;

  /**
   * Not looked up: bind assigns the root itself here, so this field and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout dateTimePickerLayout;

  /**
   * The four mbContainer fields are distinct lookups under mb_container_datepicker,
   * mb_container_datepicker_header, mb_container_timepicker and mb_container_timepicker_header.
   */
  @NonNull
  public final ConstraintLayout mbContainerDatepicker;

  @NonNull
  public final ConstraintLayout mbContainerDatepickerHeader;

  @NonNull
  public final ConstraintLayout mbContainerTimepicker;

  @NonNull
  public final ConstraintLayout mbContainerTimepickerHeader;

  /**
   * Held as the platform DatePicker and TimePicker types, so callers read and set values through
   * their standard APIs.
   */
  @NonNull
  public final DatePicker mbDatePicker;

  @NonNull
  public final TimePicker mbTimePicker;

  /**
   * Private; bind passes the root twice, once as rootView and again as dateTimePickerLayout.
   */
  private DialogSupportDatetimepickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowClockIcon, @NonNull ImageView arrowDateIcon,
      @NonNull TextView calenderCurrentdate, @NonNull TextView clockCurrenttime,
      @NonNull ImageView clockIcon, @NonNull ImageView dateIcon,
      @NonNull ConstraintLayout dateTimePickerLayout,
      @NonNull ConstraintLayout mbContainerDatepicker,
      @NonNull ConstraintLayout mbContainerDatepickerHeader,
      @NonNull ConstraintLayout mbContainerTimepicker,
      @NonNull ConstraintLayout mbContainerTimepickerHeader, @NonNull DatePicker mbDatePicker,
      @NonNull TimePicker mbTimePicker) {
    this.rootView = rootView;
    this.arrowClockIcon = arrowClockIcon;
    this.arrowDateIcon = arrowDateIcon;
    this.calenderCurrentdate = calenderCurrentdate;
    this.clockCurrenttime = clockCurrenttime;
    this.clockIcon = clockIcon;
    this.dateIcon = dateIcon;
    this.dateTimePickerLayout = dateTimePickerLayout;
    this.mbContainerDatepicker = mbContainerDatepicker;
    this.mbContainerDatepickerHeader = mbContainerDatepickerHeader;
    this.mbContainerTimepicker = mbContainerTimepicker;
    this.mbContainerTimepickerHeader = mbContainerTimepickerHeader;
    this.mbDatePicker = mbDatePicker;
    this.mbTimePicker = mbTimePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupportDatetimepickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportDatetimepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the dialog's own view. attachToParent true requires a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_support_datetimepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportDatetimepickerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so a break leaves it on the view that was missing. If
    // clock_icon is absent, the first four lookups succeed and the message names clock_icon.
    missingId: {
      id = R.id.arrow_clock_icon;
      ImageView arrowClockIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowClockIcon == null) {
        break missingId;
      }

      id = R.id.arrow_date_icon;
      ImageView arrowDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowDateIcon == null) {
        break missingId;
      }

      id = R.id.calender_currentdate;
      TextView calenderCurrentdate = ViewBindings.findChildViewById(rootView, id);
      if (calenderCurrentdate == null) {
        break missingId;
      }

      id = R.id.clock_currenttime;
      TextView clockCurrenttime = ViewBindings.findChildViewById(rootView, id);
      if (clockCurrenttime == null) {
        break missingId;
      }

      id = R.id.clock_icon;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.date_icon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      // No lookup and no null check here, because the id search covers only descendants. The root
      // is cast directly and id keeps its last value. If rootView is not a ConstraintLayout, this
      // cast throws ClassCastException before any mb_ lookup runs.
      ConstraintLayout dateTimePickerLayout = (ConstraintLayout) rootView;

      id = R.id.mb_container_datepicker;
      ConstraintLayout mbContainerDatepicker = ViewBindings.findChildViewById(rootView, id);
      if (mbContainerDatepicker == null) {
        break missingId;
      }

      id = R.id.mb_container_datepicker_header;
      ConstraintLayout mbContainerDatepickerHeader = ViewBindings.findChildViewById(rootView, id);
      if (mbContainerDatepickerHeader == null) {
        break missingId;
      }

      id = R.id.mb_container_timepicker;
      ConstraintLayout mbContainerTimepicker = ViewBindings.findChildViewById(rootView, id);
      if (mbContainerTimepicker == null) {
        break missingId;
      }

      id = R.id.mb_container_timepicker_header;
      ConstraintLayout mbContainerTimepickerHeader = ViewBindings.findChildViewById(rootView, id);
      if (mbContainerTimepickerHeader == null) {
        break missingId;
      }

      // The two pickers are looked up last, so a layout missing both reports mb_date_picker.
      id = R.id.mb_date_picker;
      DatePicker mbDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (mbDatePicker == null) {
        break missingId;
      }

      id = R.id.mb_time_picker;
      TimePicker mbTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (mbTimePicker == null) {
        break missingId;
      }

      // This root cast repeats the one made for dateTimePickerLayout, so it cannot fail at this
      // point.
      return new DialogSupportDatetimepickerBinding((ConstraintLayout) rootView, arrowClockIcon,
          arrowDateIcon, calenderCurrentdate, clockCurrenttime, clockIcon, dateIcon,
          dateTimePickerLayout, mbContainerDatepicker, mbContainerDatepickerHeader,
          mbContainerTimepicker, mbContainerTimepickerHeader, mbDatePicker, mbTimePicker);
    }
    // getResourceName yields the package-qualified name for the id, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
