/*
 * Binds one predicted departure time row from
 * R.layout.item_intelligent_assistant_predicted_departure_time. It keeps references to a content
 * container, date and time texts, an uncertain-reason text and a divider under a RelativeLayout
 * root. Callers inflate through either overload or call bind on a view they already have. bind
 * checks the five children one after another, stops at the first missing one, and reports it by
 * resource name. Only when all five are present does it build the immutable holder. The root
 * appears twice: as rootView and as rlPredictedDepartureTimeItem.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class ItemIntelligentAssistantPredictedDepartureTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Taken from the root by a cast, not found by id, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlPredictedDepartureTimeItem;

  @NonNull
  public final RelativeLayout rlPredictedDepartureTimeItemContent;

  @NonNull
  public final MBBody1TextView txtPredictedDepartureTimeDataDate;

  @NonNull
  public final MBBody1TextView txtPredictedDepartureTimeDataTime;

  @NonNull
  public final MBBody2TextView txtPredictedDepartureTimeDataUncertainReason;

  /**
   * Typed as plain View because only visibility or layout is needed from a divider. The lookup
   * accepts any View type for this id.
   */
  @NonNull
  public final View vPredictedDepartureTimeItemDivider;

  private ItemIntelligentAssistantPredictedDepartureTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlPredictedDepartureTimeItem,
      @NonNull RelativeLayout rlPredictedDepartureTimeItemContent,
      @NonNull MBBody1TextView txtPredictedDepartureTimeDataDate,
      @NonNull MBBody1TextView txtPredictedDepartureTimeDataTime,
      @NonNull MBBody2TextView txtPredictedDepartureTimeDataUncertainReason,
      @NonNull View vPredictedDepartureTimeItemDivider) {
    this.rootView = rootView;
    this.rlPredictedDepartureTimeItem = rlPredictedDepartureTimeItem;
    this.rlPredictedDepartureTimeItemContent = rlPredictedDepartureTimeItemContent;
    this.txtPredictedDepartureTimeDataDate = txtPredictedDepartureTimeDataDate;
    this.txtPredictedDepartureTimeDataTime = txtPredictedDepartureTimeDataTime;
    this.txtPredictedDepartureTimeDataUncertainReason = txtPredictedDepartureTimeDataUncertainReason;
    this.vPredictedDepartureTimeItemDivider = vPredictedDepartureTimeItemDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntelligentAssistantPredictedDepartureTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntelligentAssistantPredictedDepartureTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given. The parent then only shapes
    // layout params, and addView below performs the attach.
    View root = inflater.inflate(R.layout.item_intelligent_assistant_predicted_departure_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntelligentAssistantPredictedDepartureTimeBinding bind(
      @NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves the failing id in place.
    // For example, if date and time exist but the uncertain-reason text does not, id equals
    // R.id.txt_predicted_departure_time_data_uncertain_reason and the divider is never searched.
    missingId: {
      RelativeLayout rlPredictedDepartureTimeItem = (RelativeLayout) rootView;

      id = R.id.rl_predicted_departure_time_item_content;
      RelativeLayout rlPredictedDepartureTimeItemContent = ViewBindings.findChildViewById(rootView, id);
      if (rlPredictedDepartureTimeItemContent == null) {
        break missingId;
      }

      id = R.id.txt_predicted_departure_time_data_date;
      MBBody1TextView txtPredictedDepartureTimeDataDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPredictedDepartureTimeDataDate == null) {
        break missingId;
      }

      id = R.id.txt_predicted_departure_time_data_time;
      MBBody1TextView txtPredictedDepartureTimeDataTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPredictedDepartureTimeDataTime == null) {
        break missingId;
      }

      id = R.id.txt_predicted_departure_time_data_uncertain_reason;
      // This view is required like the others. A layout variant without it makes bind throw
      // instead of leaving the field null, which keeps the @NonNull promise on every field.
      MBBody2TextView txtPredictedDepartureTimeDataUncertainReason = ViewBindings.findChildViewById(rootView, id);
      if (txtPredictedDepartureTimeDataUncertainReason == null) {
        break missingId;
      }

      id = R.id.v_predicted_departure_time_item_divider;
      View vPredictedDepartureTimeItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (vPredictedDepartureTimeItemDivider == null) {
        break missingId;
      }

      // The same root is passed twice, once as the private root and once as the public item field,
      // after every child lookup has succeeded.
      return new ItemIntelligentAssistantPredictedDepartureTimeBinding((RelativeLayout) rootView,
          rlPredictedDepartureTimeItem, rlPredictedDepartureTimeItemContent,
          txtPredictedDepartureTimeDataDate, txtPredictedDepartureTimeDataTime,
          txtPredictedDepartureTimeDataUncertainReason, vPredictedDepartureTimeItemDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
