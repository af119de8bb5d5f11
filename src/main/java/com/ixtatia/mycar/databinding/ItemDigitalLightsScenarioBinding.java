/*
 * Gives typed access to the seven child views of a scenario card layout whose root is a CardView.
 * Inflating goes through the three-argument inflate, which hands the new tree to bind; bind alone
 * serves a tree that already exists. bind resolves the children in declaration order, and the
 * first id with no matching view aborts the call with an exception carrying that id's resource
 * name. Since construction happens only after all seven lookups succeed, each public field is
 * non-null for the binding's whole life.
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
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView;

public final class ItemDigitalLightsScenarioBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCheckmark;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final FrameLayout ivScenarioContainer;

  @NonNull
  public final ImageView ivScenarioItem;

  @NonNull
  public final MBSubtitle2TextView tvCustomize;

  @NonNull
  public final MBBody1TextView tvScenarioName;

  private ItemDigitalLightsScenarioBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivCheckmark,
      @NonNull ImageView ivPlay, @NonNull FrameLayout ivScenarioContainer,
      @NonNull ImageView ivScenarioItem, @NonNull MBSubtitle2TextView tvCustomize,
      @NonNull MBBody1TextView tvScenarioName) {
    this.rootView = rootView;
    this.container = container;
    this.ivCheckmark = ivCheckmark;
    this.ivPlay = ivPlay;
    this.ivScenarioContainer = ivScenarioContainer;
    this.ivScenarioItem = ivScenarioItem;
    this.tvCustomize = tvCustomize;
    this.tvScenarioName = tvScenarioName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDigitalLightsScenarioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params from the XML are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDigitalLightsScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card root itself; attaching, if asked, is done
    // afterwards with addView.
    View root = inflater.inflate(R.layout.item_digital_lights_scenario, parent, false);
    // Requires a non-null parent when attachToParent is true, as parent is dereferenced without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDigitalLightsScenarioBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_checkmark;
      ImageView ivCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckmark == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_scenario_container;
      FrameLayout ivScenarioContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivScenarioContainer == null) {
        break missingId;
      }

      id = R.id.iv_scenario_item;
      ImageView ivScenarioItem = ViewBindings.findChildViewById(rootView, id);
      if (ivScenarioItem == null) {
        break missingId;
      }

      id = R.id.tv_customize;
      // tvCustomize is the only MBSubtitle2TextView here; a view of another class under this id
      // fails the assignment with ClassCastException.
      MBSubtitle2TextView tvCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomize == null) {
        break missingId;
      }

      id = R.id.tv_scenario_name;
      MBBody1TextView tvScenarioName = ViewBindings.findChildViewById(rootView, id);
      if (tvScenarioName == null) {
        break missingId;
      }

      // The cast to CardView requires that type at the layout root; a mismatch throws
      // ClassCastException even though every child was found.
      return new ItemDigitalLightsScenarioBinding((CardView) rootView, container, ivCheckmark,
          ivPlay, ivScenarioContainer, ivScenarioItem, tvCustomize, tvScenarioName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
