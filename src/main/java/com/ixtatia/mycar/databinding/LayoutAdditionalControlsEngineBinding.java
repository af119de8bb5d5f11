/*
 * Binds layout_additional_controls_engine, a LinearLayout root with one AdditionalControlView
 * under engine_temperature_additional_control. inflate produces the view tree, and bind requires
 * that one child and a LinearLayout root type. The instance exposes the control as a public field
 * for the caller to configure.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;

public final class LayoutAdditionalControlsEngineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is always non-null on a built instance, because bind throws before the constructor
   * runs when the lookup fails.
   */
  @NonNull
  public final AdditionalControlView engineTemperatureAdditionalControl;

  private LayoutAdditionalControlsEngineBinding(@NonNull LinearLayout rootView,
      @NonNull AdditionalControlView engineTemperatureAdditionalControl) {
    this.rootView = rootView;
    this.engineTemperatureAdditionalControl = engineTemperatureAdditionalControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdditionalControlsEngineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdditionalControlsEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_additional_controls_engine, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdditionalControlsEngineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.engine_temperature_additional_control;
      AdditionalControlView engineTemperatureAdditionalControl = ViewBindings.findChildViewById(rootView, id);
      if (engineTemperatureAdditionalControl == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutAdditionalControlsEngineBinding((LinearLayout) rootView,
          engineTemperatureAdditionalControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
