/*
 * Holds direct references to the thirteen child views of the container_fueling_flow layout, so
 * callers reach its buttons, text views, frames and overlay views without repeated lookups.
 * Callers either use one of the inflate overloads, which always end in bind, or call bind on a
 * view tree they already have. bind looks up each child by ID in a fixed order and builds an
 * instance only when every lookup succeeds. The first missing view aborts with an exception that
 * names its ID. The fields are final, so one instance stays tied to the one tree it was bound
 * from.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.fueling.R;

@SuppressWarnings("PMD")
public final class ContainerFuelingFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBSecondaryTextButton btnFuelingErrorNeedHelp;

  @NonNull
  public final MBPrimaryButton btnFuelingErrorPrimary;

  @NonNull
  public final MBBody2TextView btnTopbarFuelingCancel;

  @NonNull
  public final AppCompatImageView btnTopbarFuelingClose;

  @NonNull
  public final LinearLayout cancellationProcessingOverlay;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout fuelingFlowContainer;

  @NonNull
  public final LinearLayoutCompat fuelingFlowErrorOverlay;

  /**
   * Because this is a ComposeView, its content is set as Compose UI by whoever holds the binding
   * rather than through child views of this layout.
   */
  @NonNull
  public final ComposeView fuelingFlowErrorOverlayCompose;

  @NonNull
  public final FrameLayout fuelingFlowLoadingOverlay;

  /**
   * This field and the processing overlay below are typed only as View, so callers need a cast to
   * use any widget-specific API on them.
   */
  @NonNull
  public final View fuelingFlowPro;

  @NonNull
  public final View fuelingFlowProcessingOverlay;

  @NonNull
  public final MBSubtitle1TextView txtTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found in the tree.
   */
  private ContainerFuelingFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBSecondaryTextButton btnFuelingErrorNeedHelp,
      @NonNull MBPrimaryButton btnFuelingErrorPrimary,
      @NonNull MBBody2TextView btnTopbarFuelingCancel,
      @NonNull AppCompatImageView btnTopbarFuelingClose,
      @NonNull LinearLayout cancellationProcessingOverlay, @NonNull View divider,
      @NonNull FrameLayout fuelingFlowContainer,
      @NonNull LinearLayoutCompat fuelingFlowErrorOverlay,
      @NonNull ComposeView fuelingFlowErrorOverlayCompose,
      @NonNull FrameLayout fuelingFlowLoadingOverlay, @NonNull View fuelingFlowPro,
      @NonNull View fuelingFlowProcessingOverlay, @NonNull MBSubtitle1TextView txtTitle) {
    this.rootView = rootView;
    this.btnFuelingErrorNeedHelp = btnFuelingErrorNeedHelp;
    this.btnFuelingErrorPrimary = btnFuelingErrorPrimary;
    this.btnTopbarFuelingCancel = btnTopbarFuelingCancel;
    this.btnTopbarFuelingClose = btnTopbarFuelingClose;
    this.cancellationProcessingOverlay = cancellationProcessingOverlay;
    this.divider = divider;
    this.fuelingFlowContainer = fuelingFlowContainer;
    this.fuelingFlowErrorOverlay = fuelingFlowErrorOverlay;
    this.fuelingFlowErrorOverlayCompose = fuelingFlowErrorOverlayCompose;
    this.fuelingFlowLoadingOverlay = fuelingFlowLoadingOverlay;
    this.fuelingFlowPro = fuelingFlowPro;
    this.fuelingFlowProcessingOverlay = fuelingFlowProcessingOverlay;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerFuelingFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no layout params generated from a
    // parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerFuelingFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater returns the parent instead of the
    // inflated root when attaching, and bind needs the root itself. The parent is still passed so
    // the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.container_fueling_flow, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerFuelingFlowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // A null lookup breaks out of this block past the return, and control falls through to the
    // throw. For example, if fueling_flow_container is absent, the six lookups before it succeed,
    // id stays at R.id.fueling_flow_container, and the message names that resource.
    missingId: {
      id = R.id.btn_fueling_error_need_help;
      // findChildViewById is generic, so its result is cast at this assignment. A view that has
      // this ID but a different class fails with ClassCastException instead of the missing-view
      // error.
      MBSecondaryTextButton btnFuelingErrorNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnFuelingErrorNeedHelp == null) {
        break missingId;
      }

      id = R.id.btn_fueling_error_primary;
      MBPrimaryButton btnFuelingErrorPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnFuelingErrorPrimary == null) {
        break missingId;
      }

      id = R.id.btn_topbar_fueling_cancel;
      MBBody2TextView btnTopbarFuelingCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnTopbarFuelingCancel == null) {
        break missingId;
      }

      id = R.id.btn_topbar_fueling_close;
      AppCompatImageView btnTopbarFuelingClose = ViewBindings.findChildViewById(rootView, id);
      if (btnTopbarFuelingClose == null) {
        break missingId;
      }

      id = R.id.cancellation_processing_overlay;
      LinearLayout cancellationProcessingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cancellationProcessingOverlay == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fueling_flow_container;
      FrameLayout fuelingFlowContainer = ViewBindings.findChildViewById(rootView, id);
      if (fuelingFlowContainer == null) {
        break missingId;
      }

      id = R.id.fueling_flow_error_overlay;
      LinearLayoutCompat fuelingFlowErrorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fuelingFlowErrorOverlay == null) {
        break missingId;
      }

      id = R.id.fueling_flow_error_overlay_compose;
      ComposeView fuelingFlowErrorOverlayCompose = ViewBindings.findChildViewById(rootView, id);
      if (fuelingFlowErrorOverlayCompose == null) {
        break missingId;
      }

      id = R.id.fueling_flow_loading_overlay;
      FrameLayout fuelingFlowLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fuelingFlowLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.fueling_flow_pro;
      View fuelingFlowPro = ViewBindings.findChildViewById(rootView, id);
      if (fuelingFlowPro == null) {
        break missingId;
      }

      id = R.id.fueling_flow_processing_overlay;
      View fuelingFlowProcessingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fuelingFlowProcessingOverlay == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MBSubtitle1TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so bind requires the layout's root to be of that
      // type.
      return new ContainerFuelingFlowBinding((ConstraintLayout) rootView, btnFuelingErrorNeedHelp,
          btnFuelingErrorPrimary, btnTopbarFuelingCancel, btnTopbarFuelingClose,
          cancellationProcessingOverlay, divider, fuelingFlowContainer, fuelingFlowErrorOverlay,
          fuelingFlowErrorOverlayCompose, fuelingFlowLoadingOverlay, fuelingFlowPro,
          fuelingFlowProcessingOverlay, txtTitle);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: one missing view fails the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
