/*
 * Binds the view_profile_edit_text layout, which holds a ComposeView, by inflating it straight
 * into a caller-supplied parent. The parent itself becomes the binding's root. bind searches that
 * parent for the ComposeView and throws naming its id if it is absent.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbappfamily.R;

/**
 * A class used to access the layout configuration by using view binding.
 */
@SuppressWarnings("PMD")
public final class ViewProfileEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ComposeView editText;

  private ViewProfileEditTextBinding(@NonNull final View rootView,
      @NonNull final ComposeView editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileEditTextBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here with
    // the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the layout's views as children
    // of parent.
    inflater.inflate(R.layout.view_profile_edit_text, parent);
    // The parent, not a separate layout root, is bound, so getRoot later returns the caller's
    // ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static ViewProfileEditTextBinding bind(@NonNull final View rootView) {
    // Throws with the resource name of the first missing view.
    final int id;
    missingId: {
      id = R.id.edit_text;
      final ComposeView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new ViewProfileEditTextBinding(rootView, editText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
