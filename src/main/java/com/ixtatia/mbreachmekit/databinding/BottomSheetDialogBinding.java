/*
 * Wraps the inflated bottom_sheet_dialog layout, a ConstraintLayout root holding one ComposeView,
 * using plain view binding with no observable state. Both inflate overloads reach bind, which
 * looks up the ComposeView by id and throws at once if it is absent.
 */
package com.ixtatia.mbreachmekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbreachmekit.R;

public final class BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView bottomSheetComposeView;

  public BottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView bottomSheetComposeView) {
    this.rootView = rootView;
    this.bottomSheetComposeView = bottomSheetComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the view by hand still gives it the parent's
    // layout parameters. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only way to reach the throw; a found view returns from
    // inside the block.
    missingId: {
      id = R.id.bottomSheetComposeView;
      ComposeView bottomSheetComposeView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetComposeView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new BottomSheetDialogBinding((ConstraintLayout) rootView, bottomSheetComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
