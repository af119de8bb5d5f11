/*
 * Wraps one inflated item_store_recommendation_card view tree, whose root is a CardView, as typed
 * references to its text, image and wrapper children. inflate builds the view and passes it to
 * bind, and bind can also be called directly on an existing root. bind resolves the required
 * children by id in order and throws a NullPointerException naming the first that is absent. The
 * card field is not looked up: it is the root view itself, so card and getRoot return the same
 * object.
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
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;

public final class ItemStoreRecommendationCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bottomBg;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by searching for a
   * child.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final MBBody2TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView iconWrapper;

  @NonNull
  public final MBOverlineTextView label;

  @NonNull
  public final CardView labelWrapper;

  @NonNull
  public final MBCaptionTextView subtitle;

  @NonNull
  public final MBSubtitle1TextView title;

  @NonNull
  public final ImageView topImage;

  private ItemStoreRecommendationCardBinding(@NonNull CardView rootView, @NonNull View bottomBg,
      @NonNull CardView card, @NonNull MBBody2TextView description, @NonNull ImageView icon,
      @NonNull CardView iconWrapper, @NonNull MBOverlineTextView label,
      @NonNull CardView labelWrapper, @NonNull MBCaptionTextView subtitle,
      @NonNull MBSubtitle1TextView title, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.card = card;
    this.description = description;
    this.icon = icon;
    this.iconWrapper = iconWrapper;
    this.label = label;
    this.labelWrapper = labelWrapper;
    this.subtitle = subtitle;
    this.title = title;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreRecommendationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to inflate and adding the root by hand lets parent supply layout parameters
   * without attaching; a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemStoreRecommendationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_recommendation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreRecommendationCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before every lookup, so after a break it holds the id of the view just found
    // missing; if bottom_bg is present but description is not, the message names description.
    missingId: {
      id = R.id.bottom_bg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      // Casting here, between lookups, means a root that is not a CardView throws
      // ClassCastException before description and the later children are searched.
      CardView card = (CardView) rootView;

      id = R.id.description;
      MBBody2TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_wrapper;
      CardView iconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapper == null) {
        break missingId;
      }

      id = R.id.label;
      MBOverlineTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_wrapper;
      CardView labelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (labelWrapper == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MBCaptionTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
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

      return new ItemStoreRecommendationCardBinding((CardView) rootView, bottomBg, card, description,
          icon, iconWrapper, label, labelWrapper, subtitle, title, topImage);
    }
    // Resolves the leftover id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
