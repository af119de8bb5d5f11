/*
 * Binds the view_hour_and_minute_picker layout, whose content is inflated straight into a
 * caller-supplied parent instead of producing its own root. inflate attaches that content to the
 * parent and then binds the parent itself, so getRoot returns the caller's view. bind finds four
 * required children by id and, at the first one missing, throws an exception naming its id.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons.MBRadioButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;

public final class ViewHourAndMinutePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MBBody1TextView departureTimeValue;

  @NonNull
  public final View divider;

  @NonNull
  public final MBRadioButton radioButton;

  @NonNull
  public final TimePicker timePicker;

  private ViewHourAndMinutePickerBinding(@NonNull View rootView,
      @NonNull MBBody1TextView departureTimeValue, @NonNull View divider,
      @NonNull MBRadioButton radioButton, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.departureTimeValue = departureTimeValue;
    this.divider = divider;
    this.radioButton = radioButton;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHourAndMinutePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked at runtime because the content is added to it and it becomes the root;
    // no overload works without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the layout's content to that
    // parent.
    inflater.inflate(R.layout.view_hour_and_minute_picker, parent);
    // The parent is bound as the root, so the lookups search all of its children, including any it
    // already held.
    return bind(parent);
  }

  @NonNull
  public static ViewHourAndMinutePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the constructor with id set to the absent view's id, which the
    // code after the block reports.
    missingId: {
      id = R.id.departure_time_value;
      MBBody1TextView departureTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (departureTimeValue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.radio_button;
      MBRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      return new ViewHourAndMinutePickerBinding(rootView, departureTimeValue, divider, radioButton,
          timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
