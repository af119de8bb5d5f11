/*
 * Inflates R.layout.dialog_warnings and binds its FrameLayout root plus the single LinearLayout
 * under R.id.warning_items, throwing with that id's resource name if the LinearLayout is not
 * found.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class DialogWarningsBinding implements ViewBinding {
  /**
   * bind casts the root view to FrameLayout, so a layout with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout warningItems;

  private DialogWarningsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout warningItems) {
    this.rootView = rootView;
    this.warningItems = warningItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params, and attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_warnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With one view to find, id can only be R.id.warning_items when the block is left, so the
    // message always names that id.
    missingId: {
      id = R.id.warning_items;
      LinearLayout warningItems = ViewBindings.findChildViewById(rootView, id);
      if (warningItems == null) {
        break missingId;
      }

      return new DialogWarningsBinding((FrameLayout) rootView, warningItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
