/*
 * Wraps the expanded multi-status-line layout in typed fields. inflate loads
 * view_multi_status_line_expanded and calls bind on its root. bind looks up expand_line and
 * status_lines under that root and reuses the root itself as multiStatusLine. When a lookup fails,
 * bind throws a NullPointerException carrying the resource name. getRoot returns the same root as
 * a ConstraintLayout.
 */
package com.ixtatia.mycar.core.ui.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.core.ui.contract.R;

public final class ViewMultiStatusLineExpandedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout expandLine;

  @NonNull
  public final ConstraintLayout multiStatusLine;

  @NonNull
  public final LinearLayout statusLines;

  private ViewMultiStatusLineExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout expandLine, @NonNull ConstraintLayout multiStatusLine,
      @NonNull LinearLayout statusLines) {
    this.rootView = rootView;
    this.expandLine = expandLine;
    this.multiStatusLine = multiStatusLine;
    this.statusLines = statusLines;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiStatusLineExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiStatusLineExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching, if asked, happens in the next step,
    // so the binding always wraps the layout root.
    View root = inflater.inflate(R.layout.view_multi_status_line_expanded, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiStatusLineExpandedBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so after a break it holds the ID that was not found.
    missingId: {
      id = R.id.expand_line;
      ConstraintLayout expandLine = ViewBindings.findChildViewById(rootView, id);
      if (expandLine == null) {
        break missingId;
      }

      // No lookup for the root: the cast throws ClassCastException if the passed view is not a
      // ConstraintLayout.
      ConstraintLayout multiStatusLine = (ConstraintLayout) rootView;

      id = R.id.status_lines;
      LinearLayout statusLines = ViewBindings.findChildViewById(rootView, id);
      if (statusLines == null) {
        break missingId;
      }

      return new ViewMultiStatusLineExpandedBinding((ConstraintLayout) rootView, expandLine,
          multiStatusLine, statusLines);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
