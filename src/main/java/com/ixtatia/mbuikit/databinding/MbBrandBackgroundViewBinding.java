/*
 * Finds the six views of the mb_brand_background_view layout under a given parent and keeps them
 * in final fields. inflate adds the layout's views to the parent, which also becomes the binding's
 * root, and then calls bind. bind looks up each id among the root's children and throws if any of
 * them is absent.
 */
package com.ixtatia.mbuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtatia.mbuikit.R;

/**
 * View binding for mb_brand_background_view, a merge layout inflated into MBBrandBackgroundView.
 */
public final class MbBrandBackgroundViewBinding implements ViewBinding {
  /**
   * After inflate, this is the parent that was passed in, not a view of the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView foregroundImage;

  @NonNull
  public final LottieAnimationView mbBrandBgAnimation;

  @NonNull
  public final View mbBrandBgBottomGradient;

  @NonNull
  public final ImageView mbBrandBgPatternIv;

  @NonNull
  public final View mbBrandBgTopGradient;

  @NonNull
  public final ImageView vehicleImg;

  private MbBrandBackgroundViewBinding(@NonNull View rootView, @NonNull ImageView foregroundImage, @NonNull LottieAnimationView mbBrandBgAnimation, @NonNull View mbBrandBgBottomGradient, @NonNull ImageView mbBrandBgPatternIv, @NonNull View mbBrandBgTopGradient, @NonNull ImageView vehicleImg) {
    this.rootView = rootView;
    this.foregroundImage = foregroundImage;
    this.mbBrandBgAnimation = mbBrandBgAnimation;
    this.mbBrandBgBottomGradient = mbBrandBgBottomGradient;
    this.mbBrandBgPatternIv = mbBrandBgPatternIv;
    this.mbBrandBgTopGradient = mbBrandBgTopGradient;
    this.vehicleImg = vehicleImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MbBrandBackgroundViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards Java callers that pass null despite @NonNull; a merge layout needs a parent to
    // inflate into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's root is a merge tag: its views are added to parent, which becomes the root.
    inflater.inflate(R.layout.mb_brand_background_view, parent);
    // Looks up the inflated views under parent, which serves as the root.
    return bind(parent);
  }

  @NonNull
  public static MbBrandBackgroundViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block, leaving id at the id that was not found.
    missingId: {
      id = R.id.foreground_image;
      // findChildViewById searches the root's children and their subtrees, but not the root
      // itself.
      ImageView foregroundImage = ViewBindings.findChildViewById(rootView, id);
      if (foregroundImage == null) {
        break missingId;
      }

      id = R.id.mb_brand_bg_animation;
      LottieAnimationView mbBrandBgAnimation = ViewBindings.findChildViewById(rootView, id);
      if (mbBrandBgAnimation == null) {
        break missingId;
      }

      id = R.id.mb_brand_bg_bottom_gradient;
      View mbBrandBgBottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (mbBrandBgBottomGradient == null) {
        break missingId;
      }

      id = R.id.mb_brand_bg_pattern_iv;
      ImageView mbBrandBgPatternIv = ViewBindings.findChildViewById(rootView, id);
      if (mbBrandBgPatternIv == null) {
        break missingId;
      }

      id = R.id.mb_brand_bg_top_gradient;
      View mbBrandBgTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (mbBrandBgTopGradient == null) {
        break missingId;
      }

      id = R.id.vehicle_img;
      ImageView vehicleImg = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImg == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new MbBrandBackgroundViewBinding(rootView, foregroundImage, mbBrandBgAnimation, mbBrandBgBottomGradient, mbBrandBgPatternIv, mbBrandBgTopGradient, vehicleImg);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
