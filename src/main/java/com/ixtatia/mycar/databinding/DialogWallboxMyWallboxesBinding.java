/*
 * Binds the views of R.layout.dialog_wallbox_my_wallboxes to typed, non-null fields so callers can
 * reach them without looking each one up. A caller either inflates the layout through one of the
 * two inflate methods or hands an already inflated root to bind, and both inflate paths end in
 * bind. bind resolves every required child by id and only then runs the private constructor, so an
 * instance exists only when all eighteen child views were found. Once built, the object holds
 * fixed references, and getRoot gives back the ConstraintLayout that bind received.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;
import com.ixtatia.ris.enterprise.mymap.recyclerview.HorizontalCarouselRecyclerView;
import com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView;

public final class DialogWallboxMyWallboxesBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A layout-only helper from ConstraintLayout, yet still a required view: bind fails if the
   * layout lacks it.
   */
  @NonNull
  public final Barrier actionBarrier;

  @NonNull
  public final MBPrimaryButton actionButton;

  @NonNull
  public final ImageView actionInfoIcon;

  @NonNull
  public final MBBody2TextView actionInfoText;

  @NonNull
  public final MBLoadingSpinner actionLoading;

  @NonNull
  public final LinearLayout additionalControlsContainer;

  @NonNull
  public final View blockView;

  @NonNull
  public final View bottomContainerBg;

  @NonNull
  public final AdditionalControlView chargeStatus;

  @NonNull
  public final LinearLayout loadingOverlay;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final AdditionalControlView rfidCards;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ConstraintLayout scrollContent;

  @NonNull
  public final AdditionalControlView settings;

  @NonNull
  public final View shadowBottom;

  @NonNull
  public final AdditionalControlView transactions;

  @NonNull
  public final HorizontalCarouselRecyclerView wallboxCardsSection;

  private DialogWallboxMyWallboxesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier actionBarrier, @NonNull MBPrimaryButton actionButton,
      @NonNull ImageView actionInfoIcon, @NonNull MBBody2TextView actionInfoText,
      @NonNull MBLoadingSpinner actionLoading, @NonNull LinearLayout additionalControlsContainer,
      @NonNull View blockView, @NonNull View bottomContainerBg,
      @NonNull AdditionalControlView chargeStatus, @NonNull LinearLayout loadingOverlay,
      @NonNull PageIndicatorView pageIndicator, @NonNull AdditionalControlView rfidCards,
      @NonNull NestedScrollView scroll, @NonNull ConstraintLayout scrollContent,
      @NonNull AdditionalControlView settings, @NonNull View shadowBottom,
      @NonNull AdditionalControlView transactions,
      @NonNull HorizontalCarouselRecyclerView wallboxCardsSection) {
    this.rootView = rootView;
    this.actionBarrier = actionBarrier;
    this.actionButton = actionButton;
    this.actionInfoIcon = actionInfoIcon;
    this.actionInfoText = actionInfoText;
    this.actionLoading = actionLoading;
    this.additionalControlsContainer = additionalControlsContainer;
    this.blockView = blockView;
    this.bottomContainerBg = bottomContainerBg;
    this.chargeStatus = chargeStatus;
    this.loadingOverlay = loadingOverlay;
    this.pageIndicator = pageIndicator;
    this.rfidCards = rfidCards;
    this.scroll = scroll;
    this.scrollContent = scrollContent;
    this.settings = settings;
    this.shadowBottom = shadowBottom;
    this.transactions = transactions;
    this.wallboxCardsSection = wallboxCardsSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallboxMyWallboxesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root's layout params from the layout
    // file are not applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallboxMyWallboxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent still
    // supplies the root's layout params, and the view is added by hand below, so bind always gets
    // the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_wallbox_my_wallboxes, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing from the inflated layout, bind throws after the view has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogWallboxMyWallboxesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block and is reported.
    int id;
    // Each successful lookup stays in scope only inside this labelled block, and each break leaves
    // id holding the resource id that was not found.
    missingId: {
      // The order of checks decides which id is reported: with both action_button and settings
      // missing, the break happens at action_button and settings is never looked up.
      id = R.id.action_barrier;
      // A view found under this id but of another class fails with ClassCastException at this
      // assignment, not with the missing-view exception below.
      Barrier actionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (actionBarrier == null) {
        break missingId;
      }

      id = R.id.action_button;
      MBPrimaryButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_info_icon;
      ImageView actionInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionInfoIcon == null) {
        break missingId;
      }

      id = R.id.action_info_text;
      MBBody2TextView actionInfoText = ViewBindings.findChildViewById(rootView, id);
      if (actionInfoText == null) {
        break missingId;
      }

      id = R.id.action_loading;
      MBLoadingSpinner actionLoading = ViewBindings.findChildViewById(rootView, id);
      if (actionLoading == null) {
        break missingId;
      }

      id = R.id.additional_controls_container;
      LinearLayout additionalControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalControlsContainer == null) {
        break missingId;
      }

      // Typed as plain View, so this lookup fails only when the id is absent, whatever class the
      // view has.
      id = R.id.block_view;
      View blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.bottom_container_bg;
      View bottomContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerBg == null) {
        break missingId;
      }

      id = R.id.charge_status;
      AdditionalControlView chargeStatus = ViewBindings.findChildViewById(rootView, id);
      if (chargeStatus == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      LinearLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.rfid_cards;
      AdditionalControlView rfidCards = ViewBindings.findChildViewById(rootView, id);
      if (rfidCards == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ConstraintLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.settings;
      AdditionalControlView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.shadow_bottom;
      View shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      id = R.id.transactions;
      AdditionalControlView transactions = ViewBindings.findChildViewById(rootView, id);
      if (transactions == null) {
        break missingId;
      }

      id = R.id.wallbox_cards_section;
      HorizontalCarouselRecyclerView wallboxCardsSection = ViewBindings.findChildViewById(rootView, id);
      if (wallboxCardsSection == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A root of another class passed to bind
      // throws ClassCastException here, after all children were found.
      return new DialogWallboxMyWallboxesBinding((ConstraintLayout) rootView, actionBarrier,
          actionButton, actionInfoIcon, actionInfoText, actionLoading, additionalControlsContainer,
          blockView, bottomContainerBg, chargeStatus, loadingOverlay, pageIndicator, rfidCards,
          scroll, scrollContent, settings, shadowBottom, transactions, wallboxCardsSection);
    }
    // Reached only through a break. getResourceName turns the int id into its full name, such as
    // package:id/action_button, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing layout view the same way as a null
    // dereference; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
