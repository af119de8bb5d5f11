/*
 * Holds typed references to the root LinearLayout, a divider view and a RecyclerView from the
 * dialog_ambient_lighting_effects layout. The inflate overloads build the tree, and bind finds
 * both children before calling the private constructor.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class DialogAmbientLightingEffectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View imgDivider;

  @NonNull
  public final RecyclerView rvEffects;

  private DialogAmbientLightingEffectsBinding(@NonNull LinearLayout rootView,
      @NonNull View imgDivider, @NonNull RecyclerView rvEffects) {
    this.rootView = rootView;
    this.imgDivider = imgDivider;
    this.rvEffects = rvEffects;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAmbientLightingEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAmbientLightingEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, addView is called on
    // parent, so parent must not be null then.
    View root = inflater.inflate(R.layout.dialog_ambient_lighting_effects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAmbientLightingEffectsBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups run in order, and the first null breaks out with id still naming the view that
    // was not found.
    missingId: {
      id = R.id.img_divider;
      View imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.rv_effects;
      RecyclerView rvEffects = ViewBindings.findChildViewById(rootView, id);
      if (rvEffects == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a LinearLayout.
      return new DialogAmbientLightingEffectsBinding((LinearLayout) rootView, imgDivider, rvEffects);
    }
    // The numeric id is turned into its resource name so the exception states which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
