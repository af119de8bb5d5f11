/*
 * Binds the no-appointments card layout: inflate creates the view tree, and bind looks up four
 * required children under a CardView root, stopping with an exception at the first one it cannot
 * find. The finished object holds final references to those views, so callers skip repeated id
 * lookups.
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

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;

public final class ItemNoAppointmentsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MBSubtitle1TextView addAppointment;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MBOverlineTextView text;

  @NonNull
  public final MBSubtitle1TextView text2;

  private ItemNoAppointmentsBinding(@NonNull CardView rootView,
      @NonNull MBSubtitle1TextView addAppointment, @NonNull ImageView icon,
      @NonNull MBOverlineTextView text, @NonNull MBSubtitle1TextView text2) {
    this.rootView = rootView;
    this.addAppointment = addAppointment;
    this.icon = icon;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached with parent-derived layout params and added only if asked;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_no_appointments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoAppointmentsBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, for the error message if it is missing.
    int id;
    // Labeled block: a lookup that returns null breaks out with id still holding that view's id,
    // which skips the return; reaching the return means all four views were found.
    missingId: {
      id = R.id.add_appointment;
      // findChildViewById searches below rootView, and the lookup order decides which id gets
      // reported: with add_appointment present and icon absent, the block is left with id equal to
      // R.id.icon.
      MBSubtitle1TextView addAppointment = ViewBindings.findChildViewById(rootView, id);
      if (addAppointment == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      MBOverlineTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      MBSubtitle1TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ItemNoAppointmentsBinding((CardView) rootView, addAppointment, icon, text, text2);
    }
    // getResourceName turns the int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
