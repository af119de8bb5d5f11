/*
 * Binds the ambient light color slider layout, a FrameLayout root holding a gradient view and a
 * slider. inflate creates the tree and calls bind, which finds the gradient and the slider by id
 * and treats the root itself as the slider's container.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.sliders.MBSlider;
import com.ixtatia.mycar.R;

public final class SliderAmbientLightColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View colorSliderGradient;

  /**
   * Same FrameLayout as rootView, taken from the root rather than looked up.
   */
  @NonNull
  public final FrameLayout containerSliderColor;

  @NonNull
  public final MBSlider sliderColor;

  private SliderAmbientLightColorBinding(@NonNull FrameLayout rootView,
      @NonNull View colorSliderGradient, @NonNull FrameLayout containerSliderColor,
      @NonNull MBSlider sliderColor) {
    this.rootView = rootView;
    this.colorSliderGradient = colorSliderGradient;
    this.containerSliderColor = containerSliderColor;
    this.sliderColor = sliderColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderAmbientLightColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderAmbientLightColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView means attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.slider_ambient_light_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderAmbientLightColorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // color_slider_gradient is checked first, so when it is missing the error names it even if
      // slider_color is missing too.
      id = R.id.color_slider_gradient;
      View colorSliderGradient = ViewBindings.findChildViewById(rootView, id);
      if (colorSliderGradient == null) {
        break missingId;
      }

      // This cast sits between the two lookups: a missing gradient is reported before a wrong root
      // type, but a wrong root type fails here before slider_color is checked.
      FrameLayout containerSliderColor = (FrameLayout) rootView;

      id = R.id.slider_color;
      MBSlider sliderColor = ViewBindings.findChildViewById(rootView, id);
      if (sliderColor == null) {
        break missingId;
      }

      return new SliderAmbientLightColorBinding((FrameLayout) rootView, colorSliderGradient,
          containerSliderColor, sliderColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
