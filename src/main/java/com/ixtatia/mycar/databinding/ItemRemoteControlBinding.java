/*
 * Binds item_remote_control, a FrameLayout item with a badge, a static icon, a Lottie animated
 * icon, a loading spinner, a caption and a background view. inflate creates the tree and delegates
 * to bind. bind fetches each child by id in declaration order, stops at the first absent one and
 * wraps the found views in an immutable holder. remoteControlsItemId is never looked up: it is the
 * root itself, so that field and getRoot return the same FrameLayout.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class ItemRemoteControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView ivRemoteControlIcon;

  @NonNull
  public final LottieAnimationView ivRemoteControlIconLottie;

  @NonNull
  public final MBLoadingSpinner remoteControlLoading;

  /**
   * Same object as rootView, but public, so callers can reach the root through a field as well as
   * through getRoot.
   */
  @NonNull
  public final FrameLayout remoteControlsItemId;

  @NonNull
  public final MBBody2TextView txtCaption;

  @NonNull
  public final View viewBackground;

  /**
   * Private; bind creates instances only after every lookup has succeeded.
   */
  private ItemRemoteControlBinding(@NonNull FrameLayout rootView, @NonNull ImageView badge,
      @NonNull ImageView ivRemoteControlIcon,
      @NonNull LottieAnimationView ivRemoteControlIconLottie,
      @NonNull MBLoadingSpinner remoteControlLoading, @NonNull FrameLayout remoteControlsItemId,
      @NonNull MBBody2TextView txtCaption, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.badge = badge;
    this.ivRemoteControlIcon = ivRemoteControlIcon;
    this.ivRemoteControlIconLottie = ivRemoteControlIconLottie;
    this.remoteControlLoading = remoteControlLoading;
    this.remoteControlsItemId = remoteControlsItemId;
    this.txtCaption = txtCaption;
    this.viewBackground = viewBackground;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens just below, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_remote_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoteControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.badge;
      // Each lookup returns null rather than throwing when the id is absent, which is what the
      // break checks rely on.
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.iv_remote_control_icon;
      ImageView ivRemoteControlIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteControlIcon == null) {
        break missingId;
      }

      id = R.id.iv_remote_control_icon_lottie;
      LottieAnimationView ivRemoteControlIconLottie = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteControlIconLottie == null) {
        break missingId;
      }

      id = R.id.remote_control_loading;
      MBLoadingSpinner remoteControlLoading = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlLoading == null) {
        break missingId;
      }

      // findChildViewById skips the root, and this field is the root, so it is taken by cast
      // instead of a lookup. id keeps its previous value here, but no break follows before the
      // next assignment, so the error message is unaffected. A root that is not a FrameLayout
      // throws ClassCastException.
      FrameLayout remoteControlsItemId = (FrameLayout) rootView;

      id = R.id.txt_caption;
      MBBody2TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // rootView is cast again here; both casts give the same object, so remoteControlsItemId ==
      // getRoot().
      return new ItemRemoteControlBinding((FrameLayout) rootView, badge, ivRemoteControlIcon,
          ivRemoteControlIconLottie, remoteControlLoading, remoteControlsItemId, txtCaption,
          viewBackground);
    }
    // getResourceName gives "package:type/entry", e.g. "com.ixtatia.mycar:id/txt_caption".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
