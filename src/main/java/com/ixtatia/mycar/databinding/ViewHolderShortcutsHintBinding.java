/*
 * Binds the view_holder_shortcuts_hint layout: a FrameLayout root with the MBBody2TextView
 * txtImportantInfo. inflate builds the tree and bind resolves the text view by id, returning a
 * binding whose fields never change or throwing when the view is missing.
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

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class ViewHolderShortcutsHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MBBody2TextView txtImportantInfo;

  private ViewHolderShortcutsHintBinding(@NonNull FrameLayout rootView,
      @NonNull MBBody2TextView txtImportantInfo) {
    this.rootView = rootView;
    this.txtImportantInfo = txtImportantInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderShortcutsHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderShortcutsHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The root is added to parent only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_shortcuts_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderShortcutsHintBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.txt_important_info;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches.
      MBBody2TextView txtImportantInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtImportantInfo == null) {
        break missingId;
      }

      return new ViewHolderShortcutsHintBinding((FrameLayout) rootView, txtImportantInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message names the id; for example, it ends in id/txt_important_info when that
    // text view is absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
