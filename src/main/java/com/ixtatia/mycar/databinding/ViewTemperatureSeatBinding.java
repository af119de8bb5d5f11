/*
 * Binds a seat temperature layout made of a seat image and two body-text views. inflate fills the
 * caller's parent and binds it as the root. bind resolves the three children in order, and a
 * missing one raises a NullPointerException that names its resource.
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

public final class ViewTemperatureSeatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSeat;

  /**
   * Same class as txtSeatLabel, so the two are told apart only by their IDs; if the IDs were
   * swapped in the layout, bind would still succeed but the fields would point at the wrong views.
   */
  @NonNull
  public final MBBody2TextView txtPrecond;

  @NonNull
  public final MBBody2TextView txtSeatLabel;

  private ViewTemperatureSeatBinding(@NonNull View rootView, @NonNull ImageView ivSeat,
      @NonNull MBBody2TextView txtPrecond, @NonNull MBBody2TextView txtSeatLabel) {
    this.rootView = rootView;
    this.ivSeat = ivSeat;
    this.txtPrecond = txtPrecond;
    this.txtSeatLabel = txtSeatLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemperatureSeatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_temperature_seat, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTemperatureSeatBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so the first null result breaks out with id
    // naming that view; later lookups are skipped.
    missingId: {
      id = R.id.iv_seat;
      ImageView ivSeat = ViewBindings.findChildViewById(rootView, id);
      if (ivSeat == null) {
        break missingId;
      }

      id = R.id.txt_precond;
      MBBody2TextView txtPrecond = ViewBindings.findChildViewById(rootView, id);
      if (txtPrecond == null) {
        break missingId;
      }

      id = R.id.txt_seat_label;
      MBBody2TextView txtSeatLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSeatLabel == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ViewTemperatureSeatBinding(rootView, ivSeat, txtPrecond, txtSeatLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
