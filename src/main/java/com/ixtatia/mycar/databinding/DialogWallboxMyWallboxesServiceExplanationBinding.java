/*
 * Binds the five required child views of R.layout.dialog_wallbox_my_wallboxes_service_explanation,
 * plus its ConstraintLayout root, to typed fields. Both inflate methods inflate that layout and
 * hand its root to bind. bind resolves each child by id and only then builds the instance through
 * the private constructor, and getRoot returns that root afterwards.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.ixtatia.mycar.R;

public final class DialogWallboxMyWallboxesServiceExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBPrimaryTextButton buyOnlineBtn;

  @NonNull
  public final LinearLayout buyOnlineContainer;

  @NonNull
  public final MBHeadline4SerifTextView headline;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ImageView topImg;

  /**
   * Reached only from bind, once all five lookups have returned non-null views.
   */
  private DialogWallboxMyWallboxesServiceExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBPrimaryTextButton buyOnlineBtn, @NonNull LinearLayout buyOnlineContainer,
      @NonNull MBHeadline4SerifTextView headline, @NonNull NestedScrollView scroll,
      @NonNull ImageView topImg) {
    this.rootView = rootView;
    this.buyOnlineBtn = buyOnlineBtn;
    this.buyOnlineContainer = buyOnlineContainer;
    this.headline = headline;
    this.scroll = scroll;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallboxMyWallboxesServiceExplanationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallboxMyWallboxesServiceExplanationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root, not the parent; a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_wallbox_my_wallboxes_service_explanation, parent, false);
    // Needs a non-null parent when true, as addView is called on it. The view is added before bind
    // runs, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallboxMyWallboxesServiceExplanationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.buy_online_btn;
      MBPrimaryTextButton buyOnlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyOnlineBtn == null) {
        break missingId;
      }

      id = R.id.buy_online_container;
      LinearLayout buyOnlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyOnlineContainer == null) {
        break missingId;
      }

      id = R.id.headline;
      MBHeadline4SerifTextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      // Looks up R.id.scroll only under this root, so the same id used in another layout does not
      // clash.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, since the root is
      // cast only after the children are found.
      return new DialogWallboxMyWallboxesServiceExplanationBinding((ConstraintLayout) rootView,
          buyOnlineBtn, buyOnlineContainer, headline, scroll, topImg);
    }
    // id still holds the first id whose lookup failed, in the order above, for example
    // R.id.headline when headline is the first absent view; getResourceName gives its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
