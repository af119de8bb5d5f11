/*
 * Binds the predicted departure time section from
 * R.layout.item_intelligent_assistant_predicted_departure_time_view. It holds two ConstraintLayout
 * blocks, a LinearLayout, an explanation TextView and a bottom divider under a ConstraintLayout
 * root. Either inflate overload builds the tree and calls bind. bind finds the five children by id
 * in fixed order and fails with the resource name of the first absent one. It then hands them to
 * the private constructor. None of the public fields aliases the root, which is reachable only
 * through getRoot.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class ItemIntelligentAssistantPredictedDepartureTimeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root, so it is a different view from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clLeaExplainPredict;

  @NonNull
  public final ConstraintLayout clLeaPredictedNextTimeDivider;

  /**
   * Kept as a LinearLayout reference so callers can work with its child views directly, for
   * example to add or clear rows.
   */
  @NonNull
  public final LinearLayout llLeaPredictedDepartureTime;

  /**
   * findChildViewById returns whatever type the assignment asks for. If the view with this id is
   * not a TextView, the assignment throws ClassCastException rather than returning null.
   */
  @NonNull
  public final TextView tvLeaExplainPredict;

  @NonNull
  public final View vLeaEntryItemBottomDivider;

  private ItemIntelligentAssistantPredictedDepartureTimeViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLeaExplainPredict,
      @NonNull ConstraintLayout clLeaPredictedNextTimeDivider,
      @NonNull LinearLayout llLeaPredictedDepartureTime, @NonNull TextView tvLeaExplainPredict,
      @NonNull View vLeaEntryItemBottomDivider) {
    this.rootView = rootView;
    this.clLeaExplainPredict = clLeaExplainPredict;
    this.clLeaPredictedNextTimeDivider = clLeaPredictedNextTimeDivider;
    this.llLeaPredictedDepartureTime = llLeaPredictedDepartureTime;
    this.tvLeaExplainPredict = tvLeaExplainPredict;
    this.vLeaEntryItemBottomDivider = vLeaEntryItemBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntelligentAssistantPredictedDepartureTimeViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntelligentAssistantPredictedDepartureTimeViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes resolve against it. The later addView is
    // what actually attaches, so attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.item_intelligent_assistant_predicted_departure_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntelligentAssistantPredictedDepartureTimeViewBinding bind(
      @NonNull View rootView) {
    int id;
    // If the lookup of ll_lea_predicted_departure_time fails, id already holds that value when the
    // break leaves the block. The thrown message then names that id, and the two later lookups are
    // skipped.
    missingId: {
      id = R.id.cl_lea_explain_predict;
      ConstraintLayout clLeaExplainPredict = ViewBindings.findChildViewById(rootView, id);
      if (clLeaExplainPredict == null) {
        break missingId;
      }

      id = R.id.cl_lea_predicted_next_time_divider;
      ConstraintLayout clLeaPredictedNextTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (clLeaPredictedNextTimeDivider == null) {
        break missingId;
      }

      id = R.id.ll_lea_predicted_departure_time;
      LinearLayout llLeaPredictedDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (llLeaPredictedDepartureTime == null) {
        break missingId;
      }

      id = R.id.tv_lea_explain_predict;
      TextView tvLeaExplainPredict = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaExplainPredict == null) {
        break missingId;
      }

      id = R.id.v_lea_entry_item_bottom_divider;
      View vLeaEntryItemBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (vLeaEntryItemBottomDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all five children have been
      // confirmed present.
      return new ItemIntelligentAssistantPredictedDepartureTimeViewBinding(
          (ConstraintLayout) rootView, clLeaExplainPredict, clLeaPredictedNextTimeDivider,
          llLeaPredictedDepartureTime, tvLeaExplainPredict, vLeaEntryItemBottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
