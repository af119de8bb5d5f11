/*
 * Binds the Ntg7 seat temperature layout: a seat image and two body-text views, one of them the
 * no-value label. Like the other parent-filling bindings, inflate adds the views to the parent and
 * binds the parent as the root. bind throws on the first child it cannot find, naming its
 * resource.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class ViewTemperatureSeatNtg7Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSeatNtg7;

  @NonNull
  public final MBBody2TextView txtSeatLabelNtg7;

  /**
   * Shares its class with txtSeatLabelNtg7, so only the ID keeps the two fields apart; a layout
   * with the IDs swapped would bind without error.
   */
  @NonNull
  public final MBBody2TextView txtSeatNoValueLabelNtg7;

  private ViewTemperatureSeatNtg7Binding(@NonNull View rootView, @NonNull ImageView ivSeatNtg7,
      @NonNull MBBody2TextView txtSeatLabelNtg7,
      @NonNull MBBody2TextView txtSeatNoValueLabelNtg7) {
    this.rootView = rootView;
    this.ivSeatNtg7 = ivSeatNtg7;
    this.txtSeatLabelNtg7 = txtSeatLabelNtg7;
    this.txtSeatNoValueLabelNtg7 = txtSeatNoValueLabelNtg7;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemperatureSeatNtg7Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates the ntg7 layout resource, so the IDs looked up below are the ntg7-suffixed ones
    // from that layout, not the plain seat IDs.
    inflater.inflate(R.layout.view_temperature_seat_ntg7, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTemperatureSeatNtg7Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID that failed.
    missingId: {
      id = R.id.iv_seat_ntg7;
      ImageView ivSeatNtg7 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeatNtg7 == null) {
        break missingId;
      }

      id = R.id.txt_seat_label_ntg7;
      MBBody2TextView txtSeatLabelNtg7 = ViewBindings.findChildViewById(rootView, id);
      if (txtSeatLabelNtg7 == null) {
        break missingId;
      }

      id = R.id.txt_seat_no_value_label_ntg7;
      MBBody2TextView txtSeatNoValueLabelNtg7 = ViewBindings.findChildViewById(rootView, id);
      if (txtSeatNoValueLabelNtg7 == null) {
        break missingId;
      }

      return new ViewTemperatureSeatNtg7Binding(rootView, ivSeatNtg7, txtSeatLabelNtg7,
          txtSeatNoValueLabelNtg7);
    }
    // Only a break reaches this point; the resource name makes the message readable instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
