/*
 * Binds the view_part_action_button_dialog layout to typed final fields: a FrameLayout root with a
 * TextView child and an MBSecondaryButton child. inflate creates the tree, attaches it by hand
 * when asked, and passes the root to bind. bind looks up both children by id and, at the first one
 * missing, throws an exception naming it.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mycar.R;

public final class ViewPartActionButtonDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnActionButtonDialog;

  @NonNull
  public final MBSecondaryButton containerCallActionButtonDialog;

  private ViewPartActionButtonDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnActionButtonDialog,
      @NonNull MBSecondaryButton containerCallActionButtonDialog) {
    this.rootView = rootView;
    this.btnActionButtonDialog = btnActionButtonDialog;
    this.containerCallActionButtonDialog = containerCallActionButtonDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartActionButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPartActionButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only informs layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_part_action_button_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartActionButtonDialogBinding bind(@NonNull View rootView) {
    int id;
    // The TextView is looked up before the button, so if both are missing the message names
    // btn_action_button_dialog.
    missingId: {
      id = R.id.btn_action_button_dialog;
      TextView btnActionButtonDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnActionButtonDialog == null) {
        break missingId;
      }

      id = R.id.container_call_action_button_dialog;
      MBSecondaryButton containerCallActionButtonDialog = ViewBindings.findChildViewById(rootView, id);
      if (containerCallActionButtonDialog == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout throws ClassCastException if the layout's top element
      // is another type.
      return new ViewPartActionButtonDialogBinding((FrameLayout) rootView, btnActionButtonDialog,
          containerCallActionButtonDialog);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
