/*
 * Maps the fragment_svh_contact_experts layout onto a FrameLayout root and 21 child views. These
 * are a ConstraintLayout, three MBElevatedConstraintLayout containers, a Guideline, a header
 * FrameLayout, seven InputFieldWithTitle inputs, a loading spinner, a PinRequiredOverlayView and
 * six text views. Both inflate overloads end in bind, which resolves each id below the root in
 * declared field order and hands the results to the private constructor. A single absent id aborts
 * the whole binding with a NullPointerException naming it, so a layout lacking any of these views
 * cannot be bound at all. All fields are final, so an instance never changes after construction.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.InputFieldWithTitle;
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.PinRequiredOverlayView;

/**
 * A view binding class for the fragment_svh_contact_experts layout file.
 */
public final class FragmentSvhContactExpertsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to FrameLayout; getRoot returns this same instance on every
   * call.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and set once from bind, so code holding this binding can read the
   * views directly without null checks, as long as the layout keeps all 21 ids.
   */
  @NonNull
  public final ConstraintLayout contactExpertsData;

  @NonNull
  public final MBElevatedConstraintLayout contactExpertsDownloadContainer;

  @NonNull
  public final MBElevatedConstraintLayout contactExpertsOptionalDataContainer;

  @NonNull
  public final MBElevatedConstraintLayout contactExpertsRequiredInfoContainer;

  /**
   * A Guideline draws nothing, yet it is required like every other child: removing guide_line from
   * the layout makes bind throw even though nothing visible changes.
   */
  @NonNull
  public final Guideline guideLine;

  /**
   * Declared FrameLayout like the root; bind casts the lookup result for header_title_container to
   * this type, so a different container class there fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout headerTitleContainer;

  /**
   * Seven fields share the InputFieldWithTitle type, so swapping two of their ids in the layout
   * still binds without error but wires each name to the other field.
   */
  @NonNull
  public final InputFieldWithTitle inputContactExpertsBirthday;

  @NonNull
  public final InputFieldWithTitle inputContactExpertsCaseId;

  @NonNull
  public final InputFieldWithTitle inputContactExpertsColor;

  @NonNull
  public final InputFieldWithTitle inputContactExpertsLicensePlate;

  @NonNull
  public final InputFieldWithTitle inputContactExpertsTan;

  @NonNull
  public final InputFieldWithTitle inputContactExpertsVehicleModel;

  @NonNull
  public final InputFieldWithTitle inputContactExpertsVin;

  /**
   * A widget of another class under this id fails in bind with ClassCastException, not with the
   * missing-view exception.
   */
  @NonNull
  public final MBLoadingSpinner progressLoadingContactExpertsPdfDownload;

  @NonNull
  public final PinRequiredOverlayView supportContactPinRequiredOverlay;

  @NonNull
  public final MBBody1TextView tvContactExpertsDownloadInfo;

  @NonNull
  public final MBBody1TextView tvContactExpertsFactSheet;

  @NonNull
  public final MBSubtitle2TextView tvContactExpertsFactSheetDownload;

  @NonNull
  public final MBOverlineTextView tvContactExpertsInformationRequired;

  @NonNull
  public final MBOverlineTextView tvContactExpertsRequiredDocuments;

  @NonNull
  public final MBOverlineTextView tvContactExpertsVehicleBack;

  /**
   * Parameter order matches both the field order and the lookup order in bind; since neighbours
   * share types, such as the seven InputFieldWithTitle and three MBOverlineTextView values, a
   * reordered argument would still compile but attach views to the wrong fields.
   */
  private FragmentSvhContactExpertsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contactExpertsData,
      @NonNull MBElevatedConstraintLayout contactExpertsDownloadContainer,
      @NonNull MBElevatedConstraintLayout contactExpertsOptionalDataContainer,
      @NonNull MBElevatedConstraintLayout contactExpertsRequiredInfoContainer,
      @NonNull Guideline guideLine, @NonNull FrameLayout headerTitleContainer,
      @NonNull InputFieldWithTitle inputContactExpertsBirthday,
      @NonNull InputFieldWithTitle inputContactExpertsCaseId,
      @NonNull InputFieldWithTitle inputContactExpertsColor,
      @NonNull InputFieldWithTitle inputContactExpertsLicensePlate,
      @NonNull InputFieldWithTitle inputContactExpertsTan,
      @NonNull InputFieldWithTitle inputContactExpertsVehicleModel,
      @NonNull InputFieldWithTitle inputContactExpertsVin,
      @NonNull MBLoadingSpinner progressLoadingContactExpertsPdfDownload,
      @NonNull PinRequiredOverlayView supportContactPinRequiredOverlay,
      @NonNull MBBody1TextView tvContactExpertsDownloadInfo,
      @NonNull MBBody1TextView tvContactExpertsFactSheet,
      @NonNull MBSubtitle2TextView tvContactExpertsFactSheetDownload,
      @NonNull MBOverlineTextView tvContactExpertsInformationRequired,
      @NonNull MBOverlineTextView tvContactExpertsRequiredDocuments,
      @NonNull MBOverlineTextView tvContactExpertsVehicleBack) {
    this.rootView = rootView;
    this.contactExpertsData = contactExpertsData;
    this.contactExpertsDownloadContainer = contactExpertsDownloadContainer;
    this.contactExpertsOptionalDataContainer = contactExpertsOptionalDataContainer;
    this.contactExpertsRequiredInfoContainer = contactExpertsRequiredInfoContainer;
    this.guideLine = guideLine;
    this.headerTitleContainer = headerTitleContainer;
    this.inputContactExpertsBirthday = inputContactExpertsBirthday;
    this.inputContactExpertsCaseId = inputContactExpertsCaseId;
    this.inputContactExpertsColor = inputContactExpertsColor;
    this.inputContactExpertsLicensePlate = inputContactExpertsLicensePlate;
    this.inputContactExpertsTan = inputContactExpertsTan;
    this.inputContactExpertsVehicleModel = inputContactExpertsVehicleModel;
    this.inputContactExpertsVin = inputContactExpertsVin;
    this.progressLoadingContactExpertsPdfDownload = progressLoadingContactExpertsPdfDownload;
    this.supportContactPinRequiredOverlay = supportContactPinRequiredOverlay;
    this.tvContactExpertsDownloadInfo = tvContactExpertsDownloadInfo;
    this.tvContactExpertsFactSheet = tvContactExpertsFactSheet;
    this.tvContactExpertsFactSheetDownload = tvContactExpertsFactSheetDownload;
    this.tvContactExpertsInformationRequired = tvContactExpertsInformationRequired;
    this.tvContactExpertsRequiredDocuments = tvContactExpertsRequiredDocuments;
    this.tvContactExpertsVehicleBack = tvContactExpertsVehicleBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSvhContactExpertsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into layout params; the
    // three-argument form applies them when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSvhContactExpertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent rather
    // than the layout's root, and bind must receive the FrameLayout itself; passing parent still
    // gives that root matching layout params.
    View root = inflater.inflate(R.layout.fragment_svh_contact_experts, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the view is added before bind, so a
      // failing bind leaves it already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSvhContactExpertsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in declared order: with guide_line and input_contact_experts_vin both absent,
      // the fifth check fails and the message names guide_line, so the vin input is not reported
      // until guide_line is restored.
      id = R.id.contact_experts_data;
      // ViewBindings.findChildViewById looks only among the root's descendants and returns null
      // when the root is not a ViewGroup, so an id set on the root itself counts as absent.
      ConstraintLayout contactExpertsData = ViewBindings.findChildViewById(rootView, id);
      if (contactExpertsData == null) {
        break missingId;
      }

      id = R.id.contact_experts_download_container;
      MBElevatedConstraintLayout contactExpertsDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactExpertsDownloadContainer == null) {
        break missingId;
      }

      id = R.id.contact_experts_optional_data_container;
      MBElevatedConstraintLayout contactExpertsOptionalDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactExpertsOptionalDataContainer == null) {
        break missingId;
      }

      id = R.id.contact_experts_required_info_container;
      MBElevatedConstraintLayout contactExpertsRequiredInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactExpertsRequiredInfoContainer == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.header_title_container;
      FrameLayout headerTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleContainer == null) {
        break missingId;
      }

      id = R.id.input_contact_experts_birthday;
      InputFieldWithTitle inputContactExpertsBirthday = ViewBindings.findChildViewById(rootView, id);
      if (inputContactExpertsBirthday == null) {
        break missingId;
      }

      id = R.id.input_contact_experts_case_id;
      InputFieldWithTitle inputContactExpertsCaseId = ViewBindings.findChildViewById(rootView, id);
      if (inputContactExpertsCaseId == null) {
        break missingId;
      }

      id = R.id.input_contact_experts_color;
      InputFieldWithTitle inputContactExpertsColor = ViewBindings.findChildViewById(rootView, id);
      if (inputContactExpertsColor == null) {
        break missingId;
      }

      id = R.id.input_contact_experts_license_plate;
      InputFieldWithTitle inputContactExpertsLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (inputContactExpertsLicensePlate == null) {
        break missingId;
      }

      id = R.id.input_contact_experts_tan;
      InputFieldWithTitle inputContactExpertsTan = ViewBindings.findChildViewById(rootView, id);
      if (inputContactExpertsTan == null) {
        break missingId;
      }

      id = R.id.input_contact_experts_vehicle_model;
      InputFieldWithTitle inputContactExpertsVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (inputContactExpertsVehicleModel == null) {
        break missingId;
      }

      id = R.id.input_contact_experts_vin;
      InputFieldWithTitle inputContactExpertsVin = ViewBindings.findChildViewById(rootView, id);
      if (inputContactExpertsVin == null) {
        break missingId;
      }

      id = R.id.progress_loading_contact_experts_pdf_download;
      MBLoadingSpinner progressLoadingContactExpertsPdfDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingContactExpertsPdfDownload == null) {
        break missingId;
      }

      id = R.id.support_contact_pin_required_overlay;
      PinRequiredOverlayView supportContactPinRequiredOverlay = ViewBindings.findChildViewById(rootView, id);
      if (supportContactPinRequiredOverlay == null) {
        break missingId;
      }

      id = R.id.tv_contact_experts_download_info;
      MBBody1TextView tvContactExpertsDownloadInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactExpertsDownloadInfo == null) {
        break missingId;
      }

      id = R.id.tv_contact_experts_fact_sheet;
      MBBody1TextView tvContactExpertsFactSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvContactExpertsFactSheet == null) {
        break missingId;
      }

      id = R.id.tv_contact_experts_fact_sheet_download;
      MBSubtitle2TextView tvContactExpertsFactSheetDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvContactExpertsFactSheetDownload == null) {
        break missingId;
      }

      id = R.id.tv_contact_experts_information_required;
      MBOverlineTextView tvContactExpertsInformationRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvContactExpertsInformationRequired == null) {
        break missingId;
      }

      id = R.id.tv_contact_experts_required_documents;
      MBOverlineTextView tvContactExpertsRequiredDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvContactExpertsRequiredDocuments == null) {
        break missingId;
      }

      id = R.id.tv_contact_experts_vehicle_back;
      MBOverlineTextView tvContactExpertsVehicleBack = ViewBindings.findChildViewById(rootView, id);
      if (tvContactExpertsVehicleBack == null) {
        break missingId;
      }

      // Built only after all 21 lookups succeed; the root's FrameLayout cast happens here, last,
      // so a root of another type is reported only once every child is present.
      return new FragmentSvhContactExpertsBinding((FrameLayout) rootView, contactExpertsData,
          contactExpertsDownloadContainer, contactExpertsOptionalDataContainer,
          contactExpertsRequiredInfoContainer, guideLine, headerTitleContainer,
          inputContactExpertsBirthday, inputContactExpertsCaseId, inputContactExpertsColor,
          inputContactExpertsLicensePlate, inputContactExpertsTan, inputContactExpertsVehicleModel,
          inputContactExpertsVin, progressLoadingContactExpertsPdfDownload,
          supportContactPinRequiredOverlay, tvContactExpertsDownloadInfo, tvContactExpertsFactSheet,
          tvContactExpertsFactSheetDownload, tvContactExpertsInformationRequired,
          tvContactExpertsRequiredDocuments, tvContactExpertsVehicleBack);
    }
    // id still holds the value assigned just before the failed check; getResourceName turns it
    // into a name of the form package:id/entry, and throws Resources.NotFoundException for an id
    // these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind or either inflate overload are not
    // forced to handle it; the message ends with the resource name, for example
    // package:id/guide_line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
