/*
 * Gathers the views of the dialog_remote_software_update_update_details layout behind typed,
 * non-null fields, including a button, a card, a loading spinner, several ConstraintLayout
 * containers and a ComposeView. The inflate overloads create the view tree and pass its root to
 * bind; bind can also be used on a tree the caller inflated elsewhere. bind resolves 22 child ids
 * one after another and stops at the first absent one, throwing with that id's resource name. Only
 * when all are present does it call the private constructor. The object cannot change after
 * construction and adds no behavior to the views it exposes.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.ixtatia.mycar.app.leafpages.R;
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderView;

/**
 * Instances come only from bind; holding one means each field points into the tree rooted at
 * getRoot().
 */
public final class DialogRemoteSoftwareUpdateUpdateDetailsBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; dialogRoot refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBPrimaryButton btnUpdate;

  @NonNull
  public final CardView cvUpdateDuration;

  /**
   * Filled from the root itself instead of a child lookup, so it is never a separate view from
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final View explanationDividerShadow;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final LeafPageHeaderView header;

  @NonNull
  public final ImageView imgSoftwareUpdate;

  @NonNull
  public final View instructionHeaderDivider;

  /**
   * A ComposeView placed inside this view tree; bind only locates it and gives it no content.
   */
  @NonNull
  public final ComposeView instructionsAccordion;

  @NonNull
  public final MBLoadingSpinner loadingSpinner;

  @NonNull
  public final ConstraintLayout scrollContainer;

  @NonNull
  public final ConstraintLayout serviceExplanationContainer;

  @NonNull
  public final MBBody1TextView tvInfoTime;

  @NonNull
  public final TextView txtServiceExplanation;

  @NonNull
  public final MBBody1TextView txtSoftwareUpdateContent;

  @NonNull
  public final MBBody1TextView txtSoftwareUpdateDescriptionHeader;

  @NonNull
  public final MBBody1TextView txtSoftwareUpdateInstructions;

  @NonNull
  public final MBBody1TextView txtSoftwareUpdateSubtitle;

  @NonNull
  public final MBHeadline4SerifTextView txtSoftwareUpdateTitle;

  @NonNull
  public final ConstraintLayout updateContainer;

  @NonNull
  public final View updateDividerShadow;

  @NonNull
  public final View viewDividerShadowInstructionDivider;

  /**
   * Assigns the 24 arguments directly with no checks of its own; bind supplies only non-null
   * views.
   */
  private DialogRemoteSoftwareUpdateUpdateDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBPrimaryButton btnUpdate, @NonNull CardView cvUpdateDuration,
      @NonNull ConstraintLayout dialogRoot, @NonNull View divider,
      @NonNull View explanationDividerShadow, @NonNull ImageView gradient,
      @NonNull LeafPageHeaderView header, @NonNull ImageView imgSoftwareUpdate,
      @NonNull View instructionHeaderDivider, @NonNull ComposeView instructionsAccordion,
      @NonNull MBLoadingSpinner loadingSpinner, @NonNull ConstraintLayout scrollContainer,
      @NonNull ConstraintLayout serviceExplanationContainer, @NonNull MBBody1TextView tvInfoTime,
      @NonNull TextView txtServiceExplanation,
      @NonNull MBBody1TextView txtSoftwareUpdateContent,
      @NonNull MBBody1TextView txtSoftwareUpdateDescriptionHeader,
      @NonNull MBBody1TextView txtSoftwareUpdateInstructions,
      @NonNull MBBody1TextView txtSoftwareUpdateSubtitle,
      @NonNull MBHeadline4SerifTextView txtSoftwareUpdateTitle,
      @NonNull ConstraintLayout updateContainer, @NonNull View updateDividerShadow,
      @NonNull View viewDividerShadowInstructionDivider) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.cvUpdateDuration = cvUpdateDuration;
    this.dialogRoot = dialogRoot;
    this.divider = divider;
    this.explanationDividerShadow = explanationDividerShadow;
    this.gradient = gradient;
    this.header = header;
    this.imgSoftwareUpdate = imgSoftwareUpdate;
    this.instructionHeaderDivider = instructionHeaderDivider;
    this.instructionsAccordion = instructionsAccordion;
    this.loadingSpinner = loadingSpinner;
    this.scrollContainer = scrollContainer;
    this.serviceExplanationContainer = serviceExplanationContainer;
    this.tvInfoTime = tvInfoTime;
    this.txtServiceExplanation = txtServiceExplanation;
    this.txtSoftwareUpdateContent = txtSoftwareUpdateContent;
    this.txtSoftwareUpdateDescriptionHeader = txtSoftwareUpdateDescriptionHeader;
    this.txtSoftwareUpdateInstructions = txtSoftwareUpdateInstructions;
    this.txtSoftwareUpdateSubtitle = txtSoftwareUpdateSubtitle;
    this.txtSoftwareUpdateTitle = txtSoftwareUpdateTitle;
    this.updateContainer = updateContainer;
    this.updateDividerShadow = updateDividerShadow;
    this.viewDividerShadowInstructionDivider = viewDividerShadowInstructionDivider;
  }

  /**
   * Part of the ViewBinding interface; returns the same root that bind received, typed as
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached, so the caller places getRoot() in a hierarchy later.
   */
  @NonNull
  public static DialogRemoteSoftwareUpdateUpdateDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, since parent.addView is
   * called otherwise.
   */
  @NonNull
  public static DialogRemoteSoftwareUpdateUpdateDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // while still returning the layout root instead of parent.
    View root = inflater.inflate(R.layout.dialog_remote_software_update_update_details, parent, false);
    // Adding the view here, after inflation, keeps the inflated layout root as the value handed on
    // in both cases, which bind requires.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id surfaces here as an exception; if attachToParent was true, the root is
    // already in parent by then.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, since it is cast twice; a different root type fails with
   * ClassCastException once btn_update and cv_update_duration have been found.
   */
  @NonNull
  public static DialogRemoteSoftwareUpdateUpdateDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label gives one exit point for every failed lookup: each step sets id first, so after a
    // break, id is the resource id whose lookup returned null.
    missingId: {
      // Lookups run in a fixed order; if several views are absent, only the first in this order is
      // named in the error.
      id = R.id.btn_update;
      MBPrimaryButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cv_update_duration;
      CardView cvUpdateDuration = ViewBindings.findChildViewById(rootView, id);
      if (cvUpdateDuration == null) {
        break missingId;
      }

      // Happens after two lookups, so a tree missing btn_update reports that id before any type
      // check of the root.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.explanation_divider_shadow;
      View explanationDividerShadow = ViewBindings.findChildViewById(rootView, id);
      if (explanationDividerShadow == null) {
        break missingId;
      }

      id = R.id.gradient;
      ImageView gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.header;
      LeafPageHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_software_update;
      ImageView imgSoftwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgSoftwareUpdate == null) {
        break missingId;
      }

      id = R.id.instruction_header_divider;
      View instructionHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (instructionHeaderDivider == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so the declared type here is applied by an
      // unchecked cast; a view with this id that is not a ComposeView throws ClassCastException
      // rather than taking the null path.
      id = R.id.instructions_accordion;
      ComposeView instructionsAccordion = ViewBindings.findChildViewById(rootView, id);
      if (instructionsAccordion == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      MBLoadingSpinner loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ConstraintLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.service_explanation_container;
      ConstraintLayout serviceExplanationContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceExplanationContainer == null) {
        break missingId;
      }

      id = R.id.tv_info_time;
      MBBody1TextView tvInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTime == null) {
        break missingId;
      }

      id = R.id.txt_service_explanation;
      TextView txtServiceExplanation = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceExplanation == null) {
        break missingId;
      }

      id = R.id.txt_software_update_content;
      MBBody1TextView txtSoftwareUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (txtSoftwareUpdateContent == null) {
        break missingId;
      }

      id = R.id.txt_software_update_description_header;
      MBBody1TextView txtSoftwareUpdateDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSoftwareUpdateDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.txt_software_update_instructions;
      MBBody1TextView txtSoftwareUpdateInstructions = ViewBindings.findChildViewById(rootView, id);
      if (txtSoftwareUpdateInstructions == null) {
        break missingId;
      }

      id = R.id.txt_software_update_subtitle;
      MBBody1TextView txtSoftwareUpdateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSoftwareUpdateSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_software_update_title;
      MBHeadline4SerifTextView txtSoftwareUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSoftwareUpdateTitle == null) {
        break missingId;
      }

      id = R.id.update_container;
      ConstraintLayout updateContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateContainer == null) {
        break missingId;
      }

      id = R.id.update_divider_shadow;
      View updateDividerShadow = ViewBindings.findChildViewById(rootView, id);
      if (updateDividerShadow == null) {
        break missingId;
      }

      // The 22nd and last lookup; reaching the next statement means every required child was
      // found.
      id = R.id.view_divider_shadow_instruction_divider;
      View viewDividerShadowInstructionDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerShadowInstructionDivider == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through the earlier cast, as dialogRoot.
      return new DialogRemoteSoftwareUpdateUpdateDetailsBinding((ConstraintLayout) rootView,
          btnUpdate, cvUpdateDuration, dialogRoot, divider, explanationDividerShadow, gradient,
          header, imgSoftwareUpdate, instructionHeaderDivider, instructionsAccordion,
          loadingSpinner, scrollContainer, serviceExplanationContainer, tvInfoTime,
          txtServiceExplanation, txtSoftwareUpdateContent, txtSoftwareUpdateDescriptionHeader,
          txtSoftwareUpdateInstructions, txtSoftwareUpdateSubtitle, txtSoftwareUpdateTitle,
          updateContainer, updateDividerShadow, viewDividerShadowInstructionDivider);
    }
    // Example: if the layout lacks tv_info_time, the break leaves id equal to R.id.tv_info_time,
    // and getResourceName turns it into a package:type/entry string ending in :id/tv_info_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException carrying that name, so no partial binding
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
