/*
 * Holds typed, final references to every required view of the dialog_valet_protect layout so
 * callers can reach them without repeated lookups. An instance comes from inflate, which inflates
 * the layout and passes its root to bind, or from bind called directly on a root that is already
 * inflated. bind looks up each child by id in a fixed order. It stops at the first child that is
 * absent and throws with that id's resource name; if all are found, it hands them to the private
 * constructor. The radius selector child is wrapped in its own LayoutRadiusSelectorBinding rather
 * than kept as a plain view.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;

public final class DialogValetProtectBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, which satisfies ViewBinding while
   * keeping the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerAboveRadius;

  @NonNull
  public final View dividerTxtNotify;

  @NonNull
  public final Guideline guideLine;

  /**
   * This is a nested binding, not a view, so callers reach the selector's children through its
   * fields.
   */
  @NonNull
  public final LayoutRadiusSelectorBinding layoutRadiusSelector;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final MBLoadingSpinner mapLoadingSpinner;

  @NonNull
  public final ImageView mapPlaceholder;

  @NonNull
  public final ImageView mapUnknownLocationMarker;

  @NonNull
  public final MBOverlineTextView txtNotify;

  @NonNull
  public final LottieAnimationView valetProtectActiveAnimation;

  @NonNull
  public final AdditionalControlView valetprotectIgnitionOffToggle;

  @NonNull
  public final AdditionalControlView valetprotectIgnitionOnToggle;

  @NonNull
  public final AdditionalControlView valetprotectRadiusRawValue;

  @NonNull
  public final AdditionalControlView valetprotectRadiusToggle;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded; no field can therefore hold null.
   */
  private DialogValetProtectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerAboveRadius, @NonNull View dividerTxtNotify,
      @NonNull Guideline guideLine, @NonNull LayoutRadiusSelectorBinding layoutRadiusSelector,
      @NonNull FrameLayout mapContainer, @NonNull MBLoadingSpinner mapLoadingSpinner,
      @NonNull ImageView mapPlaceholder, @NonNull ImageView mapUnknownLocationMarker,
      @NonNull MBOverlineTextView txtNotify, @NonNull LottieAnimationView valetProtectActiveAnimation,
      @NonNull AdditionalControlView valetprotectIgnitionOffToggle,
      @NonNull AdditionalControlView valetprotectIgnitionOnToggle,
      @NonNull AdditionalControlView valetprotectRadiusRawValue,
      @NonNull AdditionalControlView valetprotectRadiusToggle) {
    this.rootView = rootView;
    this.dividerAboveRadius = dividerAboveRadius;
    this.dividerTxtNotify = dividerTxtNotify;
    this.guideLine = guideLine;
    this.layoutRadiusSelector = layoutRadiusSelector;
    this.mapContainer = mapContainer;
    this.mapLoadingSpinner = mapLoadingSpinner;
    this.mapPlaceholder = mapPlaceholder;
    this.mapUnknownLocationMarker = mapUnknownLocationMarker;
    this.txtNotify = txtNotify;
    this.valetProtectActiveAnimation = valetProtectActiveAnimation;
    this.valetprotectIgnitionOffToggle = valetprotectIgnitionOffToggle;
    this.valetprotectIgnitionOnToggle = valetprotectIgnitionOnToggle;
    this.valetprotectRadiusRawValue = valetprotectRadiusRawValue;
    this.valetprotectRadiusToggle = valetprotectRadiusToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflated root gets no layout params from a parent and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static DialogValetProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValetProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. If attaching were
    // delegated to the inflater, it would return parent instead of the layout root, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_valet_protect, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValetProtectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below. id still holds
    // the id that failed, because it is reassigned just before each lookup.
    missingId: {
      id = R.id.divider_above_radius;
      View dividerAboveRadius = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboveRadius == null) {
        break missingId;
      }

      id = R.id.divider_txt_notify;
      View dividerTxtNotify = ViewBindings.findChildViewById(rootView, id);
      if (dividerTxtNotify == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.layout_radius_selector;
      View layoutRadiusSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadiusSelector == null) {
        break missingId;
      }
      // The included view is bound by LayoutRadiusSelectorBinding itself, so its own required
      // children are resolved at this point, before the lookups that follow.
      LayoutRadiusSelectorBinding binding_layoutRadiusSelector = LayoutRadiusSelectorBinding.bind(layoutRadiusSelector);

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_loading_spinner;
      MBLoadingSpinner mapLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mapLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.map_placeholder;
      ImageView mapPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (mapPlaceholder == null) {
        break missingId;
      }

      id = R.id.map_unknown_location_marker;
      ImageView mapUnknownLocationMarker = ViewBindings.findChildViewById(rootView, id);
      if (mapUnknownLocationMarker == null) {
        break missingId;
      }

      id = R.id.txt_notify;
      MBOverlineTextView txtNotify = ViewBindings.findChildViewById(rootView, id);
      if (txtNotify == null) {
        break missingId;
      }

      id = R.id.valet_protect_active_animation;
      LottieAnimationView valetProtectActiveAnimation = ViewBindings.findChildViewById(rootView, id);
      if (valetProtectActiveAnimation == null) {
        break missingId;
      }

      id = R.id.valetprotect_ignition_off_toggle;
      AdditionalControlView valetprotectIgnitionOffToggle = ViewBindings.findChildViewById(rootView, id);
      if (valetprotectIgnitionOffToggle == null) {
        break missingId;
      }

      id = R.id.valetprotect_ignition_on_toggle;
      AdditionalControlView valetprotectIgnitionOnToggle = ViewBindings.findChildViewById(rootView, id);
      if (valetprotectIgnitionOnToggle == null) {
        break missingId;
      }

      id = R.id.valetprotect_radius_raw_value;
      AdditionalControlView valetprotectRadiusRawValue = ViewBindings.findChildViewById(rootView, id);
      if (valetprotectRadiusRawValue == null) {
        break missingId;
      }

      id = R.id.valetprotect_radius_toggle;
      AdditionalControlView valetprotectRadiusToggle = ViewBindings.findChildViewById(rootView, id);
      if (valetprotectRadiusToggle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root would
      // raise a ClassCastException here.
      return new DialogValetProtectBinding((ConstraintLayout) rootView, dividerAboveRadius,
          dividerTxtNotify, guideLine, binding_layoutRadiusSelector, mapContainer,
          mapLoadingSpinner, mapPlaceholder, mapUnknownLocationMarker, txtNotify,
          valetProtectActiveAnimation, valetprotectIgnitionOffToggle, valetprotectIgnitionOnToggle,
          valetprotectRadiusRawValue, valetprotectRadiusToggle);
    }
    // Only the first missing view in lookup order is reported. If both guideLine and txtNotify
    // were absent, the message would name guideLine, since it is checked third and txtNotify
    // ninth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
