/*
 * Wraps one inflated item_vehicle_tab_banner_widget view tree, rooted at a ConstraintLayout, as
 * typed references to a badge image, a CardView, an icon and two text views. inflate builds the
 * tree and hands it to bind, and bind also accepts a root inflated elsewhere. Children are found
 * by id in a fixed order, and the first absent one ends the search with a NullPointerException
 * naming it.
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

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;

public final class ItemVehicleTabBannerWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badge;

  /**
   * A child found by id under the root, not the root itself, which here is a ConstraintLayout.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MBBody1TextView txtSubtitle;

  @NonNull
  public final MBSubtitle1TextView txtTitle;

  private ItemVehicleTabBannerWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badge, @NonNull CardView card, @NonNull ImageView ivIcon,
      @NonNull MBBody1TextView txtSubtitle, @NonNull MBSubtitle1TextView txtTitle) {
    this.rootView = rootView;
    this.badge = badge;
    this.card = card;
    this.ivIcon = ivIcon;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleTabBannerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleTabBannerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout parameters; a true attachToParent
    // then adds the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_vehicle_tab_banner_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleTabBannerWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is badge, card, iv_icon, txt_subtitle, txt_title; id is set before each search, so a
    // missing txt_subtitle, for instance, leaves R.id.txt_subtitle in id when the block is left.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      MBBody1TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MBSubtitle1TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemVehicleTabBannerWidgetBinding((ConstraintLayout) rootView, badge, card, ivIcon,
          txtSubtitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
