/*
 * Binds the views of the fragment_svh_police_contact_overview layout, whose root is a
 * NestedScrollView, to nineteen typed public fields. Callers inflate through one of the two
 * inflate overloads, which pass the new view to bind, or call bind on a view they inflated
 * themselves. bind checks the required ids one after another in a fixed order and either builds
 * the binding or throws a NullPointerException naming the first id it could not resolve. All
 * fields are final and set once in the private constructor, so a binding always refers to the same
 * view instances.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.InputFieldWithTitle;

public final class FragmentSvhPoliceContactOverviewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to NestedScrollView, so the layout's
   * top element must be of that type or bind throws a ClassCastException after all lookups have
   * passed.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MBElevatedConstraintLayout cardContainer;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing, yet bind still
   * treats it as required, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLine;

  /**
   * The four InputFieldWithTitle fields use a view type from the app's own package, so the layout
   * must declare that class at these ids for the assignments in bind to succeed.
   */
  @NonNull
  public final InputFieldWithTitle inputPoliceContactLicensePlate;

  @NonNull
  public final InputFieldWithTitle inputPoliceContactVehicleColor;

  @NonNull
  public final InputFieldWithTitle inputPoliceContactVehicleModel;

  @NonNull
  public final InputFieldWithTitle inputPoliceContactVin;

  @NonNull
  public final MBSecondaryButton policeContactCancelButton;

  @NonNull
  public final MBElevatedConstraintLayout policeContactCancelContainer;

  @NonNull
  public final MBElevatedConstraintLayout policeContactDownloadContainer;

  @NonNull
  public final MBElevatedConstraintLayout policeContactVehicleInfoContainer;

  @NonNull
  public final MBLoadingSpinner progressLoadingPolicePdfDownload;

  @NonNull
  public final MBBody1TextView tvPoliceContactDownloadInfo;

  @NonNull
  public final MBBody1TextView tvPoliceContactFactSheet;

  @NonNull
  public final MBSubtitle2TextView tvPoliceContactFactSheetDownload;

  @NonNull
  public final MBBody1TextView tvPoliceContactInformation;

  @NonNull
  public final MBOverlineTextView tvPoliceContactInformationForPolice;

  @NonNull
  public final MBOverlineTextView tvPoliceContactRequiredDocuments;

  @NonNull
  public final MBSubtitle2TextView tvPoliceContactTitle;

  @NonNull
  public final MBOverlineTextView tvPoliceContactVehicleBack;

  /**
   * Takes every view already resolved by bind, so none of the twenty arguments is null; the
   * argument order must match the call in bind, because several parameters share a type (four
   * MBElevatedConstraintLayout, four InputFieldWithTitle, three MBBody1TextView) and a swap would
   * still compile.
   */
  private FragmentSvhPoliceContactOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull MBElevatedConstraintLayout cardContainer, @NonNull Guideline guideLine,
      @NonNull InputFieldWithTitle inputPoliceContactLicensePlate,
      @NonNull InputFieldWithTitle inputPoliceContactVehicleColor,
      @NonNull InputFieldWithTitle inputPoliceContactVehicleModel,
      @NonNull InputFieldWithTitle inputPoliceContactVin,
      @NonNull MBSecondaryButton policeContactCancelButton,
      @NonNull MBElevatedConstraintLayout policeContactCancelContainer,
      @NonNull MBElevatedConstraintLayout policeContactDownloadContainer,
      @NonNull MBElevatedConstraintLayout policeContactVehicleInfoContainer,
      @NonNull MBLoadingSpinner progressLoadingPolicePdfDownload,
      @NonNull MBBody1TextView tvPoliceContactDownloadInfo,
      @NonNull MBBody1TextView tvPoliceContactFactSheet,
      @NonNull MBSubtitle2TextView tvPoliceContactFactSheetDownload,
      @NonNull MBBody1TextView tvPoliceContactInformation,
      @NonNull MBOverlineTextView tvPoliceContactInformationForPolice,
      @NonNull MBOverlineTextView tvPoliceContactRequiredDocuments,
      @NonNull MBSubtitle2TextView tvPoliceContactTitle,
      @NonNull MBOverlineTextView tvPoliceContactVehicleBack) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.guideLine = guideLine;
    this.inputPoliceContactLicensePlate = inputPoliceContactLicensePlate;
    this.inputPoliceContactVehicleColor = inputPoliceContactVehicleColor;
    this.inputPoliceContactVehicleModel = inputPoliceContactVehicleModel;
    this.inputPoliceContactVin = inputPoliceContactVin;
    this.policeContactCancelButton = policeContactCancelButton;
    this.policeContactCancelContainer = policeContactCancelContainer;
    this.policeContactDownloadContainer = policeContactDownloadContainer;
    this.policeContactVehicleInfoContainer = policeContactVehicleInfoContainer;
    this.progressLoadingPolicePdfDownload = progressLoadingPolicePdfDownload;
    this.tvPoliceContactDownloadInfo = tvPoliceContactDownloadInfo;
    this.tvPoliceContactFactSheet = tvPoliceContactFactSheet;
    this.tvPoliceContactFactSheetDownload = tvPoliceContactFactSheetDownload;
    this.tvPoliceContactInformation = tvPoliceContactInformation;
    this.tvPoliceContactInformationForPolice = tvPoliceContactInformationForPolice;
    this.tvPoliceContactRequiredDocuments = tvPoliceContactRequiredDocuments;
    this.tvPoliceContactTitle = tvPoliceContactTitle;
    this.tvPoliceContactVehicleBack = tvPoliceContactVehicleBack;
  }

  /**
   * Returns the same object that was passed to bind, narrowed to NestedScrollView by the cast
   * there.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentSvhPoliceContactOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSvhPoliceContactOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root;
    // attachToRoot stays false and attaching is done by hand below, because inflating with
    // attachToRoot true would return the parent and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_svh_police_contact_overview, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSvhPoliceContactOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step assigns id before searching, so when a break leaves the block id still holds the
    // id that failed; for example, if card_container and guide_line are found but
    // input_police_contact_license_plate is not, the third break fires and the message names that
    // input. Later ids are not checked, so only the first missing view is ever reported.
    missingId: {
      id = R.id.card_container;
      // findChildViewById returns null when no matching view exists under rootView; its result is
      // assigned straight to the declared type, so a view of a different class at this id fails
      // with a ClassCastException rather than reaching the null check.
      MBElevatedConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.input_police_contact_license_plate;
      InputFieldWithTitle inputPoliceContactLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (inputPoliceContactLicensePlate == null) {
        break missingId;
      }

      id = R.id.input_police_contact_vehicle_color;
      InputFieldWithTitle inputPoliceContactVehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (inputPoliceContactVehicleColor == null) {
        break missingId;
      }

      id = R.id.input_police_contact_vehicle_model;
      InputFieldWithTitle inputPoliceContactVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (inputPoliceContactVehicleModel == null) {
        break missingId;
      }

      id = R.id.input_police_contact_vin;
      InputFieldWithTitle inputPoliceContactVin = ViewBindings.findChildViewById(rootView, id);
      if (inputPoliceContactVin == null) {
        break missingId;
      }

      id = R.id.police_contact_cancel_button;
      MBSecondaryButton policeContactCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (policeContactCancelButton == null) {
        break missingId;
      }

      id = R.id.police_contact_cancel_container;
      MBElevatedConstraintLayout policeContactCancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (policeContactCancelContainer == null) {
        break missingId;
      }

      id = R.id.police_contact_download_container;
      MBElevatedConstraintLayout policeContactDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (policeContactDownloadContainer == null) {
        break missingId;
      }

      id = R.id.police_contact_vehicle_info_container;
      MBElevatedConstraintLayout policeContactVehicleInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (policeContactVehicleInfoContainer == null) {
        break missingId;
      }

      id = R.id.progress_loading_police_pdf_download;
      MBLoadingSpinner progressLoadingPolicePdfDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingPolicePdfDownload == null) {
        break missingId;
      }

      id = R.id.tv_police_contact_download_info;
      MBBody1TextView tvPoliceContactDownloadInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliceContactDownloadInfo == null) {
        break missingId;
      }

      id = R.id.tv_police_contact_fact_sheet;
      MBBody1TextView tvPoliceContactFactSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliceContactFactSheet == null) {
        break missingId;
      }

      id = R.id.tv_police_contact_fact_sheet_download;
      MBSubtitle2TextView tvPoliceContactFactSheetDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliceContactFactSheetDownload == null) {
        break missingId;
      }

      id = R.id.tv_police_contact_information;
      MBBody1TextView tvPoliceContactInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliceContactInformation == null) {
        break missingId;
      }

      id = R.id.tv_police_contact_information_for_police;
      MBOverlineTextView tvPoliceContactInformationForPolice = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliceContactInformationForPolice == null) {
        break missingId;
      }

      id = R.id.tv_police_contact_required_documents;
      MBOverlineTextView tvPoliceContactRequiredDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliceContactRequiredDocuments == null) {
        break missingId;
      }

      id = R.id.tv_police_contact_title;
      MBSubtitle2TextView tvPoliceContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliceContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_police_contact_vehicle_back;
      MBOverlineTextView tvPoliceContactVehicleBack = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliceContactVehicleBack == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned a view; the cast to NestedScrollView is
      // the last check on the layout.
      return new FragmentSvhPoliceContactOverviewBinding((NestedScrollView) rootView, cardContainer,
          guideLine, inputPoliceContactLicensePlate, inputPoliceContactVehicleColor,
          inputPoliceContactVehicleModel, inputPoliceContactVin, policeContactCancelButton,
          policeContactCancelContainer, policeContactDownloadContainer,
          policeContactVehicleInfoContainer, progressLoadingPolicePdfDownload,
          tvPoliceContactDownloadInfo, tvPoliceContactFactSheet, tvPoliceContactFactSheetDownload,
          tvPoliceContactInformation, tvPoliceContactInformationForPolice,
          tvPoliceContactRequiredDocuments, tvPoliceContactTitle, tvPoliceContactVehicleBack);
    }
    // Resolves the numeric id to its full resource name so the exception says which view is
    // missing; because the error is a NullPointerException, code that catches that type also
    // catches a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
