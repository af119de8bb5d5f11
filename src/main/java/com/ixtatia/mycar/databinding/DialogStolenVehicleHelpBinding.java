/*
 * Binds the dialog_stolen_vehicle_help layout to typed fields for its eight child views under a
 * ConstraintLayout root. Callers either inflate the layout through inflate or pass an existing
 * root to bind. bind looks up each ID in turn, and a single missing view aborts the whole binding
 * with an exception naming it. The fields are final and set once, by the private constructor.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;

public final class DialogStolenVehicleHelpBinding implements ViewBinding {
  /**
   * getRoot exposes this field as a ConstraintLayout, a type that the cast in bind enforces.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBElevatedConstraintLayout cardContainer;

  @NonNull
  public final View divider;

  /**
   * Guideline is a ConstraintLayout helper view, and it is found and held like any other child.
   */
  @NonNull
  public final Guideline guidelineHeight;

  @NonNull
  public final ImageView imageViewIconStolenVehicleHelp;

  @NonNull
  public final MBHeadline5SerifTextView tvStolenVehicleHelpHeadline;

  @NonNull
  public final MBBody1TextView tvStolenVehicleHelpInfo;

  @NonNull
  public final MBSubtitle2TextView tvStolenVehicleHelpStartExplanation;

  @NonNull
  public final MBSubtitle2TextView tvStolenVehicleHelpVodafoneInfo;

  /**
   * Called only from bind, after every view has been resolved.
   */
  private DialogStolenVehicleHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBElevatedConstraintLayout cardContainer, @NonNull View divider,
      @NonNull Guideline guidelineHeight, @NonNull ImageView imageViewIconStolenVehicleHelp,
      @NonNull MBHeadline5SerifTextView tvStolenVehicleHelpHeadline,
      @NonNull MBBody1TextView tvStolenVehicleHelpInfo,
      @NonNull MBSubtitle2TextView tvStolenVehicleHelpStartExplanation,
      @NonNull MBSubtitle2TextView tvStolenVehicleHelpVodafoneInfo) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.divider = divider;
    this.guidelineHeight = guidelineHeight;
    this.imageViewIconStolenVehicleHelp = imageViewIconStolenVehicleHelp;
    this.tvStolenVehicleHelpHeadline = tvStolenVehicleHelpHeadline;
    this.tvStolenVehicleHelpInfo = tvStolenVehicleHelpInfo;
    this.tvStolenVehicleHelpStartExplanation = tvStolenVehicleHelpStartExplanation;
    this.tvStolenVehicleHelpVodafoneInfo = tvStolenVehicleHelpVodafoneInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStolenVehicleHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_* attributes are not applied until the caller adds the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStolenVehicleHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when attachToParent is true, so that the root view and not
    // parent comes back from inflate.
    View root = inflater.inflate(R.layout.dialog_stolen_vehicle_help, parent, false);
    // parent must be non-null whenever this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStolenVehicleHelpBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error path can report which view was absent.
    int id;
    // Lookups run in the order of the fields, and the first null result breaks out to the
    // exception below.
    missingId: {
      id = R.id.card_container;
      MBElevatedConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // Typed as View, so any kind of view with the divider ID is accepted.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline_height;
      Guideline guidelineHeight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeight == null) {
        break missingId;
      }

      id = R.id.image_view_icon_stolen_vehicle_help;
      ImageView imageViewIconStolenVehicleHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconStolenVehicleHelp == null) {
        break missingId;
      }

      id = R.id.tv_stolen_vehicle_help_headline;
      MBHeadline5SerifTextView tvStolenVehicleHelpHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvStolenVehicleHelpHeadline == null) {
        break missingId;
      }

      id = R.id.tv_stolen_vehicle_help_info;
      MBBody1TextView tvStolenVehicleHelpInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStolenVehicleHelpInfo == null) {
        break missingId;
      }

      id = R.id.tv_stolen_vehicle_help_start_explanation;
      MBSubtitle2TextView tvStolenVehicleHelpStartExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvStolenVehicleHelpStartExplanation == null) {
        break missingId;
      }

      id = R.id.tv_stolen_vehicle_help_vodafone_info;
      MBSubtitle2TextView tvStolenVehicleHelpVodafoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStolenVehicleHelpVodafoneInfo == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and fails with ClassCastException otherwise,
      // even when every child exists.
      return new DialogStolenVehicleHelpBinding((ConstraintLayout) rootView, cardContainer, divider,
          guidelineHeight, imageViewIconStolenVehicleHelp, tvStolenVehicleHelpHeadline,
          tvStolenVehicleHelpInfo, tvStolenVehicleHelpStartExplanation,
          tvStolenVehicleHelpVodafoneInfo);
    }
    // For example, if card_container is missing, no other lookup runs and the message names
    // card_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
