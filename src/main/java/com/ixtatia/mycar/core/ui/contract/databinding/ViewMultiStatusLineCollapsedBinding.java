/*
 * Turns the collapsed multi-status-line layout into a typed holder of its views. The inflate
 * overloads load the layout resource and pass its root to bind, which finds the expand line and
 * the status-lines container by ID and stores them next to the root. The root is held twice,
 * privately for getRoot and publicly as multiStatusLine, both typed as ConstraintLayout.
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

public final class ViewMultiStatusLineCollapsedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout expandLine;

  @NonNull
  public final ConstraintLayout multiStatusLine;

  @NonNull
  public final LinearLayout statusLines;

  private ViewMultiStatusLineCollapsedBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewMultiStatusLineCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiStatusLineCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root, not the parent;
    // here the parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_multi_status_line_collapsed, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiStatusLineCollapsedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's ID,
    // which the message below then names.
    missingId: {
      id = R.id.expand_line;
      ConstraintLayout expandLine = ViewBindings.findChildViewById(rootView, id);
      if (expandLine == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout multiStatusLine = (ConstraintLayout) rootView;

      id = R.id.status_lines;
      LinearLayout statusLines = ViewBindings.findChildViewById(rootView, id);
      if (statusLines == null) {
        break missingId;
      }

      return new ViewMultiStatusLineCollapsedBinding((ConstraintLayout) rootView, expandLine,
          multiStatusLine, statusLines);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
