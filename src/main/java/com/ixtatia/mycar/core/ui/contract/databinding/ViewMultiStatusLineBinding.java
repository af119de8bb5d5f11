/*
 * Holds typed references to the views of the multi status line layout: three StatusLineView rows,
 * three dividers, a statusLines LinearLayout, an expand line, a warning icon, an expand message, a
 * toggle button and an overlay. The root ConstraintLayout appears twice, as rootView and as the
 * multiStatusLine field. inflate builds the layout detached, optionally adds it to a parent, and
 * hands it to bind. bind resolves the ids in a fixed order and throws naming the first one that is
 * missing.
 */
package com.ixtatia.mycar.core.ui.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.core.ui.contract.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineView;

public final class ViewMultiStatusLineBinding implements ViewBinding {
  /**
   * The same object as multiStatusLine; kept here typed as the root so getRoot can return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnToggleMultiStatusLine;

  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ConstraintLayout expandLine;

  @NonNull
  public final ImageView ivWarning;

  /**
   * Never looked up: bind fills this field with the root itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout multiStatusLine;

  @NonNull
  public final View multiStatusLineOverlay;

  @NonNull
  public final StatusLineView statusLineView0;

  @NonNull
  public final StatusLineView statusLineView1;

  @NonNull
  public final StatusLineView statusLineView2;

  @NonNull
  public final LinearLayout statusLines;

  @NonNull
  public final TextView txtExpandMessage;

  private ViewMultiStatusLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnToggleMultiStatusLine, @NonNull View divider0, @NonNull View divider1,
      @NonNull View divider2, @NonNull ConstraintLayout expandLine, @NonNull ImageView ivWarning,
      @NonNull ConstraintLayout multiStatusLine, @NonNull View multiStatusLineOverlay,
      @NonNull StatusLineView statusLineView0, @NonNull StatusLineView statusLineView1,
      @NonNull StatusLineView statusLineView2, @NonNull LinearLayout statusLines,
      @NonNull TextView txtExpandMessage) {
    this.rootView = rootView;
    this.btnToggleMultiStatusLine = btnToggleMultiStatusLine;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.expandLine = expandLine;
    this.ivWarning = ivWarning;
    this.multiStatusLine = multiStatusLine;
    this.multiStatusLineOverlay = multiStatusLineOverlay;
    this.statusLineView0 = statusLineView0;
    this.statusLineView1 = statusLineView1;
    this.statusLineView2 = statusLineView2;
    this.statusLines = statusLines;
    this.txtExpandMessage = txtExpandMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiStatusLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiStatusLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_multi_status_line, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiStatusLineBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming the view being sought. For example, if
    // divider_1 is absent, id equals R.id.divider_1 at the break, and the message names divider_1.
    missingId: {
      id = R.id.btn_toggle_multi_status_line;
      ImageView btnToggleMultiStatusLine = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleMultiStatusLine == null) {
        break missingId;
      }

      id = R.id.divider_0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.expand_line;
      ConstraintLayout expandLine = ViewBindings.findChildViewById(rootView, id);
      if (expandLine == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      // The root is cast here, between the lookups. A root that is not a ConstraintLayout fails
      // with a ClassCastException after the first six lookups pass and before the remaining six
      // run. No missing-id check is needed because the root is the argument itself.
      ConstraintLayout multiStatusLine = (ConstraintLayout) rootView;

      id = R.id.multi_status_line_overlay;
      View multiStatusLineOverlay = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusLineOverlay == null) {
        break missingId;
      }

      id = R.id.status_line_view_0;
      StatusLineView statusLineView0 = ViewBindings.findChildViewById(rootView, id);
      if (statusLineView0 == null) {
        break missingId;
      }

      id = R.id.status_line_view_1;
      StatusLineView statusLineView1 = ViewBindings.findChildViewById(rootView, id);
      if (statusLineView1 == null) {
        break missingId;
      }

      id = R.id.status_line_view_2;
      StatusLineView statusLineView2 = ViewBindings.findChildViewById(rootView, id);
      if (statusLineView2 == null) {
        break missingId;
      }

      id = R.id.status_lines;
      LinearLayout statusLines = ViewBindings.findChildViewById(rootView, id);
      if (statusLines == null) {
        break missingId;
      }

      id = R.id.txt_expand_message;
      TextView txtExpandMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtExpandMessage == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as multiStatusLine, so both fields
      // refer to one view.
      return new ViewMultiStatusLineBinding((ConstraintLayout) rootView, btnToggleMultiStatusLine,
          divider0, divider1, divider2, expandLine, ivWarning, multiStatusLine,
          multiStatusLineOverlay, statusLineView0, statusLineView1, statusLineView2, statusLines,
          txtExpandMessage);
    }
    // Reached only by break; the resource name identifies which required view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
