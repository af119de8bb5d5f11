/*
 * Binds the aux heat preconditioning layout, a ConstraintLayout root holding a Lottie animation
 * view and an OuterWavesAnimatedView. inflate builds the tree and passes the root to bind. bind
 * resolves both children before it builds the immutable binding, and otherwise throws with the
 * missing id.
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
import com.ixtatia.mycar.screen.shared.customview.OuterWavesAnimatedView;

public final class DialogAuxheatPrecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationConditionalHeating;

  @NonNull
  public final OuterWavesAnimatedView diskWavesAnimation;

  private DialogAuxheatPrecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationConditionalHeating,
      @NonNull OuterWavesAnimatedView diskWavesAnimation) {
    this.rootView = rootView;
    this.animationConditionalHeating = animationConditionalHeating;
    this.diskWavesAnimation = diskWavesAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuxheatPrecondBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuxheatPrecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout root; with true, inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.dialog_auxheat_precond, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two lookups run, the animation first and then diskWavesAnimation; if both are absent, the
   * message names animation_conditional_heating.
   */
  @NonNull
  public static DialogAuxheatPrecondBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.animation_conditional_heating;
      LottieAnimationView animationConditionalHeating = ViewBindings.findChildViewById(rootView, id);
      if (animationConditionalHeating == null) {
        break missingId;
      }

      id = R.id.diskWavesAnimation;
      OuterWavesAnimatedView diskWavesAnimation = ViewBindings.findChildViewById(rootView, id);
      if (diskWavesAnimation == null) {
        break missingId;
      }

      // The root is cast only after both views are found, so a wrong root type throws
      // ClassCastException.
      return new DialogAuxheatPrecondBinding((ConstraintLayout) rootView,
          animationConditionalHeating, diskWavesAnimation);
    }
    // id still holds the failed lookup, which getResourceName expands for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
