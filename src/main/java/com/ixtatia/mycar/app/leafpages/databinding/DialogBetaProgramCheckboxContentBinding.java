/*
 * Binds the dialog_beta_program_checkbox_content layout, which holds a close icon, a title, a
 * content text, two dividers and a checkbox. bind resolves six children by ID and reuses the root
 * itself as the container field. It then builds the binding, or throws with the first missing ID.
 * inflate just creates the tree and delegates to bind.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.app.leafpages.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;

public final class DialogBetaProgramCheckboxContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCloseIcon;

  @NonNull
  public final MBCheckBox checkbox;

  /**
   * Not a separate child: bind fills this with the root, so container and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dividerBody;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final MBBody1TextView txtContent;

  @NonNull
  public final MBHeadline5SerifTextView txtTitle;

  /**
   * Takes the root twice, once as rootView and once as container, because bind passes the same
   * object for both.
   */
  private DialogBetaProgramCheckboxContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCloseIcon, @NonNull MBCheckBox checkbox,
      @NonNull ConstraintLayout container, @NonNull View dividerBody, @NonNull View dividerTitle,
      @NonNull MBBody1TextView txtContent, @NonNull MBHeadline5SerifTextView txtTitle) {
    this.rootView = rootView;
    this.btnCloseIcon = btnCloseIcon;
    this.checkbox = checkbox;
    this.container = container;
    this.dividerBody = dividerBody;
    this.dividerTitle = dividerTitle;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBetaProgramCheckboxContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes cannot be resolved and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBetaProgramCheckboxContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root. When attachToParent
    // is true, the root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_beta_program_checkbox_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBetaProgramCheckboxContentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_close_icon;
      ImageView btnCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseIcon == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MBCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById searches only below
      // rootView and skips it. A non-ConstraintLayout root throws ClassCastException here, before
      // the divider and text lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.divider_body;
      View dividerBody = ViewBindings.findChildViewById(rootView, id);
      if (dividerBody == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.txt_content;
      MBBody1TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // Last lookup. If both txt_content and txt_title were absent, only txt_content would be
      // named, since each break stops the remaining checks.
      id = R.id.txt_title;
      MBHeadline5SerifTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogBetaProgramCheckboxContentBinding((ConstraintLayout) rootView, btnCloseIcon,
          checkbox, container, dividerBody, dividerTitle, txtContent, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
