/*
 * Exposes the six child views of one inflated custom-scenario card as typed fields, with the card
 * itself as root. The inflate overloads produce the view tree and pass it to bind, which can
 * equally wrap a tree inflated by other code. bind finds each child by id, stopping at the first
 * that is absent and throwing with that id's name; only a full set reaches the private
 * constructor, so every public field is non-null once an object exists.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

public final class ItemDigitalLightsCustomScenarioBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns that type directly and callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCheckmark;

  @NonNull
  public final FrameLayout ivCustomScenarioContainer;

  @NonNull
  public final ImageView ivCustomScenarioItem;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final MBBody1TextView tvCustomScenarioName;

  private ItemDigitalLightsCustomScenarioBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivCheckmark,
      @NonNull FrameLayout ivCustomScenarioContainer, @NonNull ImageView ivCustomScenarioItem,
      @NonNull ImageView ivPlay, @NonNull MBBody1TextView tvCustomScenarioName) {
    this.rootView = rootView;
    this.container = container;
    this.ivCheckmark = ivCheckmark;
    this.ivCustomScenarioContainer = ivCustomScenarioContainer;
    this.ivCustomScenarioItem = ivCustomScenarioItem;
    this.ivPlay = ivPlay;
    this.tvCustomScenarioName = tvCustomScenarioName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDigitalLightsCustomScenarioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container for the root; use the other overload when
    // the card goes into a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDigitalLightsCustomScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns the card itself,
    // which bind must receive.
    View root = inflater.inflate(R.layout.item_digital_lights_custom_scenario, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDigitalLightsCustomScenarioBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_checkmark;
      // A view with this id but of another class would throw ClassCastException on this
      // assignment.
      ImageView ivCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckmark == null) {
        break missingId;
      }

      id = R.id.iv_custom_scenario_container;
      FrameLayout ivCustomScenarioContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomScenarioContainer == null) {
        break missingId;
      }

      id = R.id.iv_custom_scenario_item;
      ImageView ivCustomScenarioItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomScenarioItem == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_custom_scenario_name;
      MBBody1TextView tvCustomScenarioName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomScenarioName == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all lookups have
      // passed.
      return new ItemDigitalLightsCustomScenarioBinding((CardView) rootView, container, ivCheckmark,
          ivCustomScenarioContainer, ivCustomScenarioItem, ivPlay, tvCustomScenarioName);
    }
    // The reported name looks like "com.ixtatia.mycar:id/iv_play".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception ends the call, so no binding with a null field is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
