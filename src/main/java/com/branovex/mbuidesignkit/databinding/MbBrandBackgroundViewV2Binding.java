/*
 * Holds typed references to the eleven child views of the brand background layout, so callers can
 * reach them without repeated id lookups. inflate adds the layout's views straight into a
 * caller-supplied parent and then runs bind on that parent, so the parent itself becomes the
 * binding's root. bind looks up every required child by id in a fixed order. It either builds the
 * binding with all of them or throws, naming the first id it could not find.
 */
package com.branovex.mbuidesignkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.R;
import com.branovex.mbuidesignkit.interoperability.components.background.TopCropLottieAnimationView;

public final class MbBrandBackgroundViewV2Binding implements ViewBinding {
  /**
   * This is whatever view bind was given. After inflate it is the caller's parent rather than a
   * view created from the layout, so getRoot returns that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView foregroundImageV2;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineVehicle;

  @NonNull
  public final Guideline guidelineVehicleVerticalEnd;

  @NonNull
  public final Guideline guidelineVehicleVerticalStart;

  @NonNull
  public final TopCropLottieAnimationView mbBrandBgAnimationV2;

  @NonNull
  public final View mbBrandBgBottomGradientV2;

  @NonNull
  public final ImageView mbBrandBgPatternImageV2;

  @NonNull
  public final View mbBrandBgTopGradientV2;

  @NonNull
  public final ImageView vehicleImageV2;

  private MbBrandBackgroundViewV2Binding(@NonNull View rootView,
      @NonNull ImageView foregroundImageV2, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineTop, @NonNull Guideline guidelineVehicle,
      @NonNull Guideline guidelineVehicleVerticalEnd,
      @NonNull Guideline guidelineVehicleVerticalStart,
      @NonNull TopCropLottieAnimationView mbBrandBgAnimationV2,
      @NonNull View mbBrandBgBottomGradientV2, @NonNull ImageView mbBrandBgPatternImageV2,
      @NonNull View mbBrandBgTopGradientV2, @NonNull ImageView vehicleImageV2) {
    this.rootView = rootView;
    this.foregroundImageV2 = foregroundImageV2;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.guidelineVehicle = guidelineVehicle;
    this.guidelineVehicleVerticalEnd = guidelineVehicleVerticalEnd;
    this.guidelineVehicleVerticalStart = guidelineVehicleVerticalStart;
    this.mbBrandBgAnimationV2 = mbBrandBgAnimationV2;
    this.mbBrandBgBottomGradientV2 = mbBrandBgBottomGradientV2;
    this.mbBrandBgPatternImageV2 = mbBrandBgPatternImageV2;
    this.mbBrandBgTopGradientV2 = mbBrandBgTopGradientV2;
    this.vehicleImageV2 = vehicleImageV2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MbBrandBackgroundViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the two-argument inflate attaches the new views to it and
    // bind then searches it; there is no separate root to return. The explicit check turns a null
    // into a NullPointerException naming parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument LayoutInflater.inflate attaches to it and returns
    // the parent, so its return value is not needed here.
    inflater.inflate(R.layout.mb_brand_background_view_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static MbBrandBackgroundViewV2Binding bind(@NonNull View rootView) {
    // id holds the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id,
    // while full success returns from inside. The code after the block therefore runs only when a
    // view is missing.
    missingId: {
      id = R.id.foreground_image_v2;
      // findChildViewById is generic, so the assignment casts the found view. A view with this id
      // but another type throws ClassCastException here instead of yielding null.
      ImageView foregroundImageV2 = ViewBindings.findChildViewById(rootView, id);
      if (foregroundImageV2 == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guidelineVehicle;
      Guideline guidelineVehicle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVehicle == null) {
        break missingId;
      }

      id = R.id.guidelineVehicle_vertical_end;
      Guideline guidelineVehicleVerticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVehicleVerticalEnd == null) {
        break missingId;
      }

      id = R.id.guidelineVehicle_vertical_start;
      Guideline guidelineVehicleVerticalStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVehicleVerticalStart == null) {
        break missingId;
      }

      id = R.id.mb_brand_bg_animation_v2;
      TopCropLottieAnimationView mbBrandBgAnimationV2 = ViewBindings.findChildViewById(rootView, id);
      if (mbBrandBgAnimationV2 == null) {
        break missingId;
      }

      id = R.id.mb_brand_bg_bottom_gradient_v2;
      View mbBrandBgBottomGradientV2 = ViewBindings.findChildViewById(rootView, id);
      if (mbBrandBgBottomGradientV2 == null) {
        break missingId;
      }

      id = R.id.mb_brand_bg_pattern_image_v2;
      ImageView mbBrandBgPatternImageV2 = ViewBindings.findChildViewById(rootView, id);
      if (mbBrandBgPatternImageV2 == null) {
        break missingId;
      }

      id = R.id.mb_brand_bg_top_gradient_v2;
      View mbBrandBgTopGradientV2 = ViewBindings.findChildViewById(rootView, id);
      if (mbBrandBgTopGradientV2 == null) {
        break missingId;
      }

      id = R.id.vehicle_image_v2;
      ImageView vehicleImageV2 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImageV2 == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeeded, so every public field is non-null.
      return new MbBrandBackgroundViewV2Binding(rootView, foregroundImageV2, guidelineBottom,
          guidelineTop, guidelineVehicle, guidelineVehicleVerticalEnd,
          guidelineVehicleVerticalStart, mbBrandBgAnimationV2, mbBrandBgBottomGradientV2,
          mbBrandBgPatternImageV2, mbBrandBgTopGradientV2, vehicleImageV2);
    }
    // getResourceName gives the full package:type/name form of the id, so the message points at
    // the exact missing view. For example, if only guidelineTop is absent, the first two lookups
    // succeed and the message names guidelineTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
