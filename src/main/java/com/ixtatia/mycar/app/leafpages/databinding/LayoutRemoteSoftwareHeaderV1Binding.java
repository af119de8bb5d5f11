/*
 * Binds layout_remote_software_header_v1, a ConstraintLayout header with eight required children:
 * a guideline, an image, a Lottie animation view, a loading spinner, a frame layout, a card and
 * two subtitle text views. Both inflate overloads produce the view tree and pass it to bind, which
 * looks up each child by ID. bind builds the binding only if no child is missing. The fields are
 * final and set once in the private constructor, so a binding always refers to the views of the
 * one tree it was bound from.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.app.leafpages.R;

public final class LayoutRemoteSoftwareHeaderV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper used for positioning. It is still looked up and
   * required, like the visible views.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivSoftwareUpdate;

  /**
   * A LottieAnimationView, unlike ivSoftwareUpdate, which is a plain ImageView.
   */
  @NonNull
  public final LottieAnimationView ivSoftwareUpdateItem;

  @NonNull
  public final MBLoadingSpinner ivSoftwareUpdateProgressBar;

  @NonNull
  public final FrameLayout layoutInfo;

  @NonNull
  public final CardView softwareUpdateInfoGroup;

  /**
   * The two text views share the MBSubtitle2TextView type. In bind, only their IDs,
   * txt_software_update_info_update_text and txt_software_update_up_to_date_text, tell them apart.
   */
  @NonNull
  public final MBSubtitle2TextView txtSoftwareUpdateInfoUpdateText;

  @NonNull
  public final MBSubtitle2TextView txtSoftwareUpdateUpToDateText;

  private LayoutRemoteSoftwareHeaderV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull ImageView ivSoftwareUpdate,
      @NonNull LottieAnimationView ivSoftwareUpdateItem,
      @NonNull MBLoadingSpinner ivSoftwareUpdateProgressBar, @NonNull FrameLayout layoutInfo,
      @NonNull CardView softwareUpdateInfoGroup,
      @NonNull MBSubtitle2TextView txtSoftwareUpdateInfoUpdateText,
      @NonNull MBSubtitle2TextView txtSoftwareUpdateUpToDateText) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivSoftwareUpdate = ivSoftwareUpdate;
    this.ivSoftwareUpdateItem = ivSoftwareUpdateItem;
    this.ivSoftwareUpdateProgressBar = ivSoftwareUpdateProgressBar;
    this.layoutInfo = layoutInfo;
    this.softwareUpdateInfoGroup = softwareUpdateInfoGroup;
    this.txtSoftwareUpdateInfoUpdateText = txtSoftwareUpdateInfoUpdateText;
    this.txtSoftwareUpdateUpToDateText = txtSoftwareUpdateUpToDateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemoteSoftwareHeaderV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemoteSoftwareHeaderV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the header root rather than parent, which is
    // what bind needs. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_remote_software_header_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemoteSoftwareHeaderV1Binding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order. Any null breaks here with id set to that view's ID, so one
    // missing child stops the rest from being searched. For example, a layout lacking layout_info
    // fails at the fifth lookup, and the message names layout_info.
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_software_update;
      ImageView ivSoftwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivSoftwareUpdate == null) {
        break missingId;
      }

      id = R.id.iv_software_update_item;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this ID but another class fails with ClassCastException.
      LottieAnimationView ivSoftwareUpdateItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSoftwareUpdateItem == null) {
        break missingId;
      }

      id = R.id.iv_software_update_progress_bar;
      MBLoadingSpinner ivSoftwareUpdateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ivSoftwareUpdateProgressBar == null) {
        break missingId;
      }

      id = R.id.layout_info;
      FrameLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.software_update_info_group;
      CardView softwareUpdateInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (softwareUpdateInfoGroup == null) {
        break missingId;
      }

      id = R.id.txt_software_update_info_update_text;
      MBSubtitle2TextView txtSoftwareUpdateInfoUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (txtSoftwareUpdateInfoUpdateText == null) {
        break missingId;
      }

      id = R.id.txt_software_update_up_to_date_text;
      MBSubtitle2TextView txtSoftwareUpdateUpToDateText = ViewBindings.findChildViewById(rootView, id);
      if (txtSoftwareUpdateUpToDateText == null) {
        break missingId;
      }

      return new LayoutRemoteSoftwareHeaderV1Binding((ConstraintLayout) rootView, guideLine,
          ivSoftwareUpdate, ivSoftwareUpdateItem, ivSoftwareUpdateProgressBar, layoutInfo,
          softwareUpdateInfoGroup, txtSoftwareUpdateInfoUpdateText, txtSoftwareUpdateUpToDateText);
    }
    // getResourceName gives the full package:type/entry name, so the exception shows which ID the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
