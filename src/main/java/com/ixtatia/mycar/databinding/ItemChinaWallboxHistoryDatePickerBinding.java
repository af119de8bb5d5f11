/*
 * Binds one calendar date-picker row: an image, a line view and two text views under a
 * ConstraintLayout root. ItemChinaWallboxHistoryDateBinding builds two of these from its
 * date_picker_start and date_picker_end views. bind therefore runs both on those included roots
 * and on roots created by the inflate overloads here. It resolves the four children in order and
 * throws, naming the first id it does not find.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class ItemChinaWallboxHistoryDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageWallboxCalendar;

  @NonNull
  public final View lineWallboxCalendar;

  @NonNull
  public final TextView textWallboxCalendar;

  @NonNull
  public final TextView textWallboxCalendarFrom;

  private ItemChinaWallboxHistoryDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageWallboxCalendar, @NonNull View lineWallboxCalendar,
      @NonNull TextView textWallboxCalendar, @NonNull TextView textWallboxCalendarFrom) {
    this.rootView = rootView;
    this.imageWallboxCalendar = imageWallboxCalendar;
    this.lineWallboxCalendar = lineWallboxCalendar;
    this.textWallboxCalendar = textWallboxCalendar;
    this.textWallboxCalendarFrom = textWallboxCalendarFrom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChinaWallboxHistoryDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChinaWallboxHistoryDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_china_wallbox_history_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChinaWallboxHistoryDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing child. For
    // example, if only text_wallbox_calendar_from is absent, the three earlier lookups succeed and
    // that id is reported.
    missingId: {
      id = R.id.image_wallbox_calendar;
      AppCompatImageView imageWallboxCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imageWallboxCalendar == null) {
        break missingId;
      }

      id = R.id.line_wallbox_calendar;
      View lineWallboxCalendar = ViewBindings.findChildViewById(rootView, id);
      if (lineWallboxCalendar == null) {
        break missingId;
      }

      id = R.id.text_wallbox_calendar;
      TextView textWallboxCalendar = ViewBindings.findChildViewById(rootView, id);
      if (textWallboxCalendar == null) {
        break missingId;
      }

      id = R.id.text_wallbox_calendar_from;
      TextView textWallboxCalendarFrom = ViewBindings.findChildViewById(rootView, id);
      if (textWallboxCalendarFrom == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-ConstraintLayout root. When this runs
      // from ItemChinaWallboxHistoryDateBinding.bind, that exception or the missing-id one passes
      // up through the outer bind.
      return new ItemChinaWallboxHistoryDatePickerBinding((ConstraintLayout) rootView,
          imageWallboxCalendar, lineWallboxCalendar, textWallboxCalendar, textWallboxCalendarFrom);
    }
    // The exception names the failing child by resource name, not by the id of the included view
    // that holds it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
