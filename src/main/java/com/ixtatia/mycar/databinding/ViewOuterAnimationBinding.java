/*
 * Binds the view_outer_animation layout to typed final fields: a ConstraintLayout holding two
 * image views and a Lottie animation view. inflate builds the tree and passes its root to bind,
 * which resolves the three children by id in a fixed order. If any child is absent, bind throws an
 * exception naming that id instead of returning a partly filled binding.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtatia.mycar.R;

public final class ViewOuterAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activeBackgroundDisc;

  @NonNull
  public final ImageView inactiveBackgroundDisc;

  @NonNull
  public final LottieAnimationView wavesAnimation;

  private ViewOuterAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activeBackgroundDisc, @NonNull ImageView inactiveBackgroundDisc,
      @NonNull LottieAnimationView wavesAnimation) {
    this.rootView = rootView;
    this.activeBackgroundDisc = activeBackgroundDisc;
    this.inactiveBackgroundDisc = inactiveBackgroundDisc;
    this.wavesAnimation = wavesAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOuterAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOuterAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater never attaches; the explicit addView below does
    // it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_outer_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOuterAnimationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks here, leaving id on the view that was missing. A
    // missing wavesAnimation, for example, is reported only after both discs were found.
    missingId: {
      id = R.id.activeBackgroundDisc;
      ImageView activeBackgroundDisc = ViewBindings.findChildViewById(rootView, id);
      if (activeBackgroundDisc == null) {
        break missingId;
      }

      id = R.id.inactiveBackgroundDisc;
      ImageView inactiveBackgroundDisc = ViewBindings.findChildViewById(rootView, id);
      if (inactiveBackgroundDisc == null) {
        break missingId;
      }

      id = R.id.wavesAnimation;
      LottieAnimationView wavesAnimation = ViewBindings.findChildViewById(rootView, id);
      if (wavesAnimation == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children were found, so a
      // missing child is reported before a wrong root type.
      return new ViewOuterAnimationBinding((ConstraintLayout) rootView, activeBackgroundDisc,
          inactiveBackgroundDisc, wavesAnimation);
    }
    // Turns the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
