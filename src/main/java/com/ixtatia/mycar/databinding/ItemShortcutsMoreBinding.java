/*
 * Binds item_shortcuts_more, a ConstraintLayout with an icon and a caption, to final fields.
 * inflate builds the tree and hands the root to bind, which requires both children and throws
 * naming the first absent id. The root is reachable only through getRoot; no public field holds
 * it.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView;
import com.ixtatia.mycar.R;

public final class ItemShortcutsMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icIcon;

  @NonNull
  public final MBCaptionTextView txtCaption;

  /**
   * Private; bind is the only caller, after both lookups succeed.
   */
  private ItemShortcutsMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icIcon,
      @NonNull MBCaptionTextView txtCaption) {
    this.rootView = rootView;
    this.icIcon = icIcon;
    this.txtCaption = txtCaption;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortcutsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortcutsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation; with attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_shortcuts_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortcutsMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_icon;
      // ic_icon is looked up first, so if both ids are absent the message names ic_icon.
      ImageView icIcon = ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      id = R.id.txt_caption;
      MBCaptionTextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemShortcutsMoreBinding((ConstraintLayout) rootView, icIcon, txtCaption);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
