/*
 * Holds typed references to the views of the item_home_service_store_not_available_card layout, so
 * callers can reach them without repeated lookups. Both inflate overloads end in bind, which finds
 * each required child by ID and throws with the resource name of the first one that is absent. The
 * root must be a CardView: it is returned by getRoot() and is also the card field, so the two are
 * one object.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;

public final class ItemHomeServiceStoreNotAvailableCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bottomBg;

  /**
   * Taken in bind by casting the root rather than by an ID lookup, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final MBBody2TextView description;

  @NonNull
  public final MBSubtitle1TextView title;

  @NonNull
  public final ImageView topImage;

  private ItemHomeServiceStoreNotAvailableCardBinding(@NonNull CardView rootView,
      @NonNull View bottomBg, @NonNull CardView card, @NonNull MBBody2TextView description,
      @NonNull MBSubtitle1TextView title, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.card = card;
    this.description = description;
    this.title = title;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeServiceStoreNotAvailableCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeServiceStoreNotAvailableCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view. Attaching is done by hand below, so bind always
    // receives the card root and never the parent.
    View root = inflater.inflate(R.layout.item_home_service_store_not_available_card, parent, false);
    // A true flag with a null parent throws here, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeServiceStoreNotAvailableCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing view. For
    // example, a layout without description exits with id equal to R.id.description.
    missingId: {
      id = R.id.bottom_bg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, but only once bottom_bg has
      // been found.
      CardView card = (CardView) rootView;

      id = R.id.description;
      MBBody2TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      MBSubtitle1TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      return new ItemHomeServiceStoreNotAvailableCardBinding((CardView) rootView, bottomBg, card,
          description, title, topImage);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, so the message for
    // the case above ends in id/description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
