/*
 * Binds the R.layout.dialog_wallbox_ota layout, whose root is a FrameLayout, to sixteen typed
 * fields for its child views. The inflate methods inflate the layout and pass its root to bind.
 * bind looks up every child by id in a fixed order and builds the object only when all are
 * present; otherwise it throws, naming the first absent id. The fields are final and set once in
 * the private constructor, and getRoot returns the FrameLayout that bind was given.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.ris.enterprise.shared.ui.custom.MBPrimaryButtonWithProgress;

public final class DialogWallboxOtaBinding implements ViewBinding {
  /**
   * Unlike the other two bindings in this package, this root is a FrameLayout, which fixes the
   * return type of getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animWallboxOta;

  @NonNull
  public final View background;

  @NonNull
  public final MBPrimaryButtonWithProgress btnUpdateWallbox;

  /**
   * Guidelines are ConstraintLayout helpers, yet each one is still required by bind; removing one
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline cardTopGuideline;

  @NonNull
  public final CardView cardWallboxOtaState;

  @NonNull
  public final Guideline horizontalCenterGuideline;

  @NonNull
  public final Guideline horizontalImageGuideline;

  @NonNull
  public final LinearLayout layoutSoftwareLatest;

  @NonNull
  public final LinearLayout layoutSoftwareOutdated;

  /**
   * Only the RecyclerView itself is bound; this class sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView listOtaUpdates;

  @NonNull
  public final FrameLayout loadingWallboxOtaUpdates;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MBBody1TextView txtWallboxOtaLatestInstalledVersion;

  @NonNull
  public final MBSubtitle2TextView txtWallboxOtaLatestTitle;

  @NonNull
  public final MBBody1TextView txtWallboxOtaOutdatedInstalledVersion;

  @NonNull
  public final MBSubtitle2TextView txtWallboxOtaOutdatedTitle;

  /**
   * Called only from bind, after each of the sixteen views was found, so none of the fields is
   * ever null.
   */
  private DialogWallboxOtaBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animWallboxOta, @NonNull View background,
      @NonNull MBPrimaryButtonWithProgress btnUpdateWallbox,
      @NonNull Guideline cardTopGuideline, @NonNull CardView cardWallboxOtaState,
      @NonNull Guideline horizontalCenterGuideline, @NonNull Guideline horizontalImageGuideline,
      @NonNull LinearLayout layoutSoftwareLatest, @NonNull LinearLayout layoutSoftwareOutdated,
      @NonNull RecyclerView listOtaUpdates, @NonNull FrameLayout loadingWallboxOtaUpdates,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull MBBody1TextView txtWallboxOtaLatestInstalledVersion,
      @NonNull MBSubtitle2TextView txtWallboxOtaLatestTitle,
      @NonNull MBBody1TextView txtWallboxOtaOutdatedInstalledVersion,
      @NonNull MBSubtitle2TextView txtWallboxOtaOutdatedTitle) {
    this.rootView = rootView;
    this.animWallboxOta = animWallboxOta;
    this.background = background;
    this.btnUpdateWallbox = btnUpdateWallbox;
    this.cardTopGuideline = cardTopGuideline;
    this.cardWallboxOtaState = cardWallboxOtaState;
    this.horizontalCenterGuideline = horizontalCenterGuideline;
    this.horizontalImageGuideline = horizontalImageGuideline;
    this.layoutSoftwareLatest = layoutSoftwareLatest;
    this.layoutSoftwareOutdated = layoutSoftwareOutdated;
    this.listOtaUpdates = listOtaUpdates;
    this.loadingWallboxOtaUpdates = loadingWallboxOtaUpdates;
    this.nestedScrollView = nestedScrollView;
    this.txtWallboxOtaLatestInstalledVersion = txtWallboxOtaLatestInstalledVersion;
    this.txtWallboxOtaLatestTitle = txtWallboxOtaLatestTitle;
    this.txtWallboxOtaOutdatedInstalledVersion = txtWallboxOtaOutdatedInstalledVersion;
    this.txtWallboxOtaOutdatedTitle = txtWallboxOtaOutdatedTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallboxOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the layout file are not applied, and the
    // returned binding's root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallboxOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    // Attaching here would return the parent instead, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.dialog_wallbox_ota, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The addView happens before bind,
      // so a missing view still leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallboxOtaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.anim_wallbox_ota;
      // A view found under this id but of another class fails with ClassCastException at this
      // assignment, not with the missing-view exception below.
      LottieAnimationView animWallboxOta = ViewBindings.findChildViewById(rootView, id);
      if (animWallboxOta == null) {
        break missingId;
      }

      id = R.id.background;
      // Typed as plain View, so this lookup fails only when the id is absent, whatever class the
      // view has.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_update_wallbox;
      MBPrimaryButtonWithProgress btnUpdateWallbox = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateWallbox == null) {
        break missingId;
      }

      id = R.id.card_top_guideline;
      Guideline cardTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (cardTopGuideline == null) {
        break missingId;
      }

      id = R.id.card_wallbox_ota_state;
      CardView cardWallboxOtaState = ViewBindings.findChildViewById(rootView, id);
      if (cardWallboxOtaState == null) {
        break missingId;
      }

      id = R.id.horizontal_center_guideline;
      Guideline horizontalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCenterGuideline == null) {
        break missingId;
      }

      id = R.id.horizontal_image_guideline;
      Guideline horizontalImageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalImageGuideline == null) {
        break missingId;
      }

      id = R.id.layout_software_latest;
      LinearLayout layoutSoftwareLatest = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoftwareLatest == null) {
        break missingId;
      }

      id = R.id.layout_software_outdated;
      LinearLayout layoutSoftwareOutdated = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoftwareOutdated == null) {
        break missingId;
      }

      id = R.id.list_ota_updates;
      RecyclerView listOtaUpdates = ViewBindings.findChildViewById(rootView, id);
      if (listOtaUpdates == null) {
        break missingId;
      }

      id = R.id.loading_wallbox_ota_updates;
      FrameLayout loadingWallboxOtaUpdates = ViewBindings.findChildViewById(rootView, id);
      if (loadingWallboxOtaUpdates == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.txt_wallbox_ota_latest_installed_version;
      MBBody1TextView txtWallboxOtaLatestInstalledVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtWallboxOtaLatestInstalledVersion == null) {
        break missingId;
      }

      id = R.id.txt_wallbox_ota_latest_title;
      MBSubtitle2TextView txtWallboxOtaLatestTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWallboxOtaLatestTitle == null) {
        break missingId;
      }

      id = R.id.txt_wallbox_ota_outdated_installed_version;
      MBBody1TextView txtWallboxOtaOutdatedInstalledVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtWallboxOtaOutdatedInstalledVersion == null) {
        break missingId;
      }

      id = R.id.txt_wallbox_ota_outdated_title;
      MBSubtitle2TextView txtWallboxOtaOutdatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWallboxOtaOutdatedTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root class throws
      // ClassCastException here, after every child lookup has passed.
      return new DialogWallboxOtaBinding((FrameLayout) rootView, animWallboxOta, background,
          btnUpdateWallbox, cardTopGuideline, cardWallboxOtaState, horizontalCenterGuideline,
          horizontalImageGuideline, layoutSoftwareLatest, layoutSoftwareOutdated, listOtaUpdates,
          loadingWallboxOtaUpdates, nestedScrollView, txtWallboxOtaLatestInstalledVersion,
          txtWallboxOtaLatestTitle, txtWallboxOtaOutdatedInstalledVersion, txtWallboxOtaOutdatedTitle);
    }
    // id names the first failed lookup in the order above: if both list_ota_updates and
    // nested_scroll_view are missing, list_ota_updates is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets a NullPointerException whose message ends
    // with the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
