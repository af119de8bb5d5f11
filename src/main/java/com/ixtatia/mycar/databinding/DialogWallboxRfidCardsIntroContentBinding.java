/*
 * Binds the single NestedScrollView of R.layout.dialog_wallbox_rfid_cards_intro_content to a typed
 * field, with the root cast to ConstraintLayout. inflate creates the tree and hands the root to
 * bind, which builds the instance or throws.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class DialogWallboxRfidCardsIntroContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scroll;

  private DialogWallboxRfidCardsIntroContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallboxRfidCardsIntroContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout params and is not attached; the caller
    // must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallboxRfidCardsIntroContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so bind receives the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wallbox_rfid_cards_intro_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallboxRfidCardsIntroContentBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block: the null check throws directly, and the
    // message always names R.id.scroll.
    int id = R.id.scroll;
    NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
    if (scroll == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the scroll lookup, so a missing scroll view is reported even when the
    // root type is also wrong.
    return new DialogWallboxRfidCardsIntroContentBinding((ConstraintLayout) rootView, scroll);
  }
}
