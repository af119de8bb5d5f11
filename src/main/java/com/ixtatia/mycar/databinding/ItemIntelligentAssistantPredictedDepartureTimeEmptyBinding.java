/*
 * Binds the empty-state row from
 * R.layout.item_intelligent_assistant_predicted_departure_time_empty. It holds a ConstraintLayout
 * container, a message text and two dividers. The inflate overloads produce the root and delegate
 * to bind, which looks up four children by id in order. bind throws with the name of the first one
 * missing and otherwise creates the holder through the private constructor. getRoot returns the
 * outer ConstraintLayout.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class ItemIntelligentAssistantPredictedDepartureTimeEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root-backed fields in the other rows, this container is found by id among the
   * root's children. It is therefore a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout clPredictedDepartureTimeEmpty;

  @NonNull
  public final MBBody2TextView txtPredictedDepartureTimeEmpty;

  /**
   * This is one of two dividers in the row, each bound by its own id and both required, so
   * removing either from the layout makes bind throw.
   */
  @NonNull
  public final View vLeaEntryItemBottomDivider;

  @NonNull
  public final View vLeaPredictedDepartureTimeEmptyDivider;

  private ItemIntelligentAssistantPredictedDepartureTimeEmptyBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPredictedDepartureTimeEmpty,
      @NonNull MBBody2TextView txtPredictedDepartureTimeEmpty,
      @NonNull View vLeaEntryItemBottomDivider,
      @NonNull View vLeaPredictedDepartureTimeEmptyDivider) {
    this.rootView = rootView;
    this.clPredictedDepartureTimeEmpty = clPredictedDepartureTimeEmpty;
    this.txtPredictedDepartureTimeEmpty = txtPredictedDepartureTimeEmpty;
    this.vLeaEntryItemBottomDivider = vLeaEntryItemBottomDivider;
    this.vLeaPredictedDepartureTimeEmptyDivider = vLeaPredictedDepartureTimeEmptyDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntelligentAssistantPredictedDepartureTimeEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a free-standing root that the caller must
    // add to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntelligentAssistantPredictedDepartureTimeEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. Attaching, if asked for, is a separate addView call, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_intelligent_assistant_predicted_departure_time_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntelligentAssistantPredictedDepartureTimeEmptyBinding bind(
      @NonNull View rootView) {
    int id;
    // The order of the four checks decides which name the error reports. If both the container and
    // the text are absent, only cl_predicted_departure_time_empty is named.
    missingId: {
      id = R.id.cl_predicted_departure_time_empty;
      ConstraintLayout clPredictedDepartureTimeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clPredictedDepartureTimeEmpty == null) {
        break missingId;
      }

      id = R.id.txt_predicted_departure_time_empty;
      MBBody2TextView txtPredictedDepartureTimeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtPredictedDepartureTimeEmpty == null) {
        break missingId;
      }

      id = R.id.v_lea_entry_item_bottom_divider;
      View vLeaEntryItemBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (vLeaEntryItemBottomDivider == null) {
        break missingId;
      }

      id = R.id.v_lea_predicted_departure_time_empty_divider;
      View vLeaPredictedDepartureTimeEmptyDivider = ViewBindings.findChildViewById(rootView, id);
      if (vLeaPredictedDepartureTimeEmptyDivider == null) {
        break missingId;
      }

      // The root cast happens only here, after every child is found. So a missing child is
      // reported before a wrong root type would be.
      return new ItemIntelligentAssistantPredictedDepartureTimeEmptyBinding(
          (ConstraintLayout) rootView, clPredictedDepartureTimeEmpty, txtPredictedDepartureTimeEmpty,
          vLeaEntryItemBottomDivider, vLeaPredictedDepartureTimeEmptyDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
