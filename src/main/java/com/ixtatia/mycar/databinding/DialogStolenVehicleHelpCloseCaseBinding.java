/*
 * Holds typed references to the views of the layout dialog_stolen_vehicle_help_close_case, so
 * callers reach them without repeated id lookups. Callers get an instance in one of two ways:
 * through an inflate overload, which inflates that layout and hands the root to bind, or by
 * calling bind directly on a view that is already inflated. bind looks up all twenty-four child
 * views by id in a fixed order. It either passes them all to the private constructor or throws an
 * exception that names the first id it could not find. Once built, the instance exposes the root
 * through getRoot and the views through final public fields, and keeps no other state.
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

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedLinearLayout;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.ris.enterprise.shared.ui.custom.MBPrimaryButtonWithProgress;

public final class DialogStolenVehicleHelpCloseCaseBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and reachable only through getRoot. bind casts
   * the view it receives to ConstraintLayout, so a layout whose root is another type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor and is never null once bind returns, because
   * bind stops at the first lookup that comes back null. Each declared type must match the view
   * the layout defines under that id; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MBSubtitle1TextView btnActionButtonDialog;

  @NonNull
  public final MBElevatedConstraintLayout cardContainer;

  @NonNull
  public final MBElevatedLinearLayout containerYourCaseId;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final MBLoadingSpinner progressLoadingCaseSummaryPdfDownload;

  @NonNull
  public final MBOverlineTextView tvCaseCloseDownloadSummary;

  @NonNull
  public final MBSubtitle2TextView tvCaseCloseDownloadSummaryButton;

  @NonNull
  public final MBElevatedConstraintLayout tvCaseCloseDownloadSummaryContainer;

  @NonNull
  public final MBBody1TextView tvCaseCloseDownloadSummaryInfo;

  @NonNull
  public final MBBody2TextView tvCaseCloseMobilePrice;

  @NonNull
  public final MBOverlineTextView tvCaseClosePoliceContact;

  @NonNull
  public final MBSecondaryButton tvCaseClosePoliceContactCall;

  @NonNull
  public final FrameLayout tvCaseClosePoliceContactContactForm;

  @NonNull
  public final MBSecondaryButton tvCaseClosePoliceContactContactFormButton;

  @NonNull
  public final MBPrimaryButtonWithProgress tvCaseClosePrimaryButton;

  @NonNull
  public final MBElevatedConstraintLayout tvCaseClosePrimaryButtonContainer;

  @NonNull
  public final MBOverlineTextView tvCaseCloseSupportContact;

  @NonNull
  public final MBSecondaryButton tvCaseCloseSupportContactCall;

  @NonNull
  public final MBBody1TextView tvCaseCloseText;

  @NonNull
  public final MBSubtitle2TextView tvCaseCloseTitle;

  @NonNull
  public final MBOverlineTextView tvCaseCloseYourCaseId;

  @NonNull
  public final MBSecondaryButton tvCaseCloseYourCaseIdButton;

  @NonNull
  public final MBSubtitle1TextView tvCaseCloseYourCaseIdButtonText;

  @NonNull
  public final MBLoadingSpinner tvPhoneNumberLoadingSpinner;

  /**
   * Private, so every instance comes from bind, which has already checked every argument for null.
   * The parameter order follows the order of the lookups in bind.
   */
  private DialogStolenVehicleHelpCloseCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBSubtitle1TextView btnActionButtonDialog,
      @NonNull MBElevatedConstraintLayout cardContainer,
      @NonNull MBElevatedLinearLayout containerYourCaseId, @NonNull Guideline guideLine,
      @NonNull MBLoadingSpinner progressLoadingCaseSummaryPdfDownload,
      @NonNull MBOverlineTextView tvCaseCloseDownloadSummary,
      @NonNull MBSubtitle2TextView tvCaseCloseDownloadSummaryButton,
      @NonNull MBElevatedConstraintLayout tvCaseCloseDownloadSummaryContainer,
      @NonNull MBBody1TextView tvCaseCloseDownloadSummaryInfo,
      @NonNull MBBody2TextView tvCaseCloseMobilePrice,
      @NonNull MBOverlineTextView tvCaseClosePoliceContact,
      @NonNull MBSecondaryButton tvCaseClosePoliceContactCall,
      @NonNull FrameLayout tvCaseClosePoliceContactContactForm,
      @NonNull MBSecondaryButton tvCaseClosePoliceContactContactFormButton,
      @NonNull MBPrimaryButtonWithProgress tvCaseClosePrimaryButton,
      @NonNull MBElevatedConstraintLayout tvCaseClosePrimaryButtonContainer,
      @NonNull MBOverlineTextView tvCaseCloseSupportContact,
      @NonNull MBSecondaryButton tvCaseCloseSupportContactCall,
      @NonNull MBBody1TextView tvCaseCloseText, @NonNull MBSubtitle2TextView tvCaseCloseTitle,
      @NonNull MBOverlineTextView tvCaseCloseYourCaseId,
      @NonNull MBSecondaryButton tvCaseCloseYourCaseIdButton,
      @NonNull MBSubtitle1TextView tvCaseCloseYourCaseIdButtonText,
      @NonNull MBLoadingSpinner tvPhoneNumberLoadingSpinner) {
    this.rootView = rootView;
    this.btnActionButtonDialog = btnActionButtonDialog;
    this.cardContainer = cardContainer;
    this.containerYourCaseId = containerYourCaseId;
    this.guideLine = guideLine;
    this.progressLoadingCaseSummaryPdfDownload = progressLoadingCaseSummaryPdfDownload;
    this.tvCaseCloseDownloadSummary = tvCaseCloseDownloadSummary;
    this.tvCaseCloseDownloadSummaryButton = tvCaseCloseDownloadSummaryButton;
    this.tvCaseCloseDownloadSummaryContainer = tvCaseCloseDownloadSummaryContainer;
    this.tvCaseCloseDownloadSummaryInfo = tvCaseCloseDownloadSummaryInfo;
    this.tvCaseCloseMobilePrice = tvCaseCloseMobilePrice;
    this.tvCaseClosePoliceContact = tvCaseClosePoliceContact;
    this.tvCaseClosePoliceContactCall = tvCaseClosePoliceContactCall;
    this.tvCaseClosePoliceContactContactForm = tvCaseClosePoliceContactContactForm;
    this.tvCaseClosePoliceContactContactFormButton = tvCaseClosePoliceContactContactFormButton;
    this.tvCaseClosePrimaryButton = tvCaseClosePrimaryButton;
    this.tvCaseClosePrimaryButtonContainer = tvCaseClosePrimaryButtonContainer;
    this.tvCaseCloseSupportContact = tvCaseCloseSupportContact;
    this.tvCaseCloseSupportContactCall = tvCaseCloseSupportContactCall;
    this.tvCaseCloseText = tvCaseCloseText;
    this.tvCaseCloseTitle = tvCaseCloseTitle;
    this.tvCaseCloseYourCaseId = tvCaseCloseYourCaseId;
    this.tvCaseCloseYourCaseIdButton = tvCaseCloseYourCaseIdButton;
    this.tvCaseCloseYourCaseIdButtonText = tvCaseCloseYourCaseIdButtonText;
    this.tvPhoneNumberLoadingSpinner = tvPhoneNumberLoadingSpinner;
  }

  /**
   * Returns the exact view that was passed to bind. Callers must attach it themselves when inflate
   * was not asked to attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes from the XML are not resolved
   * against any container, and the root is attached nowhere.
   */
  @NonNull
  public static DialogStolenVehicleHelpCloseCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root's layout attributes become layout params that suit
   * that parent, but always with attach set to false. Attaching is then done by addView only when
   * attachToParent is true.
   */
  @NonNull
  public static DialogStolenVehicleHelpCloseCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_stolen_vehicle_help_close_case, parent, false);
    // A null parent combined with attachToParent true fails here with NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view by id under rootView and builds the binding. It needs no inflater,
   * so it also works on views of this layout that were inflated elsewhere.
   */
  @NonNull
  public static DialogStolenVehicleHelpCloseCaseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error message then names.
    int id;
    // Labeled block used as an early exit: every null lookup breaks out to the error path below,
    // and only reaching the end of the block returns a binding. Lookups run from top to bottom, so
    // when several views are missing only the first in this order is reported. For example, if
    // both card_container and guide_line are absent, the message names card_container.
    missingId: {
      // Assigning id before each lookup keeps the error accurate; swapping the two lines would
      // report the previous view's id instead of the missing one.
      id = R.id.btn_action_button_dialog;
      MBSubtitle1TextView btnActionButtonDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnActionButtonDialog == null) {
        break missingId;
      }

      id = R.id.card_container;
      MBElevatedConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.container_your_case_id;
      MBElevatedLinearLayout containerYourCaseId = ViewBindings.findChildViewById(rootView, id);
      if (containerYourCaseId == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      // Each following step repeats the same assign, look up and check pattern. Adding a view to
      // the layout means adding a step here, a field, and a constructor parameter in the same
      // position.
      id = R.id.progress_loading_case_summary_pdf_download;
      MBLoadingSpinner progressLoadingCaseSummaryPdfDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingCaseSummaryPdfDownload == null) {
        break missingId;
      }

      id = R.id.tv_case_close_download_summary;
      MBOverlineTextView tvCaseCloseDownloadSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCloseDownloadSummary == null) {
        break missingId;
      }

      id = R.id.tv_case_close_download_summary_button;
      MBSubtitle2TextView tvCaseCloseDownloadSummaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCloseDownloadSummaryButton == null) {
        break missingId;
      }

      id = R.id.tv_case_close_download_summary_container;
      MBElevatedConstraintLayout tvCaseCloseDownloadSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCloseDownloadSummaryContainer == null) {
        break missingId;
      }

      id = R.id.tv_case_close_download_summary_info;
      MBBody1TextView tvCaseCloseDownloadSummaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCloseDownloadSummaryInfo == null) {
        break missingId;
      }

      id = R.id.tv_case_close_mobile_price;
      MBBody2TextView tvCaseCloseMobilePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCloseMobilePrice == null) {
        break missingId;
      }

      id = R.id.tv_case_close_police_contact;
      MBOverlineTextView tvCaseClosePoliceContact = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseClosePoliceContact == null) {
        break missingId;
      }

      id = R.id.tv_case_close_police_contact_call;
      MBSecondaryButton tvCaseClosePoliceContactCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseClosePoliceContactCall == null) {
        break missingId;
      }

      id = R.id.tv_case_close_police_contact_contact_form;
      FrameLayout tvCaseClosePoliceContactContactForm = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseClosePoliceContactContactForm == null) {
        break missingId;
      }

      id = R.id.tv_case_close_police_contact_contact_form_button;
      MBSecondaryButton tvCaseClosePoliceContactContactFormButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseClosePoliceContactContactFormButton == null) {
        break missingId;
      }

      id = R.id.tv_case_close_primary_button;
      MBPrimaryButtonWithProgress tvCaseClosePrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseClosePrimaryButton == null) {
        break missingId;
      }

      id = R.id.tv_case_close_primary_button_container;
      MBElevatedConstraintLayout tvCaseClosePrimaryButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseClosePrimaryButtonContainer == null) {
        break missingId;
      }

      id = R.id.tv_case_close_support_contact;
      MBOverlineTextView tvCaseCloseSupportContact = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCloseSupportContact == null) {
        break missingId;
      }

      id = R.id.tv_case_close_support_contact_call;
      MBSecondaryButton tvCaseCloseSupportContactCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCloseSupportContactCall == null) {
        break missingId;
      }

      id = R.id.tv_case_close_text;
      MBBody1TextView tvCaseCloseText = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCloseText == null) {
        break missingId;
      }

      id = R.id.tv_case_close_title;
      MBSubtitle2TextView tvCaseCloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCloseTitle == null) {
        break missingId;
      }

      id = R.id.tv_case_close_your_case_id;
      MBOverlineTextView tvCaseCloseYourCaseId = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCloseYourCaseId == null) {
        break missingId;
      }

      id = R.id.tv_case_close_your_case_id_button;
      MBSecondaryButton tvCaseCloseYourCaseIdButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCloseYourCaseIdButton == null) {
        break missingId;
      }

      id = R.id.tv_case_close_your_case_id_button_text;
      MBSubtitle1TextView tvCaseCloseYourCaseIdButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCloseYourCaseIdButtonText == null) {
        break missingId;
      }

      // Last lookup; passing this check means every required view was found.
      id = R.id.tv_phone_number_loading_spinner;
      MBLoadingSpinner tvPhoneNumberLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberLoadingSpinner == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. rootView is cast here, so a root that
      // is not a ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new DialogStolenVehicleHelpCloseCaseBinding((ConstraintLayout) rootView,
          btnActionButtonDialog, cardContainer, containerYourCaseId, guideLine,
          progressLoadingCaseSummaryPdfDownload, tvCaseCloseDownloadSummary,
          tvCaseCloseDownloadSummaryButton, tvCaseCloseDownloadSummaryContainer,
          tvCaseCloseDownloadSummaryInfo, tvCaseCloseMobilePrice, tvCaseClosePoliceContact,
          tvCaseClosePoliceContactCall, tvCaseClosePoliceContactContactForm,
          tvCaseClosePoliceContactContactFormButton, tvCaseClosePrimaryButton,
          tvCaseClosePrimaryButtonContainer, tvCaseCloseSupportContact,
          tvCaseCloseSupportContactCall, tvCaseCloseText, tvCaseCloseTitle,
          tvCaseCloseYourCaseId, tvCaseCloseYourCaseIdButton, tvCaseCloseYourCaseIdButtonText,
          tvPhoneNumberLoadingSpinner);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing
    // card_container yields "Missing required view with ID: <package>:id/card_container". This
    // local shares the label's name without clashing, because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no catch clause. A mismatch between the
    // layout and the binding shows up at bind time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
