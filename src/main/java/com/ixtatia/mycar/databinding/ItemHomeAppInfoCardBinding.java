/*
 * Wraps an inflated app info card: a CardView root with eleven child views, among them a linear
 * list container, a recycler view, a text button, image views and several text styles, all exposed
 * as typed public fields. The inflate overloads create the tree and pass it to bind, and bind also
 * accepts a tree created elsewhere. bind checks children in declaration order, returns a binding
 * only when all eleven are present, and otherwise throws with the first missing id's resource
 * name. The binding only holds references; filling the texts, images, list or recycler is left to
 * the caller.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.ris.enterprise.shared.ui.RoundedLoadableImage;

public final class ItemHomeAppInfoCardBinding implements ViewBinding {
  /**
   * Private and typed as CardView, matching the cast in bind; getRoot is its only accessor.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout detailsList;

  @NonNull
  public final RoundedLoadableImage iconAppIcon;

  @NonNull
  public final ImageView isLinkoutIcon;

  @NonNull
  public final MBPrimaryTextButton link;

  @NonNull
  public final ConstraintLayout linkArea;

  /**
   * Bound as a RecyclerView only; no adapter or layout manager is set by this binding, so the
   * caller must supply both before it shows items.
   */
  @NonNull
  public final RecyclerView recyclerAppIconsLinkouts;

  @NonNull
  public final View separator;

  @NonNull
  public final MBBody2TextView textBody;

  @NonNull
  public final MBOverlineTextView textSubHeadline;

  @NonNull
  public final MBSubtitle1TextView textTitle;

  @NonNull
  public final ImageView topImage;

  private ItemHomeAppInfoCardBinding(@NonNull CardView rootView,
      @NonNull LinearLayout detailsList, @NonNull RoundedLoadableImage iconAppIcon,
      @NonNull ImageView isLinkoutIcon, @NonNull MBPrimaryTextButton link,
      @NonNull ConstraintLayout linkArea, @NonNull RecyclerView recyclerAppIconsLinkouts,
      @NonNull View separator, @NonNull MBBody2TextView textBody,
      @NonNull MBOverlineTextView textSubHeadline, @NonNull MBSubtitle1TextView textTitle,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.detailsList = detailsList;
    this.iconAppIcon = iconAppIcon;
    this.isLinkoutIcon = isLinkoutIcon;
    this.link = link;
    this.linkArea = linkArea;
    this.recyclerAppIconsLinkouts = recyclerAppIconsLinkouts;
    this.separator = separator;
    this.textBody = textBody;
    this.textSubHeadline = textSubHeadline;
    this.textTitle = textTitle;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAppInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are ignored; the overload below is the one
    // to use for a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAppInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card itself; passing parent still lets
    // it build matching layout params.
    View root = inflater.inflate(R.layout.item_home_app_info_card, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAppInfoCardBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.details_list;
      // findChildViewById is generic, so a child of another class under this id fails here with
      // ClassCastException, not through the null check.
      LinearLayout detailsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsList == null) {
        break missingId;
      }

      id = R.id.icon_app_icon;
      RoundedLoadableImage iconAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (iconAppIcon == null) {
        break missingId;
      }

      id = R.id.is_linkout_icon;
      ImageView isLinkoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (isLinkoutIcon == null) {
        break missingId;
      }

      id = R.id.link;
      MBPrimaryTextButton link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.link_area;
      ConstraintLayout linkArea = ViewBindings.findChildViewById(rootView, id);
      if (linkArea == null) {
        break missingId;
      }

      id = R.id.recycler_app_icons_linkouts;
      RecyclerView recyclerAppIconsLinkouts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAppIconsLinkouts == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_body;
      MBBody2TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.text_sub_headline;
      MBOverlineTextView textSubHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textSubHeadline == null) {
        break missingId;
      }

      id = R.id.text_title;
      MBSubtitle1TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // Reached only once all eleven lookups succeed; the CardView cast throws ClassCastException
      // when the layout's root is another type.
      return new ItemHomeAppInfoCardBinding((CardView) rootView, detailsList, iconAppIcon,
          isLinkoutIcon, link, linkArea, recyclerAppIconsLinkouts, separator, textBody,
          textSubHeadline, textTitle, topImage);
    }
    // The name is in package:type/entry form, for example "com.ixtatia.mycar:id/link_area".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
