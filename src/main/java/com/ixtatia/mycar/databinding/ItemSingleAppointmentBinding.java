/*
 * Wraps one inflated item_single_appointment view tree, a CardView root, as typed references to
 * its child views and two nested layout bindings. Callers either call inflate, which hands the new
 * root to bind, or pass an already inflated root straight to bind. bind looks up each required
 * child by id in a fixed order and stops at the first absent one with a NullPointerException
 * naming it, so an instance is built only when every lookup returned a view. All fields are final
 * and set once in the private constructor.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;

public final class ItemSingleAppointmentBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind casts the passed view to CardView only
   * when building the instance, after every child lookup has succeeded.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  /**
   * Holds the result of LayoutMultipleDayAppointmentBinding.bind on the sub-layout found by id,
   * not the raw view; layoutSingleDayAppointment below is filled the same way.
   */
  @NonNull
  public final LayoutMultipleDayAppointmentBinding layoutMultipleDayAppointment;

  @NonNull
  public final LayoutSingleDayAppointmentBinding layoutSingleDayAppointment;

  @NonNull
  public final MBLoadingSpinner loadingIndicator;

  @NonNull
  public final ImageView locationPin;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final MBSubtitle1TextView name;

  @NonNull
  public final MBBody2TextView noLocationText;

  @NonNull
  public final ImageView readOnlyInfo;

  @NonNull
  public final TextView sendToCar;

  @NonNull
  public final TextView showMap;

  private ItemSingleAppointmentBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull Guideline guideline,
      @NonNull LayoutMultipleDayAppointmentBinding layoutMultipleDayAppointment,
      @NonNull LayoutSingleDayAppointmentBinding layoutSingleDayAppointment,
      @NonNull MBLoadingSpinner loadingIndicator, @NonNull ImageView locationPin,
      @NonNull ImageView mapImage, @NonNull MBSubtitle1TextView name,
      @NonNull MBBody2TextView noLocationText, @NonNull ImageView readOnlyInfo,
      @NonNull TextView sendToCar, @NonNull TextView showMap) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideline = guideline;
    this.layoutMultipleDayAppointment = layoutMultipleDayAppointment;
    this.layoutSingleDayAppointment = layoutSingleDayAppointment;
    this.loadingIndicator = loadingIndicator;
    this.locationPin = locationPin;
    this.mapImage = mapImage;
    this.name = name;
    this.noLocationText = noLocationText;
    this.readOnlyInfo = readOnlyInfo;
    this.sendToCar = sendToCar;
    this.showMap = showMap;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a given parent only supplies layout parameters; when
   * attachToParent is true the root is added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ItemSingleAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws only once the root already sits in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemSingleAppointmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still names the
    // view that was not found; with divider and guideline present but
    // layout_multiple_day_appointment absent, for example, the break right after that lookup
    // carries its id out.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout_multiple_day_appointment;
      View layoutMultipleDayAppointment = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultipleDayAppointment == null) {
        break missingId;
      }
      // The nested layout is bound as soon as it is found, before later lookups run, so anything
      // its own bind throws surfaces ahead of the checks for the remaining views.
      LayoutMultipleDayAppointmentBinding binding_layoutMultipleDayAppointment = LayoutMultipleDayAppointmentBinding.bind(layoutMultipleDayAppointment);

      id = R.id.layout_single_day_appointment;
      View layoutSingleDayAppointment = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleDayAppointment == null) {
        break missingId;
      }
      LayoutSingleDayAppointmentBinding binding_layoutSingleDayAppointment = LayoutSingleDayAppointmentBinding.bind(layoutSingleDayAppointment);

      id = R.id.loading_indicator;
      MBLoadingSpinner loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.location_pin;
      ImageView locationPin = ViewBindings.findChildViewById(rootView, id);
      if (locationPin == null) {
        break missingId;
      }

      id = R.id.map_image;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.name;
      MBSubtitle1TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no_location_text;
      MBBody2TextView noLocationText = ViewBindings.findChildViewById(rootView, id);
      if (noLocationText == null) {
        break missingId;
      }

      id = R.id.read_only_info;
      ImageView readOnlyInfo = ViewBindings.findChildViewById(rootView, id);
      if (readOnlyInfo == null) {
        break missingId;
      }

      id = R.id.sendToCar;
      TextView sendToCar = ViewBindings.findChildViewById(rootView, id);
      if (sendToCar == null) {
        break missingId;
      }

      id = R.id.show_map;
      TextView showMap = ViewBindings.findChildViewById(rootView, id);
      if (showMap == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast assumes the root is a CardView and
      // throws ClassCastException otherwise.
      return new ItemSingleAppointmentBinding((CardView) rootView, divider, guideline,
          binding_layoutMultipleDayAppointment, binding_layoutSingleDayAppointment,
          loadingIndicator, locationPin, mapImage, name, noLocationText, readOnlyInfo, sendToCar,
          showMap);
    }
    // Turns the numeric id left by the break into its full resource name, in package:type/entry
    // form, so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
