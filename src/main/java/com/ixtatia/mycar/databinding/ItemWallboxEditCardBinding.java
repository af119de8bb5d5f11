/*
 * Wraps the inflated wallbox edit card in an object with final, typed references to its root
 * CardView and eight child views, so callers reach them without searching the view tree again.
 * Both inflate overloads end in bind, which looks up each child by ID and throws on the first one
 * it cannot find. A binding therefore exists only when all eight views were found, and the private
 * constructor allows no other way to make one.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;

public final class ItemWallboxEditCardBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as CardView rather than the plain View that ViewBinding
   * declares.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final Guideline horizontalCenterGuideline;

  @NonNull
  public final FrameLayout image;

  @NonNull
  public final ImageView imageGlide;

  @NonNull
  public final ImageView imageLegacy;

  @NonNull
  public final MBHeadline5SerifTextView name;

  @NonNull
  public final MBBody1TextView price;

  @NonNull
  public final MBBody1TextView wallboxId;

  /**
   * Only bind calls this, after every argument has passed its null check, so no public field is
   * ever null or reassigned.
   */
  private ItemWallboxEditCardBinding(@NonNull CardView rootView, @NonNull ImageView edit,
      @NonNull Guideline horizontalCenterGuideline, @NonNull FrameLayout image,
      @NonNull ImageView imageGlide, @NonNull ImageView imageLegacy,
      @NonNull MBHeadline5SerifTextView name, @NonNull MBBody1TextView price,
      @NonNull MBBody1TextView wallboxId) {
    this.rootView = rootView;
    this.edit = edit;
    this.horizontalCenterGuideline = horizontalCenterGuideline;
    this.image = image;
    this.imageGlide = imageGlide;
    this.imageLegacy = imageLegacy;
    this.name = name;
    this.price = price;
    this.wallboxId = wallboxId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's own layout
   * attributes are not applied; whoever adds the view later must supply them.
   */
  @NonNull
  public static ItemWallboxEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallboxEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the card root itself, which bind needs,
    // rather than the parent; a non-null parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.item_wallbox_edit_card, parent, false);
    // The view is added here instead, so parent must be non-null whenever attachToParent is true,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallboxEditCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.horizontal_center_guideline;
      Guideline horizontalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCenterGuideline == null) {
        break missingId;
      }

      id = R.id.image;
      FrameLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_glide;
      ImageView imageGlide = ViewBindings.findChildViewById(rootView, id);
      if (imageGlide == null) {
        break missingId;
      }

      id = R.id.image_legacy;
      ImageView imageLegacy = ViewBindings.findChildViewById(rootView, id);
      if (imageLegacy == null) {
        break missingId;
      }

      id = R.id.name;
      MBHeadline5SerifTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      MBBody1TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.wallbox_id;
      MBBody1TextView wallboxId = ViewBindings.findChildViewById(rootView, id);
      if (wallboxId == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a CardView throws ClassCastException,
      // but only after all eight lookups succeed.
      return new ItemWallboxEditCardBinding((CardView) rootView, edit, horizontalCenterGuideline,
          image, imageGlide, imageLegacy, name, price, wallboxId);
    }
    // For example, if edit and the guideline are found but image is not, id is still R.id.image
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
