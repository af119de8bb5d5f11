/*
 * Wraps the multi line info dialog layout, whose root is a LinearLayout and which exposes no child
 * views. inflate builds the layout and adds it to a parent only when asked, and bind only checks
 * the root and casts it.
 */
package com.ixtatia.ris.enterprise.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtatia.ris.enterprise.shared.R;

/**
 * Binds multi_line_info_dialog.
 */
public final class MultiLineInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MultiLineInfoDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiLineInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiLineInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here only to size the root's layout params, and attaching is left to the
    // next step.
    View root = inflater.inflate(R.layout.multi_line_info_dialog, parent, false);
    // When attachToParent is true, parent must be non-null so that the root can be added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiLineInfoDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the given view is not a LinearLayout.
    return new MultiLineInfoDialogBinding((LinearLayout) rootView);
  }
}
