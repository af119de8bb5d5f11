/*
 * Turns the status-line layout into typed references to its nine child views, including buttons,
 * text fields, a loading spinner and a step progress indicator. `inflate` creates the layout
 * detached and can then attach it to a parent. `bind` resolves every child by id in a fixed order
 * and keeps them with the LinearLayout root. The first child that is absent aborts binding with a
 * NullPointerException that carries that child's resource name. Callers therefore get either a
 * fully populated object or an exception, never a partly filled one.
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

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.core.ui.contract.R;
import com.ixtatia.mycar.screen.shared.customview.StepsProgressIndicatorView;

/**
 * The constructor is private, so objects exist only through `bind` or `inflate`, and every public
 * field is guaranteed non-null.
 */
public final class ViewStatusLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final MBSecondaryButton btnProlong;

  /**
   * This field is typed as a StepsProgressIndicatorView, while `progressBar` below is the
   * MBLoadingSpinner. Keep the two apart when changing loading behaviour.
   */
  @NonNull
  public final StepsProgressIndicatorView loadingBar;

  @NonNull
  public final MBLoadingSpinner progressBar;

  @NonNull
  public final ImageView statusLineBtnNext;

  /**
   * This is a ConstraintLayout nested inside the root LinearLayout, not the root itself. The root
   * is reachable only through `getRoot`.
   */
  @NonNull
  public final ConstraintLayout statusLineLayout;

  @NonNull
  public final MBSubtitle1TextView txtPrimary;

  @NonNull
  public final TextView txtPrimaryPlaceholder;

  @NonNull
  public final MBBody1TextView txtSecondary;

  private ViewStatusLineBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnInfo,
      @NonNull MBSecondaryButton btnProlong, @NonNull StepsProgressIndicatorView loadingBar,
      @NonNull MBLoadingSpinner progressBar, @NonNull ImageView statusLineBtnNext,
      @NonNull ConstraintLayout statusLineLayout, @NonNull MBSubtitle1TextView txtPrimary,
      @NonNull TextView txtPrimaryPlaceholder, @NonNull MBBody1TextView txtSecondary) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.btnProlong = btnProlong;
    this.loadingBar = loadingBar;
    this.progressBar = progressBar;
    this.statusLineBtnNext = statusLineBtnNext;
    this.statusLineLayout = statusLineLayout;
    this.txtPrimary = txtPrimary;
    this.txtPrimaryPlaceholder = txtPrimaryPlaceholder;
    this.txtSecondary = txtSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters from the XML are not resolved
    // against any parent, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the inflated root rather than the parent.
    // Attaching, when asked for, happens as a separate step.
    View root = inflater.inflate(R.layout.view_status_line, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException when `attachToParent` is true but `parent` is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusLineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, from btn_info to txt_secondary. When several views are
    // missing, only the first in this order is reported, because each failure breaks out with `id`
    // set to that view's id.
    missingId: {
      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_prolong;
      // `findChildViewById` returns the view already typed to the assigned variable. If the layout
      // declares a different class for this id, the failure appears as a ClassCastException, not
      // as a missing id.
      MBSecondaryButton btnProlong = ViewBindings.findChildViewById(rootView, id);
      if (btnProlong == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      StepsProgressIndicatorView loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MBLoadingSpinner progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status_line_btn_next;
      ImageView statusLineBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (statusLineBtnNext == null) {
        break missingId;
      }

      id = R.id.status_line_layout;
      ConstraintLayout statusLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLineLayout == null) {
        break missingId;
      }

      id = R.id.txt_primary;
      MBSubtitle1TextView txtPrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtPrimary == null) {
        break missingId;
      }

      id = R.id.txt_primary_placeholder;
      TextView txtPrimaryPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (txtPrimaryPlaceholder == null) {
        break missingId;
      }

      id = R.id.txt_secondary;
      MBBody1TextView txtSecondary = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondary == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ViewStatusLineBinding((LinearLayout) rootView, btnInfo, btnProlong, loadingBar,
          progressBar, statusLineBtnNext, statusLineLayout, txtPrimary, txtPrimaryPlaceholder,
          txtSecondary);
    }
    // Resolves the int id to its resource name for the message. For example, a missing
    // txt_secondary is reported by its resource name, not as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
