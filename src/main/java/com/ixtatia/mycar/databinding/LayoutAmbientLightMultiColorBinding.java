/*
 * Binds a constraint layout that holds a recycler list and a switch. inflate creates the view, and
 * bind finds the two required children and fails at once when either is absent.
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

import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.ixtatia.mycar.R;

public final class LayoutAmbientLightMultiColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAmbLightMultiColorModes;

  @NonNull
  public final MBSwitch switchAmbLightMultiColorAnim;

  private LayoutAmbientLightMultiColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAmbLightMultiColorModes,
      @NonNull MBSwitch switchAmbLightMultiColorAnim) {
    this.rootView = rootView;
    this.rvAmbLightMultiColorModes = rvAmbLightMultiColorModes;
    this.switchAmbLightMultiColorAnim = switchAmbLightMultiColorAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAmbientLightMultiColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAmbientLightMultiColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards keeps root as the layout itself, which
    // bind then casts to ConstraintLayout. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_ambient_light_multi_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAmbientLightMultiColorBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up before the switch, so if both are missing the exception names the list
    // id. getResourceName turns the numeric id into its resource name for the message.
    missingId: {
      id = R.id.rv_amb_light_multi_color_modes;
      RecyclerView rvAmbLightMultiColorModes = ViewBindings.findChildViewById(rootView, id);
      if (rvAmbLightMultiColorModes == null) {
        break missingId;
      }

      id = R.id.switch_amb_light_multi_color_anim;
      MBSwitch switchAmbLightMultiColorAnim = ViewBindings.findChildViewById(rootView, id);
      if (switchAmbLightMultiColorAnim == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; calling bind on any other view type
      // throws ClassCastException here once both children are found.
      return new LayoutAmbientLightMultiColorBinding((ConstraintLayout) rootView,
          rvAmbLightMultiColorModes, switchAmbLightMultiColorAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
