/*
 * Wraps a FrameLayout holding a delete-all MBSecondaryButton and an MBLoadingSpinner, found by id
 * in bind after inflation or on an existing view. bind throws a NullPointerException naming the
 * first of the two ids it cannot find.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mycar.R;

public final class LayoutDeleteAllButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MBSecondaryButton btnDeleteAll;

  @NonNull
  public final MBLoadingSpinner loadingSpinner;

  private LayoutDeleteAllButtonBinding(@NonNull FrameLayout rootView,
      @NonNull MBSecondaryButton btnDeleteAll, @NonNull MBLoadingSpinner loadingSpinner) {
    this.rootView = rootView;
    this.btnDeleteAll = btnDeleteAll;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeleteAllButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeleteAllButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the FrameLayout root is what bind receives; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_delete_all_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeleteAllButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The button is checked before the spinner, so when both are missing the message names
    // btn_delete_all.
    missingId: {
      id = R.id.btn_delete_all;
      MBSecondaryButton btnDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAll == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      MBLoadingSpinner loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException even though
      // both children were found.
      return new LayoutDeleteAllButtonBinding((FrameLayout) rootView, btnDeleteAll,
          loadingSpinner);
    }
    // Runs only after a break, with id still holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
