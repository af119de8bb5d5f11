/*
 * Wraps a layout whose root view is itself a MultiStatusLineView and gives typed access to that
 * root; inflate builds the view tree from the layout and then hands it to bind, which wraps it
 * without any child lookups.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.MultiStatusLineView;

public final class ItemMultiStatusLineBinding implements ViewBinding {
  @NonNull
  private final MultiStatusLineView rootView;

  private ItemMultiStatusLineBinding(@NonNull MultiStatusLineView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MultiStatusLineView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiStatusLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiStatusLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies layout params derived from parent, and the
    // view is added afterwards only on request; when attachToParent is true, parent must not be
    // null because addView is called on it.
    View root = inflater.inflate(R.layout.item_multi_status_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiStatusLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given root is not a MultiStatusLineView.
    return new ItemMultiStatusLineBinding((MultiStatusLineView) rootView);
  }
}
