/*
 * Wraps an asset list row: a ConstraintLayout root with a default label, an icon and its
 * background, a menu button, number and title text, a bottom separator and a card details layout.
 * inflate builds the row detached, optionally adds it to the given parent, then bind resolves all
 * eight children by id. Lookups run in declaration order and the first missing one ends binding
 * with a NullPointerException, so a returned holder has every field set.
 */
package com.drasazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView;
import com.drasazo.android.R;

public final class ItemAssetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView assetDefaultLabel;

  @NonNull
  public final AppCompatImageView assetIcon;

  @NonNull
  public final View assetIconBackground;

  @NonNull
  public final ImageButton assetMenu;

  @NonNull
  public final MBBody1TextView assetNumber;

  @NonNull
  public final MBSubtitle2TextView assetTitle;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final LinearLayout cardDetailsLayout;

  private ItemAssetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView assetDefaultLabel, @NonNull AppCompatImageView assetIcon,
      @NonNull View assetIconBackground, @NonNull ImageButton assetMenu,
      @NonNull MBBody1TextView assetNumber, @NonNull MBSubtitle2TextView assetTitle,
      @NonNull View bottomSeparator, @NonNull LinearLayout cardDetailsLayout) {
    this.rootView = rootView;
    this.assetDefaultLabel = assetDefaultLabel;
    this.assetIcon = assetIcon;
    this.assetIconBackground = assetIconBackground;
    this.assetMenu = assetMenu;
    this.assetNumber = assetNumber;
    this.assetTitle = assetTitle;
    this.bottomSeparator = bottomSeparator;
    this.cardDetailsLayout = cardDetailsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller adds the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_asset_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup so that, on a break, it names the view that was missing;
    // findChildViewById searches the root's children, not the root itself.
    missingId: {
      id = R.id.asset_default_label;
      TextView assetDefaultLabel = ViewBindings.findChildViewById(rootView, id);
      if (assetDefaultLabel == null) {
        break missingId;
      }

      id = R.id.asset_icon;
      AppCompatImageView assetIcon = ViewBindings.findChildViewById(rootView, id);
      if (assetIcon == null) {
        break missingId;
      }

      id = R.id.asset_icon_background;
      // Typed as plain View, so any view class with this id satisfies the lookup; the same holds
      // for bottomSeparator.
      View assetIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (assetIconBackground == null) {
        break missingId;
      }

      id = R.id.asset_menu;
      ImageButton assetMenu = ViewBindings.findChildViewById(rootView, id);
      if (assetMenu == null) {
        break missingId;
      }

      id = R.id.asset_number;
      // A view with the right id but another type fails the assignment's cast with
      // ClassCastException before the null check, not with the missing-view error.
      MBBody1TextView assetNumber = ViewBindings.findChildViewById(rootView, id);
      if (assetNumber == null) {
        break missingId;
      }

      id = R.id.asset_title;
      MBSubtitle2TextView assetTitle = ViewBindings.findChildViewById(rootView, id);
      if (assetTitle == null) {
        break missingId;
      }

      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.card_details_layout;
      LinearLayout cardDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsLayout == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout.
      return new ItemAssetListBinding((ConstraintLayout) rootView, assetDefaultLabel, assetIcon,
          assetIconBackground, assetMenu, assetNumber, assetTitle, bottomSeparator,
          cardDetailsLayout);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
