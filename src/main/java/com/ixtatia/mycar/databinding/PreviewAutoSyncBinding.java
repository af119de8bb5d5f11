/*
 * Binds the auto sync preview layout, exposing its Lottie animation view under a ConstraintLayout
 * root. inflate creates the views and calls bind, which finds the animation by id and either wraps
 * it with the root or throws a NullPointerException carrying the id's resource name.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtatia.mycar.R;

public final class PreviewAutoSyncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationAutoSync;

  private PreviewAutoSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationAutoSync) {
    this.rootView = rootView;
    this.animationAutoSync = animationAutoSync;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewAutoSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewAutoSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used during inflation, and addView below attaches the
    // root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.preview_auto_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewAutoSyncBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // id is set before the lookup so the error path below can name exactly this view.
      id = R.id.animation_auto_sync;
      LottieAnimationView animationAutoSync = ViewBindings.findChildViewById(rootView, id);
      if (animationAutoSync == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new PreviewAutoSyncBinding((ConstraintLayout) rootView, animationAutoSync);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
