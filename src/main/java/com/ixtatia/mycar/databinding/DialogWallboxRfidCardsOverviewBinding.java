/*
 * Binds the thirteen child views of R.layout.dialog_wallbox_rfid_cards_overview to typed fields,
 * among them a RecyclerView, a FrameLayout, a NestedScrollView, two ConstraintLayout Groups and a
 * Barrier. inflate creates the tree and hands its root to bind. bind checks every view in a fixed
 * order and builds the instance only if all are found, casting the root to ConstraintLayout last.
 * The fields are final, so each instance refers to one inflated tree for its whole life.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class DialogWallboxRfidCardsOverviewBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it must be a ConstraintLayout because bind casts to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBPrimaryButton actionAddRfid;

  @NonNull
  public final ImageView actionInfoIcon;

  @NonNull
  public final MBBody2TextView actionInfoText;

  /**
   * A Barrier has no content of its own; its position follows an edge of the views it references,
   * so other views can be constrained to it.
   */
  @NonNull
  public final Barrier barrierStickyBottom;

  /**
   * Both this field and layoutRfidCards are Groups, which hold no children and only apply
   * visibility and similar changes to the views they reference.
   */
  @NonNull
  public final Group groupRfidCardLimitReached;

  /**
   * Unlike layoutRfidCards, which is a Group, this is a real scroll container, so its content is
   * laid out inside it.
   */
  @NonNull
  public final NestedScrollView layoutNoRfidCards;

  @NonNull
  public final Group layoutRfidCards;

  @NonNull
  public final FrameLayout loadingRfidCards;

  @NonNull
  public final RecyclerView recyclerRfidCards;

  @NonNull
  public final View shadowBottom;

  @NonNull
  public final View shadowTop;

  /**
   * A plain platform TextView, while the other text fields use the MB text view types.
   */
  @NonNull
  public final TextView textServiceExplanation;

  @NonNull
  public final MBBody1TextView tvRfidsCardsOverviewTitle;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private DialogWallboxRfidCardsOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBPrimaryButton actionAddRfid, @NonNull ImageView actionInfoIcon,
      @NonNull MBBody2TextView actionInfoText, @NonNull Barrier barrierStickyBottom,
      @NonNull Group groupRfidCardLimitReached, @NonNull NestedScrollView layoutNoRfidCards,
      @NonNull Group layoutRfidCards, @NonNull FrameLayout loadingRfidCards,
      @NonNull RecyclerView recyclerRfidCards, @NonNull View shadowBottom, @NonNull View shadowTop,
      @NonNull TextView textServiceExplanation,
      @NonNull MBBody1TextView tvRfidsCardsOverviewTitle) {
    this.rootView = rootView;
    this.actionAddRfid = actionAddRfid;
    this.actionInfoIcon = actionInfoIcon;
    this.actionInfoText = actionInfoText;
    this.barrierStickyBottom = barrierStickyBottom;
    this.groupRfidCardLimitReached = groupRfidCardLimitReached;
    this.layoutNoRfidCards = layoutNoRfidCards;
    this.layoutRfidCards = layoutRfidCards;
    this.loadingRfidCards = loadingRfidCards;
    this.recyclerRfidCards = recyclerRfidCards;
    this.shadowBottom = shadowBottom;
    this.shadowTop = shadowTop;
    this.textServiceExplanation = textServiceExplanation;
    this.tvRfidsCardsOverviewTitle = tvRfidsCardsOverviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root is not attached and gets no container layout params; the
   * caller attaches getRoot().
   */
  @NonNull
  public static DialogWallboxRfidCardsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallboxRfidCardsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root that bind needs; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wallbox_rfid_cards_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallboxRfidCardsOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. If both recycler_rfid_cards and shadow_top are missing, the
    // break after recycler_rfid_cards leaves id there, so the message names only that view.
    missingId: {
      id = R.id.action_add_rfid;
      MBPrimaryButton actionAddRfid = ViewBindings.findChildViewById(rootView, id);
      if (actionAddRfid == null) {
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

      id = R.id.barrier_sticky_bottom;
      Barrier barrierStickyBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierStickyBottom == null) {
        break missingId;
      }

      id = R.id.group_rfid_card_limit_reached;
      Group groupRfidCardLimitReached = ViewBindings.findChildViewById(rootView, id);
      if (groupRfidCardLimitReached == null) {
        break missingId;
      }

      id = R.id.layout_no_rfid_cards;
      NestedScrollView layoutNoRfidCards = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRfidCards == null) {
        break missingId;
      }

      id = R.id.layout_rfid_cards;
      Group layoutRfidCards = ViewBindings.findChildViewById(rootView, id);
      if (layoutRfidCards == null) {
        break missingId;
      }

      id = R.id.loading_rfid_cards;
      FrameLayout loadingRfidCards = ViewBindings.findChildViewById(rootView, id);
      if (loadingRfidCards == null) {
        break missingId;
      }

      id = R.id.recycler_rfid_cards;
      RecyclerView recyclerRfidCards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRfidCards == null) {
        break missingId;
      }

      id = R.id.shadow_bottom;
      View shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      id = R.id.shadow_top;
      View shadowTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowTop == null) {
        break missingId;
      }

      id = R.id.text_service_explanation;
      TextView textServiceExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textServiceExplanation == null) {
        break missingId;
      }

      id = R.id.tv_rfids_cards_overview_title;
      MBBody1TextView tvRfidsCardsOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRfidsCardsOverviewTitle == null) {
        break missingId;
      }

      // The cast comes after all thirteen lookups, so a missing view is reported before a root of
      // the wrong type could throw ClassCastException.
      return new DialogWallboxRfidCardsOverviewBinding((ConstraintLayout) rootView, actionAddRfid,
          actionInfoIcon, actionInfoText, barrierStickyBottom, groupRfidCardLimitReached,
          layoutNoRfidCards, layoutRfidCards, loadingRfidCards, recyclerRfidCards, shadowBottom,
          shadowTop, textServiceExplanation, tvRfidsCardsOverviewTitle);
    }
    // Runs only after a break and turns the failing numeric id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
