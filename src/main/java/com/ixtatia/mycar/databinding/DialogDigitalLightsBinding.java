/*
 * Holds the root ConstraintLayout of the dialog_digital_lights layout together with fifteen of its
 * child views, each fixed once in a public final field. Both inflate overloads end in bind, which
 * searches for every child by id in declaration order and builds the object only if none is
 * absent; otherwise it throws, naming the first missing id. Callers reach the two RecyclerView
 * lists, the two MBSwitch toggles and the four ConstraintLayout Group helpers directly through
 * these fields.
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
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;

public final class DialogDigitalLightsBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout. It is private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Divider fields such as this one and the three shadow dividers are typed as plain View, so only
   * generic View operations apply to them.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final MBLoadingSpinner loadingIndicator;

  /**
   * This class sets no adapter on either list. Until a caller attaches one, the RecyclerView shows
   * no items.
   */
  @NonNull
  public final RecyclerView rvDigitalLightsProjectionOptions;

  @NonNull
  public final RecyclerView rvDigitalLightsScenarioOptions;

  @NonNull
  public final View shadowBottomDivider1;

  @NonNull
  public final View shadowDivider2;

  @NonNull
  public final View shadowDivider3;

  @NonNull
  public final MBSwitch switchActivateScenarios;

  @NonNull
  public final MBSwitch switchDynamicDippedBeams;

  @NonNull
  public final MBCaptionTextView tvDigitalLightsDescription;

  @NonNull
  public final MBOverlineTextView tvTitleLightProjection;

  /**
   * Group is a ConstraintLayout helper that applies its visibility and elevation to the views it
   * references. Changing one of these four fields therefore shows or hides a whole set of sibling
   * views at once.
   */
  @NonNull
  public final Group viewDigitalLights;

  @NonNull
  public final Group viewDigitalLightsScenarios;

  @NonNull
  public final Group viewDynamicDippedBeams;

  @NonNull
  public final Group viewProjectionOptions;

  /**
   * The constructor is private, so instances come only from bind, after every argument has passed
   * its null check.
   */
  private DialogDigitalLightsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider2,
      @NonNull MBLoadingSpinner loadingIndicator,
      @NonNull RecyclerView rvDigitalLightsProjectionOptions,
      @NonNull RecyclerView rvDigitalLightsScenarioOptions, @NonNull View shadowBottomDivider1,
      @NonNull View shadowDivider2, @NonNull View shadowDivider3,
      @NonNull MBSwitch switchActivateScenarios, @NonNull MBSwitch switchDynamicDippedBeams,
      @NonNull MBCaptionTextView tvDigitalLightsDescription,
      @NonNull MBOverlineTextView tvTitleLightProjection, @NonNull Group viewDigitalLights,
      @NonNull Group viewDigitalLightsScenarios, @NonNull Group viewDynamicDippedBeams,
      @NonNull Group viewProjectionOptions) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.loadingIndicator = loadingIndicator;
    this.rvDigitalLightsProjectionOptions = rvDigitalLightsProjectionOptions;
    this.rvDigitalLightsScenarioOptions = rvDigitalLightsScenarioOptions;
    this.shadowBottomDivider1 = shadowBottomDivider1;
    this.shadowDivider2 = shadowDivider2;
    this.shadowDivider3 = shadowDivider3;
    this.switchActivateScenarios = switchActivateScenarios;
    this.switchDynamicDippedBeams = switchDynamicDippedBeams;
    this.tvDigitalLightsDescription = tvDigitalLightsDescription;
    this.tvTitleLightProjection = tvTitleLightProjection;
    this.viewDigitalLights = viewDigitalLights;
    this.viewDigitalLightsScenarios = viewDigitalLightsScenarios;
    this.viewDynamicDippedBeams = viewDynamicDippedBeams;
    this.viewProjectionOptions = viewProjectionOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root has no container layout params and is
   * attached nowhere.
   */
  @NonNull
  public static DialogDigitalLightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDigitalLightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the layout's own root is returned. A non-null
    // parent is used only to build layout params.
    View root = inflater.inflate(R.layout.dialog_digital_lights, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first null. For example, if divider_2 and
   * loading_indicator are found but rv_digital_lights_projection_options is not, the error names
   * that third id, and nothing after it is searched.
   */
  @NonNull
  public static DialogDigitalLightsBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the id that failed is still available after the break.
    int id;
    missingId: {
      id = R.id.divider_2;
      // The generic result is cast to the declared type on assignment. A view with this id but an
      // unexpected class throws ClassCastException instead of reaching the missing-id path.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      MBLoadingSpinner loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.rv_digital_lights_projection_options;
      RecyclerView rvDigitalLightsProjectionOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvDigitalLightsProjectionOptions == null) {
        break missingId;
      }

      id = R.id.rv_digital_lights_scenario_options;
      RecyclerView rvDigitalLightsScenarioOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvDigitalLightsScenarioOptions == null) {
        break missingId;
      }

      id = R.id.shadow_bottom_divider_1;
      View shadowBottomDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottomDivider1 == null) {
        break missingId;
      }

      id = R.id.shadow_divider_2;
      View shadowDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider2 == null) {
        break missingId;
      }

      id = R.id.shadow_divider_3;
      View shadowDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider3 == null) {
        break missingId;
      }

      id = R.id.switch_activate_scenarios;
      MBSwitch switchActivateScenarios = ViewBindings.findChildViewById(rootView, id);
      if (switchActivateScenarios == null) {
        break missingId;
      }

      id = R.id.switch_dynamic_dipped_beams;
      MBSwitch switchDynamicDippedBeams = ViewBindings.findChildViewById(rootView, id);
      if (switchDynamicDippedBeams == null) {
        break missingId;
      }

      id = R.id.tv_digital_lights_description;
      MBCaptionTextView tvDigitalLightsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalLightsDescription == null) {
        break missingId;
      }

      id = R.id.tv_title_light_projection;
      MBOverlineTextView tvTitleLightProjection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLightProjection == null) {
        break missingId;
      }

      id = R.id.view_digital_lights;
      // Group extends View, so it is found by id like any other child even though it draws nothing
      // itself.
      Group viewDigitalLights = ViewBindings.findChildViewById(rootView, id);
      if (viewDigitalLights == null) {
        break missingId;
      }

      id = R.id.view_digital_lights_scenarios;
      Group viewDigitalLightsScenarios = ViewBindings.findChildViewById(rootView, id);
      if (viewDigitalLightsScenarios == null) {
        break missingId;
      }

      id = R.id.view_dynamic_dipped_beams;
      Group viewDynamicDippedBeams = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicDippedBeams == null) {
        break missingId;
      }

      id = R.id.view_projection_options;
      Group viewProjectionOptions = ViewBindings.findChildViewById(rootView, id);
      if (viewProjectionOptions == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new DialogDigitalLightsBinding((ConstraintLayout) rootView, divider2, loadingIndicator,
          rvDigitalLightsProjectionOptions, rvDigitalLightsScenarioOptions, shadowBottomDivider1,
          shadowDivider2, shadowDivider3, switchActivateScenarios, switchDynamicDippedBeams,
          tvDigitalLightsDescription, tvTitleLightProjection, viewDigitalLights,
          viewDigitalLightsScenarios, viewDynamicDippedBeams, viewProjectionOptions);
    }
    // Reached only by a break. getResourceName maps the failed numeric id to its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: bind either sets every field or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
