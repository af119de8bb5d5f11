/*
 * Wraps the command_action_bar layout so callers get its eight named child views as typed,
 * non-null fields instead of looking each one up. Either inflate overload builds the view tree and
 * hands its root to bind, which finds every child by id and passes them to the private
 * constructor. bind can also be called directly on a view tree inflated elsewhere. All fields are
 * final, so the binding keeps the views that existed when bind ran.
 */
package com.ixtatia.mycar.core.ui.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mycar.core.ui.contract.R;

public final class CommandActionBarBinding implements ViewBinding {
  /**
   * This is the exact view handed to bind, stored with a LinearLayout type and exposed through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBarButtonsContainer;

  @NonNull
  public final MBSecondaryButton btnActionSecondary;

  @NonNull
  public final TextView hintTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutActionSecondary;

  @NonNull
  public final LinearLayout slidingActionBarEntries;

  @NonNull
  public final FrameLayout slidingActionBarRoot;

  @NonNull
  public final TextView txtActionSecondary;

  private CommandActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBarButtonsContainer,
      @NonNull MBSecondaryButton btnActionSecondary, @NonNull TextView hintTitle,
      @NonNull ImageView icon, @NonNull ConstraintLayout layoutActionSecondary,
      @NonNull LinearLayout slidingActionBarEntries, @NonNull FrameLayout slidingActionBarRoot,
      @NonNull TextView txtActionSecondary) {
    this.rootView = rootView;
    this.actionBarButtonsContainer = actionBarButtonsContainer;
    this.btnActionSecondary = btnActionSecondary;
    this.hintTitle = hintTitle;
    this.icon = icon;
    this.layoutActionSecondary = layoutActionSecondary;
    this.slidingActionBarEntries = slidingActionBarEntries;
    this.slidingActionBarRoot = slidingActionBarRoot;
    this.txtActionSecondary = txtActionSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no parent to build the root's layout params from, and the
    // root is never attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommandActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets parent supply the root's layout params, and addView
    // below does the attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.command_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CommandActionBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report its name.
    int id;
    // A null lookup breaks out of this labeled block to the throw below, so the first absent id in
    // this order is the one reported. A successful pass always ends in the return, so the throw is
    // only reached through a break.
    missingId: {
      id = R.id.action_bar_buttons_container;
      LinearLayout actionBarButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionBarButtonsContainer == null) {
        break missingId;
      }

      id = R.id.btn_action_secondary;
      MBSecondaryButton btnActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSecondary == null) {
        break missingId;
      }

      id = R.id.hint_title;
      TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_action_secondary;
      ConstraintLayout layoutActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionSecondary == null) {
        break missingId;
      }

      id = R.id.sliding_action_bar_entries;
      LinearLayout slidingActionBarEntries = ViewBindings.findChildViewById(rootView, id);
      if (slidingActionBarEntries == null) {
        break missingId;
      }

      id = R.id.sliding_action_bar_root;
      FrameLayout slidingActionBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (slidingActionBarRoot == null) {
        break missingId;
      }

      id = R.id.txt_action_secondary;
      TextView txtActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (txtActionSecondary == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException even when every child was found.
      return new CommandActionBarBinding((LinearLayout) rootView, actionBarButtonsContainer,
          btnActionSecondary, hintTitle, icon, layoutActionSecondary, slidingActionBarEntries,
          slidingActionBarRoot, txtActionSecondary);
    }
    // Example: if hint_title is absent, the two earlier lookups succeeded, id was last set to
    // hint_title, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
