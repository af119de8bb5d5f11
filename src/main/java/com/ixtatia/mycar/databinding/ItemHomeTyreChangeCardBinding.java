/*
 * Gives typed access to the item_home_tyre_change_card layout: a floating close button, a divider,
 * an inner card, primary and secondary action buttons, an image and three text views. inflate
 * builds the tree from the layout resource and always finishes in bind, which is also the entry
 * point when the view already exists. bind checks the nine children in a fixed order. It either
 * returns a holder over the ConstraintLayout root or throws naming the first missing ID.
 */
package com.ixtatia.mycar.databinding;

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
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ItemHomeTyreChangeCardBinding implements ViewBinding {
  /**
   * Top view returned by getRoot(); it wraps the card rather than being it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from the Material library, so the close_button view must be a FloatingActionButton or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton closeButton;

  @NonNull
  public final View imgDivider;

  /**
   * Child card found by ID, separate from the root.
   */
  @NonNull
  public final CardView tyreChangeCard;

  @NonNull
  public final MBPrimaryTextButton tyreChangeContactServicePartnerButton;

  @NonNull
  public final MBBody2TextView tyreChangeDescription;

  @NonNull
  public final ImageView tyreChangeImage;

  @NonNull
  public final MBSecondaryTextButton tyreChangeRemindMeButton;

  @NonNull
  public final MBOverlineTextView tyreChangeSubtitle;

  @NonNull
  public final MBSubtitle1TextView tyreChangeTitle;

  private ItemHomeTyreChangeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton closeButton, @NonNull View imgDivider,
      @NonNull CardView tyreChangeCard,
      @NonNull MBPrimaryTextButton tyreChangeContactServicePartnerButton,
      @NonNull MBBody2TextView tyreChangeDescription, @NonNull ImageView tyreChangeImage,
      @NonNull MBSecondaryTextButton tyreChangeRemindMeButton,
      @NonNull MBOverlineTextView tyreChangeSubtitle,
      @NonNull MBSubtitle1TextView tyreChangeTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imgDivider = imgDivider;
    this.tyreChangeCard = tyreChangeCard;
    this.tyreChangeContactServicePartnerButton = tyreChangeContactServicePartnerButton;
    this.tyreChangeDescription = tyreChangeDescription;
    this.tyreChangeImage = tyreChangeImage;
    this.tyreChangeRemindMeButton = tyreChangeRemindMeButton;
    this.tyreChangeSubtitle = tyreChangeSubtitle;
    this.tyreChangeTitle = tyreChangeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTyreChangeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view is built detached with only its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTyreChangeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root and never the parent; the
    // parent only informs the layout params.
    View root = inflater.inflate(R.layout.item_home_tyre_change_card, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTyreChangeCardBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw, with id set to the last ID tried. The order
    // of lookups decides which name is reported when several views are missing.
    missingId: {
      id = R.id.close_button;
      FloatingActionButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.img_divider;
      View imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.tyre_change_card;
      CardView tyreChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (tyreChangeCard == null) {
        break missingId;
      }

      id = R.id.tyre_change_contact_service_partner_button;
      // findChildViewById returns null when no view under the root has this ID, which sends
      // control to the error path.
      MBPrimaryTextButton tyreChangeContactServicePartnerButton = ViewBindings.findChildViewById(rootView, id);
      if (tyreChangeContactServicePartnerButton == null) {
        break missingId;
      }

      id = R.id.tyre_change_description;
      MBBody2TextView tyreChangeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tyreChangeDescription == null) {
        break missingId;
      }

      id = R.id.tyre_change_image;
      ImageView tyreChangeImage = ViewBindings.findChildViewById(rootView, id);
      if (tyreChangeImage == null) {
        break missingId;
      }

      id = R.id.tyre_change_remind_me_button;
      MBSecondaryTextButton tyreChangeRemindMeButton = ViewBindings.findChildViewById(rootView, id);
      if (tyreChangeRemindMeButton == null) {
        break missingId;
      }

      id = R.id.tyre_change_subtitle;
      MBOverlineTextView tyreChangeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tyreChangeSubtitle == null) {
        break missingId;
      }

      id = R.id.tyre_change_title;
      MBSubtitle1TextView tyreChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tyreChangeTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed, so a root that is not a
      // ConstraintLayout shows up as ClassCastException rather than a missing-view error.
      return new ItemHomeTyreChangeCardBinding((ConstraintLayout) rootView, closeButton, imgDivider,
          tyreChangeCard, tyreChangeContactServicePartnerButton, tyreChangeDescription,
          tyreChangeImage, tyreChangeRemindMeButton, tyreChangeSubtitle, tyreChangeTitle);
    }
    // getResourceName gives a package:type/entry string. For example, a missing tyre_change_title
    // yields a message ending in id/tyre_change_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
