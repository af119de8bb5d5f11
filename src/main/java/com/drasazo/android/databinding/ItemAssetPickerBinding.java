/*
 * Wraps an asset picker row: a ConstraintLayout root holding a checkbox, an icon and its
 * background, a menu button, number and title text, and a bottom barrier, separator and space.
 * bind resolves these nine children by id in declaration order and returns a holder only when all
 * are found; otherwise it throws a NullPointerException naming the first missing id. Both inflate
 * overloads route through bind after inflating the row detached and, when requested, adding it to
 * the parent.
 */
package com.drasazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView;
import com.drasazo.android.R;

public final class ItemAssetPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox assetCheckbox;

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
  public final Barrier bottomBarrier;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final Space bottomSpace;

  private ItemAssetPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox assetCheckbox, @NonNull AppCompatImageView assetIcon,
      @NonNull View assetIconBackground, @NonNull ImageButton assetMenu,
      @NonNull MBBody1TextView assetNumber, @NonNull MBSubtitle2TextView assetTitle,
      @NonNull Barrier bottomBarrier, @NonNull View bottomSeparator, @NonNull Space bottomSpace) {
    this.rootView = rootView;
    this.assetCheckbox = assetCheckbox;
    this.assetIcon = assetIcon;
    this.assetIconBackground = assetIconBackground;
    this.assetMenu = assetMenu;
    this.assetNumber = assetNumber;
    this.assetTitle = assetTitle;
    this.bottomBarrier = bottomBarrier;
    this.bottomSeparator = bottomSeparator;
    this.bottomSpace = bottomSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller is responsible for placing the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for inflation, never for attaching; attachToParent true with a
    // null parent throws on addView.
    View root = inflater.inflate(R.layout.item_asset_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Nine lookups run in order; the labelled block lets any failure skip the constructor with id
    // left at the failing view.
    missingId: {
      id = R.id.asset_checkbox;
      AppCompatCheckBox assetCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (assetCheckbox == null) {
        break missingId;
      }

      id = R.id.asset_icon;
      AppCompatImageView assetIcon = ViewBindings.findChildViewById(rootView, id);
      if (assetIcon == null) {
        break missingId;
      }

      id = R.id.asset_icon_background;
      // Declared as plain View, so this and the bottom separator accept any view class under their
      // ids.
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
      MBBody1TextView assetNumber = ViewBindings.findChildViewById(rootView, id);
      if (assetNumber == null) {
        break missingId;
      }

      id = R.id.asset_title;
      MBSubtitle2TextView assetTitle = ViewBindings.findChildViewById(rootView, id);
      if (assetTitle == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      // The barrier and the space are checked like every other child, so removing either from the
      // layout makes binding throw.
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemAssetPickerBinding((ConstraintLayout) rootView, assetCheckbox, assetIcon,
          assetIconBackground, assetMenu, assetNumber, assetTitle, bottomBarrier, bottomSeparator,
          bottomSpace);
    }
    // Reached only through a break; for example, a missing bottom space yields a message whose
    // resource name ends in id/bottom_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
