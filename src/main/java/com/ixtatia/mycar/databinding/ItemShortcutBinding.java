/*
 * Binds item_shortcut, a ConstraintLayout row with an icon, a caption and a LinearLayout
 * container. inflate creates the tree, and bind looks up the three children in order.
 * shortcutsItemId is the root itself, cast rather than searched, so it and getRoot return one
 * object. The first absent child id ends binding with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView;
import com.ixtatia.mycar.R;

public final class ItemShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icIcon;

  @NonNull
  public final LinearLayout itemContainer;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout shortcutsItemId;

  @NonNull
  public final MBCaptionTextView txtCaption;

  /**
   * Private; created only by bind once every lookup has returned a view.
   */
  private ItemShortcutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icIcon,
      @NonNull LinearLayout itemContainer, @NonNull ConstraintLayout shortcutsItemId,
      @NonNull MBCaptionTextView txtCaption) {
    this.rootView = rootView;
    this.icIcon = icIcon;
    this.itemContainer = itemContainer;
    this.shortcutsItemId = shortcutsItemId;
    this.txtCaption = txtCaption;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.item_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortcutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_icon;
      ImageView icIcon = ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      id = R.id.item_container;
      // Only presence under the root is checked; bind does not check whether the icon or caption
      // sit inside this container.
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // Taken by cast because the search skips the root. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout shortcutsItemId = (ConstraintLayout) rootView;

      id = R.id.txt_caption;
      MBCaptionTextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      // rootView is cast again, giving the same object as shortcutsItemId.
      return new ItemShortcutBinding((ConstraintLayout) rootView, icIcon, itemContainer,
          shortcutsItemId, txtCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
