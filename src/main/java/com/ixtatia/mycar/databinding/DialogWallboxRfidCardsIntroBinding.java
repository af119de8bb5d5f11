/*
 * Binds the two views of R.layout.dialog_wallbox_rfid_cards_intro, an MBPrimaryButton and a plain
 * View, to typed fields under a ConstraintLayout root. inflate builds the tree and passes its root
 * to bind, which looks up action_button first and shadow_bottom second and constructs the instance
 * only when both are present.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mycar.R;

public final class DialogWallboxRfidCardsIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBPrimaryButton actionButton;

  @NonNull
  public final View shadowBottom;

  private DialogWallboxRfidCardsIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBPrimaryButton actionButton, @NonNull View shadowBottom) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.shadowBottom = shadowBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallboxRfidCardsIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallboxRfidCardsIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand after inflation so that bind gets the layout root, not the parent;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wallbox_rfid_cards_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallboxRfidCardsIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Because action_button is checked first, when both views are missing the exception names
    // action_button and never shadow_bottom.
    missingId: {
      id = R.id.action_button;
      MBPrimaryButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.shadow_bottom;
      View shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after both lookups, so a missing view is reported before a
      // wrong root type.
      return new DialogWallboxRfidCardsIntroBinding((ConstraintLayout) rootView, actionButton,
          shadowBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
