/*
 * Wraps an inflated dialog_parking_delete_progress layout as a ViewBinding whose root is a
 * LinearLayout. Both inflate overloads end in bind, which checks the root and casts it.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Holds the views of the dialog_parking_delete_progress layout: only its root, a LinearLayout.
 */
public final class DialogParkingDeleteProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogParkingDeleteProgressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParkingDeleteProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParkingDeleteProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build layout params from it, but false keeps the view
    // detached. It is added below only when the caller asks.
    View root = inflater.inflate(R.layout.dialog_parking_delete_progress, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParkingDeleteProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout fails this cast with a ClassCastException.
    return new DialogParkingDeleteProgressBinding((LinearLayout) rootView);
  }
}
