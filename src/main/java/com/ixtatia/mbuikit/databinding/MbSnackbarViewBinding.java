/*
 * Binds the snackbar layout's views: inflate builds the tree, bind looks up each required child by
 * id, and the private constructor keeps them as final fields. An instance only comes from bind, so
 * no field is ever null; a missing child throws instead.
 */
package com.ixtatia.mbuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.R;

/**
 * View binding for mb_snackbar_view. The root LinearLayout holds the ConstraintLayout of icon, text and action.
 */
public final class MbSnackbarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mbSnackbarActionBtn;

  @NonNull
  public final ConstraintLayout mbSnackbarConstraintLayout;

  @NonNull
  public final ImageView mbSnackbarIv;

  @NonNull
  public final TextView mbSnackbarTv;

  private MbSnackbarViewBinding(@NonNull LinearLayout rootView, @NonNull Button mbSnackbarActionBtn, @NonNull ConstraintLayout mbSnackbarConstraintLayout, @NonNull ImageView mbSnackbarIv, @NonNull TextView mbSnackbarTv) {
    this.rootView = rootView;
    this.mbSnackbarActionBtn = mbSnackbarActionBtn;
    this.mbSnackbarConstraintLayout = mbSnackbarConstraintLayout;
    this.mbSnackbarIv = mbSnackbarIv;
    this.mbSnackbarTv = mbSnackbarTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout rather than ViewBinding's View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static MbSnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent, and no layout params from a container, until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbSnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets it supply the root's layout params; the addView
    // below does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mb_snackbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbSnackbarViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is stored before each lookup, so after a break it names the first missing child.
    missingId: {
      id = R.id.mb_snackbar_action_btn;
      Button mbSnackbarActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (mbSnackbarActionBtn == null) {
        break missingId;
      }

      id = R.id.mb_snackbar_constraint_layout;
      ConstraintLayout mbSnackbarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mbSnackbarConstraintLayout == null) {
        break missingId;
      }

      id = R.id.mb_snackbar_iv;
      ImageView mbSnackbarIv = ViewBindings.findChildViewById(rootView, id);
      if (mbSnackbarIv == null) {
        break missingId;
      }

      id = R.id.mb_snackbar_tv;
      TextView mbSnackbarTv = ViewBindings.findChildViewById(rootView, id);
      if (mbSnackbarTv == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new MbSnackbarViewBinding((LinearLayout) rootView, mbSnackbarActionBtn, mbSnackbarConstraintLayout, mbSnackbarIv, mbSnackbarTv);
    }
    // getResourceName gives the full name of the failing id, e.g. one ending in id/mb_snackbar_iv,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
