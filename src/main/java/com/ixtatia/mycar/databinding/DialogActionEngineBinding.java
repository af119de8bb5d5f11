/*
 * View binding for the remote engine action dialog. It holds the dialog's FrameLayout root and
 * five required children, one of which is a nested binding for an included checks section. bind
 * resolves the children in a fixed order and builds DialogResChecksBinding from the included view
 * along the way. It throws as soon as one child is missing. inflate only creates the tree and
 * defers to bind.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.shared.customview.OuterWavesAnimatedView;

public final class DialogActionEngineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationRemoteEngine;

  @NonNull
  public final OuterWavesAnimatedView diskWavesAnimation;

  @NonNull
  public final MBBody2TextView engineStopTimeLabel;

  @NonNull
  public final DialogResChecksBinding resCheck;

  @NonNull
  public final ScrollView resChecksContent;

  private DialogActionEngineBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationRemoteEngine,
      @NonNull OuterWavesAnimatedView diskWavesAnimation,
      @NonNull MBBody2TextView engineStopTimeLabel, @NonNull DialogResChecksBinding resCheck,
      @NonNull ScrollView resChecksContent) {
    this.rootView = rootView;
    this.animationRemoteEngine = animationRemoteEngine;
    this.diskWavesAnimation = diskWavesAnimation;
    this.engineStopTimeLabel = engineStopTimeLabel;
    this.resCheck = resCheck;
    this.resChecksContent = resChecksContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionEngineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent after inflation, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_action_engine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionEngineBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a missing child leaves id on that child and skips the
    // later lookups. When two children are missing, only the first in this order is reported.
    missingId: {
      id = R.id.animation_remote_engine;
      LottieAnimationView animationRemoteEngine = ViewBindings.findChildViewById(rootView, id);
      if (animationRemoteEngine == null) {
        break missingId;
      }

      id = R.id.diskWavesAnimation;
      OuterWavesAnimatedView diskWavesAnimation = ViewBindings.findChildViewById(rootView, id);
      if (diskWavesAnimation == null) {
        break missingId;
      }

      id = R.id.engine_stop_time_label;
      MBBody2TextView engineStopTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (engineStopTimeLabel == null) {
        break missingId;
      }

      id = R.id.res_check;
      // The included section is fetched as a plain View because the holder keeps the wrapping
      // binding rather than the view itself.
      View resCheck = ViewBindings.findChildViewById(rootView, id);
      if (resCheck == null) {
        break missingId;
      }
      // This runs before res_checks_content is looked up, so whatever DialogResChecksBinding.bind
      // requires of the included view is checked first.
      DialogResChecksBinding binding_resCheck = DialogResChecksBinding.bind(resCheck);

      id = R.id.res_checks_content;
      ScrollView resChecksContent = ViewBindings.findChildViewById(rootView, id);
      if (resChecksContent == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout. resCheck receives the
      // nested binding, not the raw view.
      return new DialogActionEngineBinding((FrameLayout) rootView, animationRemoteEngine,
          diskWavesAnimation, engineStopTimeLabel, binding_resCheck, resChecksContent);
    }
    // getResourceName returns the full name, for example
    // "com.ixtatia.mycar:id/res_checks_content", so the message names the layout id rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
