/*
 * Holds typed references to the views of the home appointments item layout. inflate builds the
 * view tree from that layout and hands it to bind, which looks up the chip view and the
 * appointment list by id and wraps them, with the root, in one object whose fields are final. The
 * root frame doubles as the content container, so both of those fields name the same view. A
 * missing child ends binding with a NullPointerException that names the absent id.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.ixtatia.ris.enterprise.shared.ui.custom.InputChipView;

/** Binding for view {@code item_home_appointments.xml}. */
public final class ItemHomeAppointmentsBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull public final FrameLayout contentContainer;

  @NonNull public final InputChipView popup;

  @NonNull public final RecyclerView recyclerAppointments;

  private ItemHomeAppointmentsBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer,
      @NonNull InputChipView popup,
      @NonNull RecyclerView recyclerAppointments) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.popup = popup;
    this.recyclerAppointments = recyclerAppointments;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAppointmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater only uses parent for layout params;
    // attaching happens below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_appointments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAppointmentsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view; popup is checked before recycler_appointments.
    missingId: {
      id = R.id.popup;
      InputChipView popup = ViewBindings.findChildViewById(rootView, id);
      if (popup == null) {
        break missingId;
      }

      id = R.id.recycler_appointments;
      RecyclerView recyclerAppointments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAppointments == null) {
        break missingId;
      }

      FrameLayout contentContainer = (FrameLayout) rootView;

      return new ItemHomeAppointmentsBinding(
          (FrameLayout) rootView, contentContainer, popup, recyclerAppointments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
