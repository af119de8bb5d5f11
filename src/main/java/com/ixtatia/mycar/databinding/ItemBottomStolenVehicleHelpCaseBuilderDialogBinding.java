/*
 * Holds typed references to an inflated stolen-vehicle help case-builder section whose root is a
 * FrameLayout, with thirteen child views: containers, texts, buttons with and without progress,
 * and a loading spinner. Both inflate overloads end in bind, which looks up the thirteen children
 * in a fixed order, stops at the first one absent and throws naming it. Only when all are found is
 * the private constructor called, so every field of a returned binding is non-null.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.ris.enterprise.shared.ui.custom.MBPrimaryButtonWithProgress;

public final class ItemBottomStolenVehicleHelpCaseBuilderDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout callPoliceContainerAction;

  @NonNull
  public final LinearLayout callSupportContainerAction;

  @NonNull
  public final MBSecondaryButton caseBuilderBack;

  @NonNull
  public final MBSubtitle1TextView caseBuilderCallContainerCallText;

  @NonNull
  public final MBSubtitle1TextView caseBuilderCallContainerPoliceReportText;

  @NonNull
  public final MBPrimaryButtonWithProgress caseBuilderCallContinueAction;

  @NonNull
  public final MBSecondaryButton caseBuilderCallPoliceContainer;

  @NonNull
  public final MBPrimaryButton caseBuilderCallSupportContainer;

  @NonNull
  public final MBSubtitle1TextView caseBuilderCallSupportContainerCallText;

  @NonNull
  public final MBPrimaryButtonWithProgress caseBuilderCloseCaseAction;

  @NonNull
  public final MBPrimaryButtonWithProgress caseBuilderNext;

  @NonNull
  public final MBLoadingSpinner caseBuilderPoliceInformationSpinner;

  @NonNull
  public final LinearLayout generalContainerAction;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored as given, in the same order as the field declarations.
   */
  private ItemBottomStolenVehicleHelpCaseBuilderDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout callPoliceContainerAction,
      @NonNull LinearLayout callSupportContainerAction, @NonNull MBSecondaryButton caseBuilderBack,
      @NonNull MBSubtitle1TextView caseBuilderCallContainerCallText,
      @NonNull MBSubtitle1TextView caseBuilderCallContainerPoliceReportText,
      @NonNull MBPrimaryButtonWithProgress caseBuilderCallContinueAction,
      @NonNull MBSecondaryButton caseBuilderCallPoliceContainer,
      @NonNull MBPrimaryButton caseBuilderCallSupportContainer,
      @NonNull MBSubtitle1TextView caseBuilderCallSupportContainerCallText,
      @NonNull MBPrimaryButtonWithProgress caseBuilderCloseCaseAction,
      @NonNull MBPrimaryButtonWithProgress caseBuilderNext,
      @NonNull MBLoadingSpinner caseBuilderPoliceInformationSpinner,
      @NonNull LinearLayout generalContainerAction) {
    this.rootView = rootView;
    this.callPoliceContainerAction = callPoliceContainerAction;
    this.callSupportContainerAction = callSupportContainerAction;
    this.caseBuilderBack = caseBuilderBack;
    this.caseBuilderCallContainerCallText = caseBuilderCallContainerCallText;
    this.caseBuilderCallContainerPoliceReportText = caseBuilderCallContainerPoliceReportText;
    this.caseBuilderCallContinueAction = caseBuilderCallContinueAction;
    this.caseBuilderCallPoliceContainer = caseBuilderCallPoliceContainer;
    this.caseBuilderCallSupportContainer = caseBuilderCallSupportContainer;
    this.caseBuilderCallSupportContainerCallText = caseBuilderCallSupportContainerCallText;
    this.caseBuilderCloseCaseAction = caseBuilderCloseCaseAction;
    this.caseBuilderNext = caseBuilderNext;
    this.caseBuilderPoliceInformationSpinner = caseBuilderPoliceInformationSpinner;
    this.generalContainerAction = generalContainerAction;
  }

  /**
   * Returns the FrameLayout the binding was built from; an inflate call with attachToParent true
   * has already added it to the parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomStolenVehicleHelpCaseBuilderDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root FrameLayout's layout attributes are not turned into
    // LayoutParams, and the caller must provide them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomStolenVehicleHelpCaseBuilderDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is this layout's root; the parent, if any, only supplies
    // LayoutParams, and attaching follows below.
    View root = inflater.inflate(R.layout.item_bottom_stolen_vehicle_help_case_builder_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent with that flag fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomStolenVehicleHelpCaseBuilderDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order and each one assigns id before the search, so the thrown
      // message reflects the first failure. For example, if both call_police_container_action and
      // general_container_action are absent, only call_police_container_action is reported.
      LinearLayout callPoliceContainerAction = ViewBindings.findChildViewById(rootView, id = R.id.call_police_container_action);
      if (callPoliceContainerAction == null) {
        break missingId;
      }

      LinearLayout callSupportContainerAction = ViewBindings.findChildViewById(rootView, id = R.id.call_support_container_action);
      if (callSupportContainerAction == null) {
        break missingId;
      }

      MBSecondaryButton caseBuilderBack = ViewBindings.findChildViewById(rootView, id = R.id.case_builder_back);
      if (caseBuilderBack == null) {
        break missingId;
      }

      MBSubtitle1TextView caseBuilderCallContainerCallText = ViewBindings.findChildViewById(rootView, id = R.id.case_builder_call_container_call_text);
      if (caseBuilderCallContainerCallText == null) {
        break missingId;
      }

      MBSubtitle1TextView caseBuilderCallContainerPoliceReportText = ViewBindings.findChildViewById(rootView, id = R.id.case_builder_call_container_police_report_text);
      if (caseBuilderCallContainerPoliceReportText == null) {
        break missingId;
      }

      // The local's declared type acts as a check: a view with this id that is not an
      // MBPrimaryButtonWithProgress makes the assignment throw ClassCastException before the null
      // test.
      MBPrimaryButtonWithProgress caseBuilderCallContinueAction = ViewBindings.findChildViewById(rootView, id = R.id.case_builder_call_continue_action);
      if (caseBuilderCallContinueAction == null) {
        break missingId;
      }

      MBSecondaryButton caseBuilderCallPoliceContainer = ViewBindings.findChildViewById(rootView, id = R.id.case_builder_call_police_container);
      if (caseBuilderCallPoliceContainer == null) {
        break missingId;
      }

      // This id must resolve to an MBPrimaryButton, while the police counterpart above must be an
      // MBSecondaryButton; swapping their widget types in the layout breaks binding.
      MBPrimaryButton caseBuilderCallSupportContainer = ViewBindings.findChildViewById(rootView, id = R.id.case_builder_call_support_container);
      if (caseBuilderCallSupportContainer == null) {
        break missingId;
      }

      MBSubtitle1TextView caseBuilderCallSupportContainerCallText = ViewBindings.findChildViewById(rootView, id = R.id.case_builder_call_support_container_call_text);
      if (caseBuilderCallSupportContainerCallText == null) {
        break missingId;
      }

      MBPrimaryButtonWithProgress caseBuilderCloseCaseAction = ViewBindings.findChildViewById(rootView, id = R.id.case_builder_close_case_action);
      if (caseBuilderCloseCaseAction == null) {
        break missingId;
      }

      MBPrimaryButtonWithProgress caseBuilderNext = ViewBindings.findChildViewById(rootView, id = R.id.case_builder_next);
      if (caseBuilderNext == null) {
        break missingId;
      }

      // The spinner is required like every other child, so a layout without it cannot be bound and
      // throws rather than leaving the field null.
      MBLoadingSpinner caseBuilderPoliceInformationSpinner = ViewBindings.findChildViewById(rootView, id = R.id.case_builder_police_information_spinner);
      if (caseBuilderPoliceInformationSpinner == null) {
        break missingId;
      }

      LinearLayout generalContainerAction = ViewBindings.findChildViewById(rootView, id = R.id.general_container_action);
      if (generalContainerAction == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass; the unchecked cast of the root throws
      // ClassCastException if the layout's top view is not a FrameLayout.
      return new ItemBottomStolenVehicleHelpCaseBuilderDialogBinding((FrameLayout) rootView,
          callPoliceContainerAction, callSupportContainerAction, caseBuilderBack,
          caseBuilderCallContainerCallText, caseBuilderCallContainerPoliceReportText,
          caseBuilderCallContinueAction, caseBuilderCallPoliceContainer,
          caseBuilderCallSupportContainer, caseBuilderCallSupportContainerCallText,
          caseBuilderCloseCaseAction, caseBuilderNext, caseBuilderPoliceInformationSpinner,
          generalContainerAction);
    }
    // id still holds the failing lookup's resource id, which getResourceName turns into
    // package:type/entry text such as ...:id/case_builder_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
