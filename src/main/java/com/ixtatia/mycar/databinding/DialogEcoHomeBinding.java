/*
 * Wraps the dialog_eco_home layout, keeping only its root LinearLayout. bind does no child
 * lookups, so any root is accepted as long as it is a non-null LinearLayout.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtatia.mycar.R;

public final class DialogEcoHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogEcoHomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEcoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEcoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_eco_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEcoHomeBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a binding with a null root would be
    // returned. With no child lookups, this is the only guard.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new DialogEcoHomeBinding((LinearLayout) rootView);
  }
}
