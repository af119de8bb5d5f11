/*
 * Holds typed references to the views of one inflated item layout, so callers reach its two text
 * views, divider, edit image and switch without their own id lookups. Both inflate overloads build
 * the view tree and then hand it to bind, which finds each child by id in a fixed order and gives
 * them all to the private constructor. bind can also wrap a tree inflated elsewhere. If any lookup
 * comes back empty, binding stops with an exception naming that id, so a returned object never
 * holds a null field.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class ItemDepartureTimeSinceNtg7ProfileEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBBody1TextView days;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final MBSwitch enabled;

  @NonNull
  public final MBBody2TextView time;

  private ItemDepartureTimeSinceNtg7ProfileEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBBody1TextView days, @NonNull View dividerView, @NonNull ImageView edit,
      @NonNull MBSwitch enabled, @NonNull MBBody2TextView time) {
    this.rootView = rootView;
    this.days = days;
    this.dividerView = dividerView;
    this.edit = edit;
    this.enabled = enabled;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartureTimeSinceNtg7ProfileEntryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartureTimeSinceNtg7ProfileEntryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent while still
    // returning the item's own root, which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_departure_time_since_ntg7_profile_entry, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartureTimeSinceNtg7ProfileEntryBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.days;
      MBBody1TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.enabled;
      MBSwitch enabled = ViewBindings.findChildViewById(rootView, id);
      if (enabled == null) {
        break missingId;
      }

      id = R.id.time;
      MBBody2TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemDepartureTimeSinceNtg7ProfileEntryBinding((ConstraintLayout) rootView, days,
          dividerView, edit, enabled, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
