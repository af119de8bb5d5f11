/*
 * Holds typed references to the views of the dialog_ambient_lighting layout, so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree from that layout and passes
 * its root to bind. bind resolves each required child id in a fixed order and wraps the two nested
 * layouts in their own binding objects. It calls the private constructor only after all lookups
 * succeed. Every field is final and set once, and getRoot returns the ConstraintLayout that was
 * bound.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.discreteslider.MBCompoundSeekBar;
import com.ixtatia.mycar.screen.leafpage.shared.customview.expandableradio.MBExpandableRadioButton;
import com.ixtatia.mycar.screen.leafpage.shared.customview.expandableradio.MBExpandableRadioGroup;
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;

public final class DialogAmbientLightingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider22;

  @NonNull
  public final View divider23;

  @NonNull
  public final View dividerRadioGroup;

  /**
   * A nested binding object, not a View; the included layout's own root view is reached through
   * its getRoot.
   */
  @NonNull
  public final LayoutAmbientLightMultiColorBinding multiColor;

  @NonNull
  public final MBExpandableRadioButton rbAmbLightColor;

  @NonNull
  public final MBExpandableRadioButton rbAmbLightMultiColor;

  @NonNull
  public final MBExpandableRadioGroup rgAmbientLightingOptions;

  @NonNull
  public final RecyclerView rvAmbLightBrightnessZones;

  @NonNull
  public final RecyclerView rvAmbLightEffects;

  @NonNull
  public final View shadowDivider1;

  @NonNull
  public final View shadowDivider2;

  /**
   * Like multiColor, this wraps an included layout, so its inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final SliderAmbientLightColorBinding slider;

  @NonNull
  public final MBCompoundSeekBar sliderBrightnessAll;

  @NonNull
  public final MBSwitch switchAmbLightBrightnessZones;

  @NonNull
  public final MBOverlineTextView tvAmbLightBrightnessTitle;

  @NonNull
  public final MBBody2TextView tvAmbLightBrightnessZoneAllLabel;

  @NonNull
  public final MBOverlineTextView tvAmbLightColorTitle;

  @NonNull
  public final MBOverlineTextView tvAmbLightEffectsTitle;

  @NonNull
  public final MBBody1TextView tvAmbientLightingDescription;

  /**
   * A ConstraintLayout Group applies a visibility change to every view it references, so one call
   * can show or hide a whole section of the dialog.
   */
  @NonNull
  public final Group viewAmbLightBrightness;

  @NonNull
  public final Group viewAmbLightEffects;

  @NonNull
  public final Group viewBrightnessAll;

  /**
   * Private, so bind is the only way to create an instance, and every field is non-null once
   * construction finishes.
   */
  private DialogAmbientLightingBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider22, @NonNull View divider23,
      @NonNull View dividerRadioGroup, @NonNull LayoutAmbientLightMultiColorBinding multiColor,
      @NonNull MBExpandableRadioButton rbAmbLightColor,
      @NonNull MBExpandableRadioButton rbAmbLightMultiColor,
      @NonNull MBExpandableRadioGroup rgAmbientLightingOptions,
      @NonNull RecyclerView rvAmbLightBrightnessZones, @NonNull RecyclerView rvAmbLightEffects,
      @NonNull View shadowDivider1, @NonNull View shadowDivider2,
      @NonNull SliderAmbientLightColorBinding slider,
      @NonNull MBCompoundSeekBar sliderBrightnessAll,
      @NonNull MBSwitch switchAmbLightBrightnessZones,
      @NonNull MBOverlineTextView tvAmbLightBrightnessTitle,
      @NonNull MBBody2TextView tvAmbLightBrightnessZoneAllLabel,
      @NonNull MBOverlineTextView tvAmbLightColorTitle,
      @NonNull MBOverlineTextView tvAmbLightEffectsTitle,
      @NonNull MBBody1TextView tvAmbientLightingDescription,
      @NonNull Group viewAmbLightBrightness, @NonNull Group viewAmbLightEffects,
      @NonNull Group viewBrightnessAll) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider22 = divider22;
    this.divider23 = divider23;
    this.dividerRadioGroup = dividerRadioGroup;
    this.multiColor = multiColor;
    this.rbAmbLightColor = rbAmbLightColor;
    this.rbAmbLightMultiColor = rbAmbLightMultiColor;
    this.rgAmbientLightingOptions = rgAmbientLightingOptions;
    this.rvAmbLightBrightnessZones = rvAmbLightBrightnessZones;
    this.rvAmbLightEffects = rvAmbLightEffects;
    this.shadowDivider1 = shadowDivider1;
    this.shadowDivider2 = shadowDivider2;
    this.slider = slider;
    this.sliderBrightnessAll = sliderBrightnessAll;
    this.switchAmbLightBrightnessZones = switchAmbLightBrightnessZones;
    this.tvAmbLightBrightnessTitle = tvAmbLightBrightnessTitle;
    this.tvAmbLightBrightnessZoneAllLabel = tvAmbLightBrightnessZoneAllLabel;
    this.tvAmbLightColorTitle = tvAmbLightColorTitle;
    this.tvAmbLightEffectsTitle = tvAmbLightEffectsTitle;
    this.tvAmbientLightingDescription = tvAmbientLightingDescription;
    this.viewAmbLightBrightness = viewAmbLightBrightness;
    this.viewAmbLightEffects = viewAmbLightEffects;
    this.viewBrightnessAll = viewBrightnessAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAmbientLightingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAmbientLightingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. A non-null parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.dialog_ambient_lighting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAmbientLightingBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that was not found, and
    // the error message can name it.
    int id;
    // A labeled block: any failed lookup breaks out past the return statement and reaches the
    // throw below, so no partially filled binding is ever built.
    missingId: {
      id = R.id.divider_1;
      // ViewBindings.findChildViewById returns null when no view under rootView has this id.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_22;
      View divider22 = ViewBindings.findChildViewById(rootView, id);
      if (divider22 == null) {
        break missingId;
      }

      id = R.id.divider_23;
      View divider23 = ViewBindings.findChildViewById(rootView, id);
      if (divider23 == null) {
        break missingId;
      }

      id = R.id.divider_radio_group;
      View dividerRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dividerRadioGroup == null) {
        break missingId;
      }

      id = R.id.multi_color;
      View multiColor = ViewBindings.findChildViewById(rootView, id);
      if (multiColor == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a missing view inside the included
      // layout fails there, with that layout's own error.
      LayoutAmbientLightMultiColorBinding binding_multiColor = LayoutAmbientLightMultiColorBinding.bind(multiColor);

      id = R.id.rb_amb_light_color;
      // The lookup is generic and typed by the target variable. A view with the right id but a
      // different class fails with ClassCastException instead of returning null.
      MBExpandableRadioButton rbAmbLightColor = ViewBindings.findChildViewById(rootView, id);
      if (rbAmbLightColor == null) {
        break missingId;
      }

      id = R.id.rb_amb_light_multi_color;
      MBExpandableRadioButton rbAmbLightMultiColor = ViewBindings.findChildViewById(rootView, id);
      if (rbAmbLightMultiColor == null) {
        break missingId;
      }

      id = R.id.rg_ambient_lighting_options;
      MBExpandableRadioGroup rgAmbientLightingOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgAmbientLightingOptions == null) {
        break missingId;
      }

      id = R.id.rv_amb_light_brightness_zones;
      RecyclerView rvAmbLightBrightnessZones = ViewBindings.findChildViewById(rootView, id);
      if (rvAmbLightBrightnessZones == null) {
        break missingId;
      }

      id = R.id.rv_amb_light_effects;
      RecyclerView rvAmbLightEffects = ViewBindings.findChildViewById(rootView, id);
      if (rvAmbLightEffects == null) {
        break missingId;
      }

      id = R.id.shadow_divider_1;
      View shadowDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider1 == null) {
        break missingId;
      }

      id = R.id.shadow_divider_2;
      View shadowDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider2 == null) {
        break missingId;
      }

      id = R.id.slider;
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }
      // Same pattern as multiColor: the included slider layout is bound immediately after its root
      // is found.
      SliderAmbientLightColorBinding binding_slider = SliderAmbientLightColorBinding.bind(slider);

      id = R.id.slider_brightness_all;
      MBCompoundSeekBar sliderBrightnessAll = ViewBindings.findChildViewById(rootView, id);
      if (sliderBrightnessAll == null) {
        break missingId;
      }

      id = R.id.switch_amb_light_brightness_zones;
      MBSwitch switchAmbLightBrightnessZones = ViewBindings.findChildViewById(rootView, id);
      if (switchAmbLightBrightnessZones == null) {
        break missingId;
      }

      id = R.id.tv_amb_light_brightness_title;
      MBOverlineTextView tvAmbLightBrightnessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmbLightBrightnessTitle == null) {
        break missingId;
      }

      id = R.id.tv_amb_light_brightness_zone_all_label;
      MBBody2TextView tvAmbLightBrightnessZoneAllLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmbLightBrightnessZoneAllLabel == null) {
        break missingId;
      }

      id = R.id.tv_amb_light_color_title;
      MBOverlineTextView tvAmbLightColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmbLightColorTitle == null) {
        break missingId;
      }

      id = R.id.tv_amb_light_effects_title;
      MBOverlineTextView tvAmbLightEffectsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmbLightEffectsTitle == null) {
        break missingId;
      }

      id = R.id.tv_ambient_lighting_description;
      MBBody1TextView tvAmbientLightingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAmbientLightingDescription == null) {
        break missingId;
      }

      id = R.id.view_amb_light_brightness;
      Group viewAmbLightBrightness = ViewBindings.findChildViewById(rootView, id);
      if (viewAmbLightBrightness == null) {
        break missingId;
      }

      id = R.id.view_amb_light_effects;
      Group viewAmbLightEffects = ViewBindings.findChildViewById(rootView, id);
      if (viewAmbLightEffects == null) {
        break missingId;
      }

      id = R.id.view_brightness_all;
      // This is the last required lookup; reaching the return below means all 24 child ids were
      // found.
      Group viewBrightnessAll = ViewBindings.findChildViewById(rootView, id);
      if (viewBrightnessAll == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Binding any other root view
      // fails here with ClassCastException.
      return new DialogAmbientLightingBinding((ConstraintLayout) rootView, divider1, divider2,
          divider22, divider23, dividerRadioGroup, binding_multiColor, rbAmbLightColor,
          rbAmbLightMultiColor, rgAmbientLightingOptions, rvAmbLightBrightnessZones,
          rvAmbLightEffects, shadowDivider1, shadowDivider2, binding_slider, sliderBrightnessAll,
          switchAmbLightBrightnessZones, tvAmbLightBrightnessTitle, tvAmbLightBrightnessZoneAllLabel,
          tvAmbLightColorTitle, tvAmbLightEffectsTitle, tvAmbientLightingDescription,
          viewAmbLightBrightness, viewAmbLightEffects, viewBrightnessAll);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, a missing
    // rv_amb_light_effects produces a message ending in :id/rv_amb_light_effects.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported with NullPointerException instead of a null return, so callers
    // never have to null-check the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
