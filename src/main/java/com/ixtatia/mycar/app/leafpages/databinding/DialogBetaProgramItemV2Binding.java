/*
 * Wraps the beta program item layout in typed fields so callers reach its views without repeated
 * lookups. Both inflate overloads build the layout and end in bind, which can also wrap a tree
 * that already exists. bind resolves each child id in turn and throws on the first one that is
 * absent. The private constructor sets the root and thirteen children once, and since every field
 * is final, an instance stays tied to the view tree it was built from.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.app.leafpages.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView;

public final class DialogBetaProgramItemV2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it with the view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBBody1TextView betaDates;

  @NonNull
  public final MBBody1TextView betaDescription;

  @NonNull
  public final ImageView betaProgramArrow2;

  @NonNull
  public final ImageView betaProgramImage2;

  @NonNull
  public final MBHeadline6TextView betaProgramTitle2;

  @NonNull
  public final MBSubtitle2TextView betaSurveyV2;

  @NonNull
  public final MBPrimaryButton btnActivate;

  @NonNull
  public final MBSecondaryButton btnDetails;

  @NonNull
  public final ConstraintLayout layoutActivationTime;

  @NonNull
  public final ImageView moreButton2;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view-based layout; the binding only
   * holds the host and sets no content on it.
   */
  @NonNull
  public final ComposeView txtBetaActivatedBadge;

  @NonNull
  public final MBSubtitle2TextView txtBetaDetailsActivationTime;

  @NonNull
  public final ComposeView txtBetaPrivateBadge;

  /**
   * Private, so only bind creates instances, and by then each argument has passed its null check.
   */
  private DialogBetaProgramItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MBBody1TextView betaDates, @NonNull MBBody1TextView betaDescription,
      @NonNull ImageView betaProgramArrow2, @NonNull ImageView betaProgramImage2,
      @NonNull MBHeadline6TextView betaProgramTitle2, @NonNull MBSubtitle2TextView betaSurveyV2,
      @NonNull MBPrimaryButton btnActivate, @NonNull MBSecondaryButton btnDetails,
      @NonNull ConstraintLayout layoutActivationTime, @NonNull ImageView moreButton2,
      @NonNull ComposeView txtBetaActivatedBadge,
      @NonNull MBSubtitle2TextView txtBetaDetailsActivationTime,
      @NonNull ComposeView txtBetaPrivateBadge) {
    this.rootView = rootView;
    this.betaDates = betaDates;
    this.betaDescription = betaDescription;
    this.betaProgramArrow2 = betaProgramArrow2;
    this.betaProgramImage2 = betaProgramImage2;
    this.betaProgramTitle2 = betaProgramTitle2;
    this.betaSurveyV2 = betaSurveyV2;
    this.btnActivate = btnActivate;
    this.btnDetails = btnDetails;
    this.layoutActivationTime = layoutActivationTime;
    this.moreButton2 = moreButton2;
    this.txtBetaActivatedBadge = txtBetaActivatedBadge;
    this.txtBetaDetailsActivationTime = txtBetaDetailsActivationTime;
    this.txtBetaPrivateBadge = txtBetaPrivateBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBetaProgramItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so layout_ attributes
    // on the root element are not applied; the result is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBetaProgramItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attachment stays
    // false here and is done by hand below. With true, inflate would return the parent rather than
    // the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_beta_program_item_v2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBetaProgramItemV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in a fixed order and stop at the first absent view. For example, if beta_dates
    // is found but beta_description is not, id still holds R.id.beta_description at the break, and
    // the message names beta_description.
    missingId: {
      id = R.id.beta_dates;
      MBBody1TextView betaDates = ViewBindings.findChildViewById(rootView, id);
      if (betaDates == null) {
        break missingId;
      }

      id = R.id.beta_description;
      MBBody1TextView betaDescription = ViewBindings.findChildViewById(rootView, id);
      if (betaDescription == null) {
        break missingId;
      }

      id = R.id.beta_program_arrow2;
      ImageView betaProgramArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (betaProgramArrow2 == null) {
        break missingId;
      }

      id = R.id.beta_program_image2;
      ImageView betaProgramImage2 = ViewBindings.findChildViewById(rootView, id);
      if (betaProgramImage2 == null) {
        break missingId;
      }

      id = R.id.beta_program_title2;
      MBHeadline6TextView betaProgramTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (betaProgramTitle2 == null) {
        break missingId;
      }

      id = R.id.beta_survey_v2;
      MBSubtitle2TextView betaSurveyV2 = ViewBindings.findChildViewById(rootView, id);
      if (betaSurveyV2 == null) {
        break missingId;
      }

      id = R.id.btn_activate;
      MBPrimaryButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btn_details;
      MBSecondaryButton btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.layout_activation_time;
      ConstraintLayout layoutActivationTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivationTime == null) {
        break missingId;
      }

      id = R.id.more_button2;
      ImageView moreButton2 = ViewBindings.findChildViewById(rootView, id);
      if (moreButton2 == null) {
        break missingId;
      }

      id = R.id.txt_beta_activated_badge;
      ComposeView txtBetaActivatedBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtBetaActivatedBadge == null) {
        break missingId;
      }

      id = R.id.txt_beta_details_activation_time;
      MBSubtitle2TextView txtBetaDetailsActivationTime = ViewBindings.findChildViewById(rootView, id);
      if (txtBetaDetailsActivationTime == null) {
        break missingId;
      }

      id = R.id.txt_beta_private_badge;
      ComposeView txtBetaPrivateBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtBetaPrivateBadge == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here, after every child was found.
      return new DialogBetaProgramItemV2Binding((ConstraintLayout) rootView, betaDates,
          betaDescription, betaProgramArrow2, betaProgramImage2, betaProgramTitle2, betaSurveyV2,
          btnActivate, btnDetails, layoutActivationTime, moreButton2, txtBetaActivatedBadge,
          txtBetaDetailsActivationTime, txtBetaPrivateBadge);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, which makes the failing view readable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
