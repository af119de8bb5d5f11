/*
 * Wraps the wallbox registration guide dialog layout, a ConstraintLayout root holding a title,
 * subtitle, image, two divider views and a positive button. The inflate overloads end in bind,
 * which checks six ids in turn, starting with the button, and builds the binding through the
 * private constructor only when each is present. A missing view aborts with a NullPointerException
 * carrying the resource name of the first id not found.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;

public final class LayoutChinaWallboxRegisterGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBPrimaryTextButton btnPositive;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View wallboxRegisterGuideDialogDividerBottom;

  @NonNull
  public final View wallboxRegisterGuideDialogDividerTop;

  @NonNull
  public final ImageView wallboxRegisterGuideDialogImage;

  @NonNull
  public final MBBody1TextView wallboxRegisterGuideDialogSubtitle;

  @NonNull
  public final MBHeadline5SerifTextView wallboxRegisterGuideDialogTitle;

  /**
   * Called only from bind with six looked-up views, each stored as given with no further checks.
   */
  private LayoutChinaWallboxRegisterGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBPrimaryTextButton btnPositive,
      @NonNull View wallboxRegisterGuideDialogDividerBottom,
      @NonNull View wallboxRegisterGuideDialogDividerTop, @NonNull ImageView wallboxRegisterGuideDialogImage,
      @NonNull MBBody1TextView wallboxRegisterGuideDialogSubtitle,
      @NonNull MBHeadline5SerifTextView wallboxRegisterGuideDialogTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.wallboxRegisterGuideDialogDividerBottom = wallboxRegisterGuideDialogDividerBottom;
    this.wallboxRegisterGuideDialogDividerTop = wallboxRegisterGuideDialogDividerTop;
    this.wallboxRegisterGuideDialogImage = wallboxRegisterGuideDialogImage;
    this.wallboxRegisterGuideDialogSubtitle = wallboxRegisterGuideDialogSubtitle;
    this.wallboxRegisterGuideDialogTitle = wallboxRegisterGuideDialogTitle;
  }

  /**
   * Returns the ConstraintLayout root handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChinaWallboxRegisterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root keeps no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChinaWallboxRegisterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so inflate returns the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_china_wallbox_register_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChinaWallboxRegisterGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order button, bottom divider, top divider, image, subtitle, title; if
    // both dividers are missing, the message names only the bottom divider because it is checked
    // first.
    missingId: {
      id = R.id.btn_positive;
      MBPrimaryTextButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.wallbox_register_guide_dialog_divider_bottom;
      View wallboxRegisterGuideDialogDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (wallboxRegisterGuideDialogDividerBottom == null) {
        break missingId;
      }

      id = R.id.wallbox_register_guide_dialog_divider_top;
      View wallboxRegisterGuideDialogDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (wallboxRegisterGuideDialogDividerTop == null) {
        break missingId;
      }

      id = R.id.wallbox_register_guide_dialog_image;
      ImageView wallboxRegisterGuideDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (wallboxRegisterGuideDialogImage == null) {
        break missingId;
      }

      id = R.id.wallbox_register_guide_dialog_subtitle;
      MBBody1TextView wallboxRegisterGuideDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wallboxRegisterGuideDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.wallbox_register_guide_dialog_title;
      MBHeadline5SerifTextView wallboxRegisterGuideDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (wallboxRegisterGuideDialogTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated or passed view is not a
      // ConstraintLayout.
      return new LayoutChinaWallboxRegisterGuideBinding((ConstraintLayout) rootView, btnPositive,
          wallboxRegisterGuideDialogDividerBottom, wallboxRegisterGuideDialogDividerTop,
          wallboxRegisterGuideDialogImage, wallboxRegisterGuideDialogSubtitle,
          wallboxRegisterGuideDialogTitle);
    }
    // getResourceName converts the int id into its readable resource name, or throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
