/*
 * Binds the dialog_digital_lights_custom_scenarios layout: a root ConstraintLayout, one
 * RecyclerView of options and one MBOverlineTextView. Either inflate overload hands its root to
 * bind, which finds both children by id and throws with the resource name of the first absent one.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;

public final class DialogDigitalLightsCustomScenariosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class attaches no adapter, so the list stays empty until a caller sets one.
   */
  @NonNull
  public final RecyclerView rvDigitalLightsCustomScenariosOptions;

  @NonNull
  public final MBOverlineTextView tvDescriptionDigitalLightsCustomScenarios;

  /**
   * The constructor is private, so bind is the only path that creates an instance, and it does so
   * only after both lookups succeed.
   */
  private DialogDigitalLightsCustomScenariosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDigitalLightsCustomScenariosOptions,
      @NonNull MBOverlineTextView tvDescriptionDigitalLightsCustomScenarios) {
    this.rootView = rootView;
    this.rvDigitalLightsCustomScenariosOptions = rvDigitalLightsCustomScenariosOptions;
    this.tvDescriptionDigitalLightsCustomScenarios = tvDescriptionDigitalLightsCustomScenarios;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDigitalLightsCustomScenariosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDigitalLightsCustomScenariosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the layout's own root comes back. When the caller asks
    // to attach, the code adds the root to the parent afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_digital_lights_custom_scenarios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDigitalLightsCustomScenariosBinding bind(@NonNull View rootView) {
    int id;
    // If the RecyclerView is absent, the block exits at once and the description view is never
    // searched, so the error always names the first id that failed.
    missingId: {
      id = R.id.rv_digital_lights_custom_scenarios_options;
      RecyclerView rvDigitalLightsCustomScenariosOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvDigitalLightsCustomScenariosOptions == null) {
        break missingId;
      }

      id = R.id.tv_description_digital_lights_custom_scenarios;
      MBOverlineTextView tvDescriptionDigitalLightsCustomScenarios = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionDigitalLightsCustomScenarios == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after both children are found. A root of
      // another type throws ClassCastException here.
      return new DialogDigitalLightsCustomScenariosBinding((ConstraintLayout) rootView,
          rvDigitalLightsCustomScenariosOptions, tvDescriptionDigitalLightsCustomScenarios);
    }
    // id still holds the failed lookup's id after the break, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
