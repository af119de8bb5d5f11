/*
 * Binds the dialog_preloading layout, which has no child views looked up by id, so the binding
 * holds only the root ConstraintLayout. inflate creates the views and defers to bind, which checks
 * and wraps the root.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixtatia.mycar.R;

public final class DialogPreloadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogPreloadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params. When
    // attaching, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_preloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreloadingBinding bind(@NonNull View rootView) {
    // With no child lookups, this check alone rejects a null root, using a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new DialogPreloadingBinding((ConstraintLayout) rootView);
  }
}
