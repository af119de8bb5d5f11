/*
 * Resolves the required views of the dialog_vehicle_service layout into public final fields and
 * exposes the ConstraintLayout root through getRoot. inflate inflates the layout without
 * attaching, adds it to the parent only on request, and returns bind's result. bind walks a fixed
 * list of ids, wraps the arrange-appointment child in an MbPrimaryIconButtonBinding, and fails
 * fast with a NullPointerException naming the first absent id.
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
import com.ixtatia.mycar.core.ui.contract.databinding.MbPrimaryIconButtonBinding;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;

public final class DialogVehicleServiceBinding implements ViewBinding {
  /**
   * The private root is returned by getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout additionalControlsList;

  /**
   * bind requires this view to exist like every other field, so removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final AdditionalControlView controlPlaceholderJustForBetterLayoutPreview;

  @NonNull
  public final ImageView ivServices;

  @NonNull
  public final MBLoadingSpinner ivServicesProgressBar;

  @NonNull
  public final LinearLayout serviceDueInfo;

  @NonNull
  public final MBSubtitle2TextView txtArrangeAppointmentAlternative;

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
   * This is a nested binding whose own fields expose the views of the included button layout.
   */
  @NonNull
  public final MbPrimaryIconButtonBinding viewgroupArrangeAppointment;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so no field is ever
   * null.
   */
  private DialogVehicleServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout additionalControlsList,
      @NonNull AdditionalControlView controlPlaceholderJustForBetterLayoutPreview,
      @NonNull ImageView ivServices, @NonNull MBLoadingSpinner ivServicesProgressBar,
      @NonNull LinearLayout serviceDueInfo,
      @NonNull MBSubtitle2TextView txtArrangeAppointmentAlternative,
      @NonNull MBSubtitle2TextView txtNextServiceBottom,
      @NonNull MBHeadline4SerifTextView txtNextServiceMiddle,
      @NonNull TextView txtNextServiceSingleLine, @NonNull MBSubtitle2TextView txtNextServiceTop,
      @NonNull ComposeView upcomingAppointmentBanner,
      @NonNull MbPrimaryIconButtonBinding viewgroupArrangeAppointment) {
    this.rootView = rootView;
    this.additionalControlsList = additionalControlsList;
    this.controlPlaceholderJustForBetterLayoutPreview = controlPlaceholderJustForBetterLayoutPreview;
    this.ivServices = ivServices;
    this.ivServicesProgressBar = ivServicesProgressBar;
    this.serviceDueInfo = serviceDueInfo;
    this.txtArrangeAppointmentAlternative = txtArrangeAppointmentAlternative;
    this.txtNextServiceBottom = txtNextServiceBottom;
    this.txtNextServiceMiddle = txtNextServiceMiddle;
    this.txtNextServiceSingleLine = txtNextServiceSingleLine;
    this.txtNextServiceTop = txtNextServiceTop;
    this.upcomingAppointmentBanner = upcomingAppointmentBanner;
    this.viewgroupArrangeAppointment = viewgroupArrangeAppointment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller is responsible for placing getRoot() in a
   * hierarchy.
   */
  @NonNull
  public static DialogVehicleServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's root, not the parent.
    // Attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.dialog_vehicle_service, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw, with id left at the
    // failing resource.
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

      id = R.id.txt_arrange_appointment_alternative;
      MBSubtitle2TextView txtArrangeAppointmentAlternative = ViewBindings.findChildViewById(rootView, id);
      if (txtArrangeAppointmentAlternative == null) {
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

      id = R.id.viewgroup_arrange_appointment;
      // This child is looked up as a plain View because the typed access comes from the nested
      // binding created next.
      View viewgroupArrangeAppointment = ViewBindings.findChildViewById(rootView, id);
      if (viewgroupArrangeAppointment == null) {
        break missingId;
      }
      // MbPrimaryIconButtonBinding.bind resolves the included button's children. It runs last,
      // after all direct children have been found.
      MbPrimaryIconButtonBinding binding_viewgroupArrangeAppointment = MbPrimaryIconButtonBinding.bind(viewgroupArrangeAppointment);

      // Casting assumes the layout root is a ConstraintLayout; a different root type causes a
      // ClassCastException.
      return new DialogVehicleServiceBinding((ConstraintLayout) rootView, additionalControlsList,
          controlPlaceholderJustForBetterLayoutPreview, ivServices, ivServicesProgressBar,
          serviceDueInfo, txtArrangeAppointmentAlternative, txtNextServiceBottom,
          txtNextServiceMiddle, txtNextServiceSingleLine, txtNextServiceTop, upcomingAppointmentBanner,
          binding_viewgroupArrangeAppointment);
    }
    // Lookups follow declaration order, so if both iv_services and txt_next_service_top are
    // missing, the message names iv_services, which is checked third, not txt_next_service_top,
    // checked tenth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
