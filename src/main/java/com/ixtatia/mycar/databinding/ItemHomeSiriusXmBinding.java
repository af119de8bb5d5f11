/*
 * Binds the item_home_sirius_xm layout, whose root is a ConstraintLayout, to nine typed child-view
 * fields that callers read after inflation. inflate creates the view tree and hands its root to
 * bind. bind checks the children in a fixed order and builds the holder only when all nine are
 * present. The root is not one of the public fields: the card here is a child found by ID, and the
 * root is cast only when the holder is built.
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

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;

public final class ItemHomeSiriusXmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moreButton;

  /**
   * A CardView nested inside the root, distinct from what getRoot() returns.
   */
  @NonNull
  public final CardView siriusXmCard;

  @NonNull
  public final MBBody2TextView siriusXmDescription;

  @NonNull
  public final MBCaptionTextView siriusXmExpiration;

  @NonNull
  public final ImageView siriusXmIcon;

  @NonNull
  public final ImageView siriusXmImage;

  @NonNull
  public final MBOverlineTextView siriusXmPill;

  @NonNull
  public final MBSubtitle1TextView siriusXmTitle;

  @NonNull
  public final MBOverlineTextView thirdPartyServices;

  private ItemHomeSiriusXmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moreButton, @NonNull CardView siriusXmCard,
      @NonNull MBBody2TextView siriusXmDescription,
      @NonNull MBCaptionTextView siriusXmExpiration, @NonNull ImageView siriusXmIcon,
      @NonNull ImageView siriusXmImage, @NonNull MBOverlineTextView siriusXmPill,
      @NonNull MBSubtitle1TextView siriusXmTitle,
      @NonNull MBOverlineTextView thirdPartyServices) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.siriusXmCard = siriusXmCard;
    this.siriusXmDescription = siriusXmDescription;
    this.siriusXmExpiration = siriusXmExpiration;
    this.siriusXmIcon = siriusXmIcon;
    this.siriusXmImage = siriusXmImage;
    this.siriusXmPill = siriusXmPill;
    this.siriusXmTitle = siriusXmTitle;
    this.thirdPartyServices = thirdPartyServices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSiriusXmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come only from the layout itself and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSiriusXmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ConstraintLayout itself. The parent is
    // used only for layout params until the optional addView below.
    View root = inflater.inflate(R.layout.item_home_sirius_xm, parent, false);
    // Requires a non-null parent when true, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSiriusXmBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still set to the
    // view that was not found. Every break follows an assignment to id, which is why id may be
    // read after the block.
    missingId: {
      id = R.id.more_button;
      // findChildViewById returns null when no such view is found under the root, and that null
      // drives each break below.
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.sirius_xm_card;
      CardView siriusXmCard = ViewBindings.findChildViewById(rootView, id);
      if (siriusXmCard == null) {
        break missingId;
      }

      id = R.id.sirius_xm_description;
      MBBody2TextView siriusXmDescription = ViewBindings.findChildViewById(rootView, id);
      if (siriusXmDescription == null) {
        break missingId;
      }

      id = R.id.sirius_xm_expiration;
      MBCaptionTextView siriusXmExpiration = ViewBindings.findChildViewById(rootView, id);
      if (siriusXmExpiration == null) {
        break missingId;
      }

      id = R.id.sirius_xm_icon;
      ImageView siriusXmIcon = ViewBindings.findChildViewById(rootView, id);
      if (siriusXmIcon == null) {
        break missingId;
      }

      id = R.id.sirius_xm_image;
      ImageView siriusXmImage = ViewBindings.findChildViewById(rootView, id);
      if (siriusXmImage == null) {
        break missingId;
      }

      id = R.id.sirius_xm_pill;
      MBOverlineTextView siriusXmPill = ViewBindings.findChildViewById(rootView, id);
      if (siriusXmPill == null) {
        break missingId;
      }

      id = R.id.sirius_xm_title;
      MBSubtitle1TextView siriusXmTitle = ViewBindings.findChildViewById(rootView, id);
      if (siriusXmTitle == null) {
        break missingId;
      }

      id = R.id.third_party_services;
      MBOverlineTextView thirdPartyServices = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyServices == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // has been found.
      return new ItemHomeSiriusXmBinding((ConstraintLayout) rootView, moreButton, siriusXmCard,
          siriusXmDescription, siriusXmExpiration, siriusXmIcon, siriusXmImage, siriusXmPill,
          siriusXmTitle, thirdPartyServices);
    }
    // getResourceName turns the numeric ID into a package:type/entry string. For example, a
    // missing third_party_services gives a message ending in id/third_party_services.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
