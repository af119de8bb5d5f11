/*
 * Binds item_remote_key_deactivation_dialog, a ConstraintLayout with three buttons, three loading
 * spinners named after them, two text views, two dividers, a nested ConstraintLayout and a
 * barrier. inflate creates the tree, and bind collects the twelve looked-up children in
 * declaration order, throwing at the first absent id. clFallbackInfo is not searched for. It is
 * the root cast to ConstraintLayout, so it, rootView and getRoot all refer to one object.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;

public final class ItemRemoteKeyDeactivationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier additionalControlsBarrier;

  @NonNull
  public final MBSecondaryButton btnBottomSecondary;

  @NonNull
  public final MBPrimaryButton btnTopPrimary;

  @NonNull
  public final MBSecondaryButton btnTopSecondary;

  /**
   * Not a child but the root itself; bind fills it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout clFallbackInfo;

  /**
   * A ConstraintLayout found below the root, so it is always a different object from
   * clFallbackInfo.
   */
  @NonNull
  public final ConstraintLayout clFallbackOpening;

  @NonNull
  public final MBLoadingSpinner loadingBtnBottomSecondary;

  @NonNull
  public final MBLoadingSpinner loadingBtnTopPrimary;

  @NonNull
  public final MBLoadingSpinner loadingBtnTopSecondary;

  @NonNull
  public final View lowBatteryDividerHowTo;

  @NonNull
  public final View serviceDivider;

  @NonNull
  public final MBBody1TextView tvFallbackOpening;

  @NonNull
  public final MBBody1TextView tvLowBatteryHowTo;

  /**
   * Private; the fourteen parameters are assigned one to one, and bind is the only caller.
   */
  private ItemRemoteKeyDeactivationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier additionalControlsBarrier, @NonNull MBSecondaryButton btnBottomSecondary,
      @NonNull MBPrimaryButton btnTopPrimary, @NonNull MBSecondaryButton btnTopSecondary,
      @NonNull ConstraintLayout clFallbackInfo, @NonNull ConstraintLayout clFallbackOpening,
      @NonNull MBLoadingSpinner loadingBtnBottomSecondary,
      @NonNull MBLoadingSpinner loadingBtnTopPrimary,
      @NonNull MBLoadingSpinner loadingBtnTopSecondary, @NonNull View lowBatteryDividerHowTo,
      @NonNull View serviceDivider, @NonNull MBBody1TextView tvFallbackOpening,
      @NonNull MBBody1TextView tvLowBatteryHowTo) {
    this.rootView = rootView;
    this.additionalControlsBarrier = additionalControlsBarrier;
    this.btnBottomSecondary = btnBottomSecondary;
    this.btnTopPrimary = btnTopPrimary;
    this.btnTopSecondary = btnTopSecondary;
    this.clFallbackInfo = clFallbackInfo;
    this.clFallbackOpening = clFallbackOpening;
    this.loadingBtnBottomSecondary = loadingBtnBottomSecondary;
    this.loadingBtnTopPrimary = loadingBtnTopPrimary;
    this.loadingBtnTopSecondary = loadingBtnTopSecondary;
    this.lowBatteryDividerHowTo = lowBatteryDividerHowTo;
    this.serviceDivider = serviceDivider;
    this.tvFallbackOpening = tvFallbackOpening;
    this.tvLowBatteryHowTo = tvLowBatteryHowTo;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoteKeyDeactivationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoteKeyDeactivationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own view; attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_remote_key_deactivation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoteKeyDeactivationDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.additional_controls_barrier;
      // findChildViewById is generic, so the cast to Barrier happens at this assignment. A view of
      // another class under this id throws ClassCastException here instead of returning null.
      Barrier additionalControlsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (additionalControlsBarrier == null) {
        break missingId;
      }

      id = R.id.btn_bottom_secondary;
      MBSecondaryButton btnBottomSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomSecondary == null) {
        break missingId;
      }

      id = R.id.btn_top_primary;
      MBPrimaryButton btnTopPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnTopPrimary == null) {
        break missingId;
      }

      id = R.id.btn_top_secondary;
      MBSecondaryButton btnTopSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnTopSecondary == null) {
        break missingId;
      }

      // The root is never searched by findChildViewById, so it is taken directly by cast. id still
      // holds btn_top_secondary, but no break comes before the next assignment.
      ConstraintLayout clFallbackInfo = (ConstraintLayout) rootView;

      id = R.id.cl_fallback_opening;
      // Found among descendants only, so this cannot be the root held in clFallbackInfo.
      ConstraintLayout clFallbackOpening = ViewBindings.findChildViewById(rootView, id);
      if (clFallbackOpening == null) {
        break missingId;
      }

      id = R.id.loading_btn_bottom_secondary;
      // The three spinners share one type, so only the id tells them apart; each id must stay
      // paired with its own variable.
      MBLoadingSpinner loadingBtnBottomSecondary = ViewBindings.findChildViewById(rootView, id);
      if (loadingBtnBottomSecondary == null) {
        break missingId;
      }

      id = R.id.loading_btn_top_primary;
      MBLoadingSpinner loadingBtnTopPrimary = ViewBindings.findChildViewById(rootView, id);
      if (loadingBtnTopPrimary == null) {
        break missingId;
      }

      id = R.id.loading_btn_top_secondary;
      MBLoadingSpinner loadingBtnTopSecondary = ViewBindings.findChildViewById(rootView, id);
      if (loadingBtnTopSecondary == null) {
        break missingId;
      }

      id = R.id.low_battery_divider_how_to;
      View lowBatteryDividerHowTo = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryDividerHowTo == null) {
        break missingId;
      }

      id = R.id.service_divider;
      View serviceDivider = ViewBindings.findChildViewById(rootView, id);
      if (serviceDivider == null) {
        break missingId;
      }

      id = R.id.tv_fallback_opening;
      MBBody1TextView tvFallbackOpening = ViewBindings.findChildViewById(rootView, id);
      if (tvFallbackOpening == null) {
        break missingId;
      }

      id = R.id.tv_low_battery_how_to;
      MBBody1TextView tvLowBatteryHowTo = ViewBindings.findChildViewById(rootView, id);
      if (tvLowBatteryHowTo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type: three
      // spinners, two secondary buttons, two Views, two text views and two ConstraintLayouts. A
      // swap among them would still compile but bind the wrong views.
      return new ItemRemoteKeyDeactivationDialogBinding((ConstraintLayout) rootView,
          additionalControlsBarrier, btnBottomSecondary, btnTopPrimary, btnTopSecondary,
          clFallbackInfo, clFallbackOpening, loadingBtnBottomSecondary, loadingBtnTopPrimary,
          loadingBtnTopSecondary, lowBatteryDividerHowTo, serviceDivider, tvFallbackOpening,
          tvLowBatteryHowTo);
    }
    // getResourceName gives "package:type/entry", e.g. "com.ixtatia.mycar:id/service_divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
