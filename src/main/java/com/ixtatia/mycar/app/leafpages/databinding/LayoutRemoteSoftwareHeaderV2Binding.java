/*
 * Binds layout_remote_software_header_v2, a ConstraintLayout holding a card, an image, title and
 * description texts, a duration text, a loading spinner, a divider and a primary text button.
 * inflate builds the tree and calls bind. bind resolves all eight children by ID in a fixed order
 * and constructs the binding only when every one is present; otherwise it throws, naming the
 * missing ID. Compared with the v1 header binding, it has a button, a divider and extra text views
 * in place of the Lottie view, the guideline and the frame layout.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.app.leafpages.R;

public final class LayoutRemoteSoftwareHeaderV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnSoftwareUpdateNow is checked first in bind, so if it is absent, that is reported before any
   * other missing view.
   */
  @NonNull
  public final MBPrimaryTextButton btnSoftwareUpdateNow;

  @NonNull
  public final CardView cardSoftwareUpdate;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgSoftwareUpdate;

  @NonNull
  public final MBBody1TextView txtSoftwareUpdateDescription;

  @NonNull
  public final MBSubtitle1TextView txtSoftwareUpdateTitle;

  /**
   * The three text widgets use three different text view classes: MBBody1TextView for the
   * description, MBSubtitle1TextView for the title and MBBody2TextView here.
   */
  @NonNull
  public final MBBody2TextView updateDurationDescriptionTv;

  /**
   * Shares the MBLoadingSpinner type with ivSoftwareUpdateProgressBar in the v1 header binding.
   */
  @NonNull
  public final MBLoadingSpinner updateLoading;

  private LayoutRemoteSoftwareHeaderV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MBPrimaryTextButton btnSoftwareUpdateNow, @NonNull CardView cardSoftwareUpdate,
      @NonNull View divider, @NonNull ImageView imgSoftwareUpdate,
      @NonNull MBBody1TextView txtSoftwareUpdateDescription,
      @NonNull MBSubtitle1TextView txtSoftwareUpdateTitle,
      @NonNull MBBody2TextView updateDurationDescriptionTv,
      @NonNull MBLoadingSpinner updateLoading) {
    this.rootView = rootView;
    this.btnSoftwareUpdateNow = btnSoftwareUpdateNow;
    this.cardSoftwareUpdate = cardSoftwareUpdate;
    this.divider = divider;
    this.imgSoftwareUpdate = imgSoftwareUpdate;
    this.txtSoftwareUpdateDescription = txtSoftwareUpdateDescription;
    this.txtSoftwareUpdateTitle = txtSoftwareUpdateTitle;
    this.updateDurationDescriptionTv = updateDurationDescriptionTv;
    this.updateLoading = updateLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemoteSoftwareHeaderV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params. Use the three-argument form
    // when the view goes into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemoteSoftwareHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_remote_software_header_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemoteSoftwareHeaderV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id first and then searches, and a null breaks out with id pointing at the
    // missing child. Example: with btn_software_update_now and card_software_update present but
    // divider absent, the third lookup breaks and the exception names divider.
    missingId: {
      id = R.id.btn_software_update_now;
      MBPrimaryTextButton btnSoftwareUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSoftwareUpdateNow == null) {
        break missingId;
      }

      id = R.id.card_software_update;
      CardView cardSoftwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cardSoftwareUpdate == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_software_update;
      ImageView imgSoftwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgSoftwareUpdate == null) {
        break missingId;
      }

      id = R.id.txt_software_update_description;
      MBBody1TextView txtSoftwareUpdateDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtSoftwareUpdateDescription == null) {
        break missingId;
      }

      id = R.id.txt_software_update_title;
      MBSubtitle1TextView txtSoftwareUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSoftwareUpdateTitle == null) {
        break missingId;
      }

      id = R.id.update_duration_description_tv;
      MBBody2TextView updateDurationDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (updateDurationDescriptionTv == null) {
        break missingId;
      }

      id = R.id.update_loading;
      MBLoadingSpinner updateLoading = ViewBindings.findChildViewById(rootView, id);
      if (updateLoading == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a missing child
      // is reported even if the root has another type.
      return new LayoutRemoteSoftwareHeaderV2Binding((ConstraintLayout) rootView,
          btnSoftwareUpdateNow, cardSoftwareUpdate, divider, imgSoftwareUpdate,
          txtSoftwareUpdateDescription, txtSoftwareUpdateTitle, updateDurationDescriptionTv,
          updateLoading);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
