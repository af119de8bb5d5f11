/*
 * Binds the 25 child views of the dialog_interior_exterior_lights_settings layout to typed final
 * fields. The ids form three parallel sets for exterior lights, interior lights and surround
 * lighting, each with a switch, a title, a description, a preview container and a Group, while
 * only the exterior and interior sets add a slider and a slider Group. Callers get an instance
 * from inflate, which inflates and then calls bind, or from bind on an existing root. bind checks
 * every id in a fixed order and throws a NullPointerException naming the first absent one, so no
 * partly filled binding is returned.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.discreteslider.MBCompoundSeekBar;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;

/**
 * All 26 references, the root included, are final and set only by the private constructor, which
 * bind calls after every lookup succeeded.
 */
public final class DialogInteriorExteriorLightsSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so a layout with another
   * top-level class fails with a ClassCastException after all child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider0, divider1, divider2, shadowDivider1 and shadowDivider2 are plain View fields, so bind
   * does no cast for them and any view class in the layout is accepted.
   */
  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Both sliders share the MBCompoundSeekBar type and differ only by id,
   * exterior_light_slider_with_marker here and interior_light_slider_with_marker below.
   */
  @NonNull
  public final MBCompoundSeekBar exteriorLightSliderWithMarker;

  @NonNull
  public final MBCompoundSeekBar interiorLightSliderWithMarker;

  /**
   * Bound from loading_indicator and cast to MBLoadingSpinner; a view of another class under that
   * id makes bind throw ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final MBLoadingSpinner loadingIndicator;

  /**
   * The three preview fields are cast to FrameLayout, so the layout must declare FrameLayout or a
   * subclass for preview_exterior_lights, preview_interior_lights and preview_surround_lighting.
   */
  @NonNull
  public final FrameLayout previewExteriorLights;

  @NonNull
  public final FrameLayout previewInteriorLights;

  @NonNull
  public final FrameLayout previewSurroundLighting;

  @NonNull
  public final View shadowDivider1;

  @NonNull
  public final View shadowDivider2;

  /**
   * One MBSwitch per section; all three have the same type, so only the id used in bind tells them
   * apart.
   */
  @NonNull
  public final MBSwitch switchExteriorLights;

  @NonNull
  public final MBSwitch switchInteriorLights;

  @NonNull
  public final MBSwitch switchSurroundLighting;

  /**
   * Each section has an MBBody2TextView description and an MBOverlineTextView title; bind looks up
   * all six, the description before the title within each section, because the lookups follow
   * alphabetical id order.
   */
  @NonNull
  public final MBBody2TextView tvExteriorLightsDescription;

  @NonNull
  public final MBOverlineTextView tvExteriorLightsTitle;

  @NonNull
  public final MBBody2TextView tvInteriorLightsDescription;

  @NonNull
  public final MBOverlineTextView tvInteriorLightsTitle;

  @NonNull
  public final MBBody2TextView tvSurroundLightingDescription;

  @NonNull
  public final MBOverlineTextView tvSurroundLightingTitle;

  /**
   * Five ConstraintLayout Group fields; a Group draws nothing itself, and setting visibility on it
   * applies to the views it references, so changing one of these changes every view the layout
   * lists for that Group.
   */
  @NonNull
  public final Group viewExteriorLights;

  @NonNull
  public final Group viewInteriorLight;

  @NonNull
  public final Group viewSliderExteriorLights;

  @NonNull
  public final Group viewSliderInteriorLights;

  @NonNull
  public final Group viewSurroundLighting;

  /**
   * Takes 25 views positionally after the root; several share a type (five View, three
   * FrameLayout, three MBSwitch, five Group), so swapping two arguments of the same type still
   * compiles and binds the wrong view.
   */
  private DialogInteriorExteriorLightsSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider0, @NonNull View divider1, @NonNull View divider2,
      @NonNull MBCompoundSeekBar exteriorLightSliderWithMarker,
      @NonNull MBCompoundSeekBar interiorLightSliderWithMarker,
      @NonNull MBLoadingSpinner loadingIndicator, @NonNull FrameLayout previewExteriorLights,
      @NonNull FrameLayout previewInteriorLights, @NonNull FrameLayout previewSurroundLighting,
      @NonNull View shadowDivider1, @NonNull View shadowDivider2,
      @NonNull MBSwitch switchExteriorLights, @NonNull MBSwitch switchInteriorLights,
      @NonNull MBSwitch switchSurroundLighting,
      @NonNull MBBody2TextView tvExteriorLightsDescription,
      @NonNull MBOverlineTextView tvExteriorLightsTitle,
      @NonNull MBBody2TextView tvInteriorLightsDescription,
      @NonNull MBOverlineTextView tvInteriorLightsTitle,
      @NonNull MBBody2TextView tvSurroundLightingDescription,
      @NonNull MBOverlineTextView tvSurroundLightingTitle, @NonNull Group viewExteriorLights,
      @NonNull Group viewInteriorLight, @NonNull Group viewSliderExteriorLights,
      @NonNull Group viewSliderInteriorLights, @NonNull Group viewSurroundLighting) {
    this.rootView = rootView;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.exteriorLightSliderWithMarker = exteriorLightSliderWithMarker;
    this.interiorLightSliderWithMarker = interiorLightSliderWithMarker;
    this.loadingIndicator = loadingIndicator;
    this.previewExteriorLights = previewExteriorLights;
    this.previewInteriorLights = previewInteriorLights;
    this.previewSurroundLighting = previewSurroundLighting;
    this.shadowDivider1 = shadowDivider1;
    this.shadowDivider2 = shadowDivider2;
    this.switchExteriorLights = switchExteriorLights;
    this.switchInteriorLights = switchInteriorLights;
    this.switchSurroundLighting = switchSurroundLighting;
    this.tvExteriorLightsDescription = tvExteriorLightsDescription;
    this.tvExteriorLightsTitle = tvExteriorLightsTitle;
    this.tvInteriorLightsDescription = tvInteriorLightsDescription;
    this.tvInteriorLightsTitle = tvInteriorLightsTitle;
    this.tvSurroundLightingDescription = tvSurroundLightingDescription;
    this.tvSurroundLightingTitle = tvSurroundLightingTitle;
    this.viewExteriorLights = viewExteriorLights;
    this.viewInteriorLight = viewInteriorLight;
    this.viewSliderExteriorLights = viewSliderExteriorLights;
    this.viewSliderInteriorLights = viewSliderInteriorLights;
    this.viewSurroundLighting = viewSurroundLighting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no LayoutParams from a container; the caller
   * attaches getRoot wherever it belongs.
   */
  @NonNull
  public static DialogInteriorExteriorLightsSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInteriorExteriorLightsSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only provides the root's LayoutParams,
    // and the optional attach happens in the next step.
    View root = inflater.inflate(R.layout.dialog_interior_exterior_lights_settings, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 25 ids beneath rootView with ViewBindings.findChildViewById, in alphabetical
   * order of id name from divider_0 to view_surround_lighting.
   */
  @NonNull
  public static DialogInteriorExteriorLightsSettingsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it names the lookup that failed.
    int id;
    // A null result breaks out of this block, skipping the return and falling through to the
    // throw, so no partly bound object is built.
    missingId: {
      id = R.id.divider_0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.exterior_light_slider_with_marker;
      MBCompoundSeekBar exteriorLightSliderWithMarker = (MBCompoundSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (exteriorLightSliderWithMarker == null) {
        break missingId;
      }

      id = R.id.interior_light_slider_with_marker;
      MBCompoundSeekBar interiorLightSliderWithMarker = (MBCompoundSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (interiorLightSliderWithMarker == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      MBLoadingSpinner loadingIndicator = (MBLoadingSpinner) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.preview_exterior_lights;
      FrameLayout previewExteriorLights = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewExteriorLights == null) {
        break missingId;
      }

      id = R.id.preview_interior_lights;
      FrameLayout previewInteriorLights = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewInteriorLights == null) {
        break missingId;
      }

      id = R.id.preview_surround_lighting;
      FrameLayout previewSurroundLighting = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewSurroundLighting == null) {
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

      id = R.id.switch_exterior_lights;
      MBSwitch switchExteriorLights = (MBSwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchExteriorLights == null) {
        break missingId;
      }

      id = R.id.switch_interior_lights;
      MBSwitch switchInteriorLights = (MBSwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchInteriorLights == null) {
        break missingId;
      }

      id = R.id.switch_surround_lighting;
      MBSwitch switchSurroundLighting = (MBSwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchSurroundLighting == null) {
        break missingId;
      }

      id = R.id.tv_exterior_lights_description;
      MBBody2TextView tvExteriorLightsDescription = (MBBody2TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExteriorLightsDescription == null) {
        break missingId;
      }

      id = R.id.tv_exterior_lights_title;
      MBOverlineTextView tvExteriorLightsTitle = (MBOverlineTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExteriorLightsTitle == null) {
        break missingId;
      }

      id = R.id.tv_interior_lights_description;
      MBBody2TextView tvInteriorLightsDescription = (MBBody2TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInteriorLightsDescription == null) {
        break missingId;
      }

      id = R.id.tv_interior_lights_title;
      MBOverlineTextView tvInteriorLightsTitle = (MBOverlineTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInteriorLightsTitle == null) {
        break missingId;
      }

      id = R.id.tv_surround_lighting_description;
      MBBody2TextView tvSurroundLightingDescription = (MBBody2TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSurroundLightingDescription == null) {
        break missingId;
      }

      id = R.id.tv_surround_lighting_title;
      MBOverlineTextView tvSurroundLightingTitle = (MBOverlineTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSurroundLightingTitle == null) {
        break missingId;
      }

      // The five Group lookups come last in the order, so a layout missing both a switch and a
      // Group reports the switch id.
      id = R.id.view_exterior_lights;
      Group viewExteriorLights = (Group) ViewBindings.findChildViewById(rootView, id);
      if (viewExteriorLights == null) {
        break missingId;
      }

      id = R.id.view_interior_light;
      Group viewInteriorLight = (Group) ViewBindings.findChildViewById(rootView, id);
      if (viewInteriorLight == null) {
        break missingId;
      }

      id = R.id.view_slider_exterior_lights;
      Group viewSliderExteriorLights = (Group) ViewBindings.findChildViewById(rootView, id);
      if (viewSliderExteriorLights == null) {
        break missingId;
      }

      id = R.id.view_slider_interior_lights;
      Group viewSliderInteriorLights = (Group) ViewBindings.findChildViewById(rootView, id);
      if (viewSliderInteriorLights == null) {
        break missingId;
      }

      id = R.id.view_surround_lighting;
      Group viewSurroundLighting = (Group) ViewBindings.findChildViewById(rootView, id);
      if (viewSurroundLighting == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order exactly, because
      // same-typed neighbours such as shadowDivider1 and shadowDivider2 would still compile if
      // swapped.
      return new DialogInteriorExteriorLightsSettingsBinding((ConstraintLayout) rootView, divider0,
          divider1, divider2, exteriorLightSliderWithMarker, interiorLightSliderWithMarker,
          loadingIndicator, previewExteriorLights, previewInteriorLights, previewSurroundLighting,
          shadowDivider1, shadowDivider2, switchExteriorLights, switchInteriorLights,
          switchSurroundLighting, tvExteriorLightsDescription, tvExteriorLightsTitle,
          tvInteriorLightsDescription, tvInteriorLightsTitle, tvSurroundLightingDescription,
          tvSurroundLightingTitle, viewExteriorLights, viewInteriorLight, viewSliderExteriorLights,
          viewSliderInteriorLights, viewSurroundLighting);
    }
    // If view_surround_lighting were the only absent id, every earlier lookup would pass and the
    // message would end in id/view_surround_lighting, the name getResourceName returns for the
    // stored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
