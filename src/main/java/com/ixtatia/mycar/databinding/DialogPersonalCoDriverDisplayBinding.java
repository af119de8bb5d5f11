/*
 * Binds the personal co-driver display dialog layout to typed view references. inflate loads
 * dialog_personal_co_driver_display and passes its root to bind. bind looks up fifteen child views
 * by id under a ConstraintLayout root and passes them to the private constructor. An instance
 * exists only when every one of those views was found, so its public fields are never null. Three
 * of the fields are ConstraintLayout Group helpers rather than visible widgets.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView;
import com.ixtatia.mycar.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogPersonalCoDriverDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group draws nothing itself; the visibility or elevation set on it is applied to each view
   * the layout lists under it.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final MaterialCardView cvImage1;

  @NonNull
  public final ImageView fabRetryEdit;

  /**
   * Also a Group. Which views it and imageUnavailableGroup control comes from the layout's
   * references, not from this class.
   */
  @NonNull
  public final Group imageAvailableGroup;

  @NonNull
  public final Group imageUnavailableGroup;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final ImageView ivFailed1;

  @NonNull
  public final View ivFailedBackground;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final MBLoadingSpinner loadingSpinner;

  @NonNull
  public final MBLoadingSpinner loadingSpinnerImage;

  @NonNull
  public final View shadowDivider;

  @NonNull
  public final MBCaptionTextView tvInfoText;

  @NonNull
  public final TextView txtServiceExplanation;

  /**
   * Private, so bind is the only caller. Several parameters share a type (Group, ImageView,
   * MBLoadingSpinner, View), so their order must match the call in bind, or fields get swapped
   * with no compile error.
   */
  private DialogPersonalCoDriverDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull MaterialCardView cvImage1,
      @NonNull ImageView fabRetryEdit, @NonNull Group imageAvailableGroup,
      @NonNull Group imageUnavailableGroup, @NonNull ImageView ivAddImage,
      @NonNull ImageView ivFailed1, @NonNull View ivFailedBackground, @NonNull ImageView ivImage1,
      @NonNull LinearLayout llHeader, @NonNull MBLoadingSpinner loadingSpinner,
      @NonNull MBLoadingSpinner loadingSpinnerImage, @NonNull View shadowDivider,
      @NonNull MBCaptionTextView tvInfoText, @NonNull TextView txtServiceExplanation) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.cvImage1 = cvImage1;
    this.fabRetryEdit = fabRetryEdit;
    this.imageAvailableGroup = imageAvailableGroup;
    this.imageUnavailableGroup = imageUnavailableGroup;
    this.ivAddImage = ivAddImage;
    this.ivFailed1 = ivFailed1;
    this.ivFailedBackground = ivFailedBackground;
    this.ivImage1 = ivImage1;
    this.llHeader = llHeader;
    this.loadingSpinner = loadingSpinner;
    this.loadingSpinnerImage = loadingSpinnerImage;
    this.shadowDivider = shadowDivider;
    this.tvInfoText = tvInfoText;
    this.txtServiceExplanation = txtServiceExplanation;
  }

  /**
   * Returns the ConstraintLayout given to bind, typed narrowly so no cast is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no parent-derived layout params until it is added
   * somewhere.
   */
  @NonNull
  public static DialogPersonalCoDriverDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalCoDriverDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false builds the root's layout params without adding it, and
    // keeps the returned view the new root rather than parent.
    View root = inflater.inflate(R.layout.dialog_personal_co_driver_display, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order and either builds the binding with all
   * fifteen views or throws naming the first absent one. The root must be a ConstraintLayout for
   * the final cast to succeed.
   */
  @NonNull
  public static DialogPersonalCoDriverDisplayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is written before every lookup, so breaking out leaves it on the view that failed for the
    // message after the block. Adding a view means adding one more such step, a field, a parameter
    // and an argument.
    missingId: {
      id = R.id.content_group;
      // The lookup result is cast to the declared type, so a view with this id but another class
      // fails with a ClassCastException rather than the missing-view error.
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.cv_image_1;
      MaterialCardView cvImage1 = ViewBindings.findChildViewById(rootView, id);
      if (cvImage1 == null) {
        break missingId;
      }

      id = R.id.fab_retry_edit;
      ImageView fabRetryEdit = ViewBindings.findChildViewById(rootView, id);
      if (fabRetryEdit == null) {
        break missingId;
      }

      id = R.id.image_available_group;
      Group imageAvailableGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageAvailableGroup == null) {
        break missingId;
      }

      id = R.id.image_unavailable_group;
      Group imageUnavailableGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageUnavailableGroup == null) {
        break missingId;
      }

      id = R.id.iv_add_image;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.iv_failed_1;
      ImageView ivFailed1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFailed1 == null) {
        break missingId;
      }

      id = R.id.iv_failed_background;
      View ivFailedBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFailedBackground == null) {
        break missingId;
      }

      id = R.id.iv_image_1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      MBLoadingSpinner loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.loading_spinner_image;
      MBLoadingSpinner loadingSpinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerImage == null) {
        break missingId;
      }

      id = R.id.shadow_divider;
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      id = R.id.tv_info_text;
      MBCaptionTextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }

      id = R.id.txt_service_explanation;
      TextView txtServiceExplanation = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceExplanation == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the arguments follow the constructor's
      // parameter order.
      return new DialogPersonalCoDriverDisplayBinding((ConstraintLayout) rootView, contentGroup,
          cvImage1, fabRetryEdit, imageAvailableGroup, imageUnavailableGroup, ivAddImage, ivFailed1,
          ivFailedBackground, ivImage1, llHeader, loadingSpinner, loadingSpinnerImage, shadowDivider,
          tvInfoText, txtServiceExplanation);
    }
    // For example, if iv_image_1 were absent, the first eight lookups pass and id is left as
    // R.id.iv_image_1. Its full resource name then ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; callers see a NullPointerException naming the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
