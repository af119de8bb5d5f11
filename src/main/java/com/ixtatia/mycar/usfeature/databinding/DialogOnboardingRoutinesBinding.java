/*
 * Binds the dialog_onboarding_routines layout to typed view references. Either inflate overload
 * builds the view tree and hands its root to bind, which looks up fourteen child views by ID and
 * passes them, with the root, to the private constructor. Every reference is final and set once,
 * so the binding holds the views that existed when bind ran and does not follow later changes to
 * the tree. bind either returns a binding with every reference filled or throws, so callers never
 * get a partly filled one.
 */
package com.ixtatia.mycar.usfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryLoadingButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderView;
import com.ixtatia.mycar.usfeature.R;

public final class DialogOnboardingRoutinesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the view given to bind after it
   * was cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardControlRows;

  @NonNull
  public final ComposeView composeOverlayButton;

  /**
   * Found by ID among the root's descendants, so it is a different object from the
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Flow flowView;

  @NonNull
  public final LeafPageHeaderView header;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final MBBody1TextView optInBetaProgramImage2;

  @NonNull
  public final MBPrimaryLoadingButton startOnboarding;

  @NonNull
  public final MBBody2TextView tvAmbientLight;

  @NonNull
  public final MBBody2TextView tvDashCam;

  @NonNull
  public final MBBody2TextView tvMassage;

  @NonNull
  public final MBBody2TextView tvMediaSource;

  @NonNull
  public final MBBody2TextView tvRouteGuidance;

  @NonNull
  public final MBBody2TextView tvSeatHeating;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor itself checks nothing.
   */
  private DialogOnboardingRoutinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardControlRows, @NonNull ComposeView composeOverlayButton,
      @NonNull ConstraintLayout content, @NonNull Flow flowView,
      @NonNull LeafPageHeaderView header, @NonNull ImageView headerImage,
      @NonNull MBBody1TextView optInBetaProgramImage2,
      @NonNull MBPrimaryLoadingButton startOnboarding, @NonNull MBBody2TextView tvAmbientLight,
      @NonNull MBBody2TextView tvDashCam, @NonNull MBBody2TextView tvMassage,
      @NonNull MBBody2TextView tvMediaSource, @NonNull MBBody2TextView tvRouteGuidance,
      @NonNull MBBody2TextView tvSeatHeating) {
    this.rootView = rootView;
    this.cardControlRows = cardControlRows;
    this.composeOverlayButton = composeOverlayButton;
    this.content = content;
    this.flowView = flowView;
    this.header = header;
    this.headerImage = headerImage;
    this.optInBetaProgramImage2 = optInBetaProgramImage2;
    this.startOnboarding = startOnboarding;
    this.tvAmbientLight = tvAmbientLight;
    this.tvDashCam = tvDashCam;
    this.tvMassage = tvMassage;
    this.tvMediaSource = tvMediaSource;
    this.tvRouteGuidance = tvRouteGuidance;
    this.tvSeatHeating = tvSeatHeating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardingRoutinesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardingRoutinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attachToRoot is always false here; attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.dialog_onboarding_routines, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardingRoutinesBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the single error path after it, and
    // id always holds the ID of the lookup just made, so the exception names exactly the view that
    // was missing.
    missingId: {
      // Lookups run in this fixed order and the first null stops the rest, so if both
      // card_control_rows and tv_massage are absent, only card_control_rows is reported.
      id = R.id.card_control_rows;
      CardView cardControlRows = ViewBindings.findChildViewById(rootView, id);
      if (cardControlRows == null) {
        break missingId;
      }

      id = R.id.compose_overlay_button;
      ComposeView composeOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (composeOverlayButton == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.flow_view;
      Flow flowView = ViewBindings.findChildViewById(rootView, id);
      if (flowView == null) {
        break missingId;
      }

      id = R.id.header;
      LeafPageHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.opt_in_beta_program_image2;
      MBBody1TextView optInBetaProgramImage2 = ViewBindings.findChildViewById(rootView, id);
      if (optInBetaProgramImage2 == null) {
        break missingId;
      }

      id = R.id.start_onboarding;
      MBPrimaryLoadingButton startOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (startOnboarding == null) {
        break missingId;
      }

      id = R.id.tv_ambient_light;
      MBBody2TextView tvAmbientLight = ViewBindings.findChildViewById(rootView, id);
      if (tvAmbientLight == null) {
        break missingId;
      }

      id = R.id.tv_dash_cam;
      MBBody2TextView tvDashCam = ViewBindings.findChildViewById(rootView, id);
      if (tvDashCam == null) {
        break missingId;
      }

      id = R.id.tv_massage;
      MBBody2TextView tvMassage = ViewBindings.findChildViewById(rootView, id);
      if (tvMassage == null) {
        break missingId;
      }

      id = R.id.tv_media_source;
      MBBody2TextView tvMediaSource = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaSource == null) {
        break missingId;
      }

      id = R.id.tv_route_guidance;
      MBBody2TextView tvRouteGuidance = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteGuidance == null) {
        break missingId;
      }

      id = R.id.tv_seat_heating;
      MBBody2TextView tvSeatHeating = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatHeating == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogOnboardingRoutinesBinding((ConstraintLayout) rootView, cardControlRows,
          composeOverlayButton, content, flowView, header, headerImage, optInBetaProgramImage2,
          startOnboarding, tvAmbientLight, tvDashCam, tvMassage, tvMediaSource, tvRouteGuidance,
          tvSeatHeating);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing
    // tv_dash_cam gives a message ending in that readable name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
