/*
 * Holds typed references to the ten named child views of the
 * dialog_vehicle_service_diagnostics_tab layout, plus its ConstraintLayout root. Callers either
 * inflate the layout through an inflate overload or pass an already inflated view to bind. Both
 * paths end in bind, which looks up every required view by ID and builds an instance only when all
 * of them are found. The fields are final, so each instance stays tied to the view tree it was
 * read from.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;

public final class DialogVehicleServiceDiagnosticsTabBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the top-level view through the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout additionalControlsList;

  @NonNull
  public final AdditionalControlView controlPlaceholderJustForBetterLayoutPreview;

  @NonNull
  public final ImageView ivServices;

  @NonNull
  public final MBLoadingSpinner ivServicesProgressBar;

  @NonNull
  public final LinearLayout serviceDueInfo;

  @NonNull
  public final MBSubtitle2TextView txtNextServiceBottom;

  @NonNull
  public final MBHeadline4SerifTextView txtNextServiceMiddle;

  @NonNull
  public final TextView txtNextServiceSingleLine;

  @NonNull
  public final MBSubtitle2TextView txtNextServiceTop;

  @NonNull
  public final ComposeView upcomingAppointmentBanner;

  /**
   * Private so that instances come only from bind, after every argument has been found as a
   * non-null view in the same tree.
   */
  private DialogVehicleServiceDiagnosticsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout additionalControlsList,
      @NonNull AdditionalControlView controlPlaceholderJustForBetterLayoutPreview,
      @NonNull ImageView ivServices, @NonNull MBLoadingSpinner ivServicesProgressBar,
      @NonNull LinearLayout serviceDueInfo, @NonNull MBSubtitle2TextView txtNextServiceBottom,
      @NonNull MBHeadline4SerifTextView txtNextServiceMiddle,
      @NonNull TextView txtNextServiceSingleLine, @NonNull MBSubtitle2TextView txtNextServiceTop,
      @NonNull ComposeView upcomingAppointmentBanner) {
    this.rootView = rootView;
    this.additionalControlsList = additionalControlsList;
    this.controlPlaceholderJustForBetterLayoutPreview = controlPlaceholderJustForBetterLayoutPreview;
    this.ivServices = ivServices;
    this.ivServicesProgressBar = ivServicesProgressBar;
    this.serviceDueInfo = serviceDueInfo;
    this.txtNextServiceBottom = txtNextServiceBottom;
    this.txtNextServiceMiddle = txtNextServiceMiddle;
    this.txtNextServiceSingleLine = txtNextServiceSingleLine;
    this.txtNextServiceTop = txtNextServiceTop;
    this.upcomingAppointmentBanner = upcomingAppointmentBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. Use the
   * three-argument form when the view will live inside a known ViewGroup.
   */
  @NonNull
  public static DialogVehicleServiceDiagnosticsTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleServiceDiagnosticsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always done separately below, so root is the inflated layout itself rather than the parent
    // that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_vehicle_service_diagnostics_tab, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleServiceDiagnosticsTabBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
    // found. Lookups run in field order and stop at the first gap, so a call reports only one
    // missing ID even if several are absent.
    missingId: {
      id = R.id.additional_controls_list;
      LinearLayout additionalControlsList = ViewBindings.findChildViewById(rootView, id);
      if (additionalControlsList == null) {
        break missingId;
      }

      id = R.id.control_placeholder_just_for_better_layout_preview;
      AdditionalControlView controlPlaceholderJustForBetterLayoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (controlPlaceholderJustForBetterLayoutPreview == null) {
        break missingId;
      }

      id = R.id.iv_services;
      ImageView ivServices = ViewBindings.findChildViewById(rootView, id);
      if (ivServices == null) {
        break missingId;
      }

      id = R.id.iv_services_progress_bar;
      MBLoadingSpinner ivServicesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ivServicesProgressBar == null) {
        break missingId;
      }

      id = R.id.service_due_info;
      LinearLayout serviceDueInfo = ViewBindings.findChildViewById(rootView, id);
      if (serviceDueInfo == null) {
        break missingId;
      }

      id = R.id.txt_next_service_bottom;
      MBSubtitle2TextView txtNextServiceBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtNextServiceBottom == null) {
        break missingId;
      }

      id = R.id.txt_next_service_middle;
      MBHeadline4SerifTextView txtNextServiceMiddle = ViewBindings.findChildViewById(rootView, id);
      if (txtNextServiceMiddle == null) {
        break missingId;
      }

      id = R.id.txt_next_service_single_line;
      TextView txtNextServiceSingleLine = ViewBindings.findChildViewById(rootView, id);
      if (txtNextServiceSingleLine == null) {
        break missingId;
      }

      id = R.id.txt_next_service_top;
      MBSubtitle2TextView txtNextServiceTop = ViewBindings.findChildViewById(rootView, id);
      if (txtNextServiceTop == null) {
        break missingId;
      }

      id = R.id.upcoming_appointment_banner;
      ComposeView upcomingAppointmentBanner = ViewBindings.findChildViewById(rootView, id);
      if (upcomingAppointmentBanner == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout. Any other root
      // type throws ClassCastException here, even after all lookups succeeded.
      return new DialogVehicleServiceDiagnosticsTabBinding((ConstraintLayout) rootView,
          additionalControlsList, controlPlaceholderJustForBetterLayoutPreview, ivServices,
          ivServicesProgressBar, serviceDueInfo, txtNextServiceBottom, txtNextServiceMiddle,
          txtNextServiceSingleLine, txtNextServiceTop, upcomingAppointmentBanner);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException instead if these resources cannot resolve the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
