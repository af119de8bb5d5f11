/*
 * Wraps the departure time additional control layout: a LinearLayout root with an
 * AdditionalControlView and a tips TextView. Inflation and existing views both go through bind,
 * which finds the control, then the text, and throws a NullPointerException naming the first id
 * missing.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;

public final class LayoutDepartureTimeAdditionalControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdditionalControlView additionalControl;

  @NonNull
  public final TextView txtDepartureTimeEvAssistantTips;

  private LayoutDepartureTimeAdditionalControlBinding(@NonNull LinearLayout rootView,
      @NonNull AdditionalControlView additionalControl,
      @NonNull TextView txtDepartureTimeEvAssistantTips) {
    this.rootView = rootView;
    this.additionalControl = additionalControl;
    this.txtDepartureTimeEvAssistantTips = txtDepartureTimeEvAssistantTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and is not attached.
   */
  @NonNull
  public static LayoutDepartureTimeAdditionalControlBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDepartureTimeAdditionalControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied on the next line rather than passed to inflate, so root is always
    // the inflated layout; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_departure_time_additional_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDepartureTimeAdditionalControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If the additional control is missing, the tips text is never looked up and the message names
    // additional_control.
    missingId: {
      id = R.id.additional_control;
      AdditionalControlView additionalControl = ViewBindings.findChildViewById(rootView, id);
      if (additionalControl == null) {
        break missingId;
      }

      id = R.id.txt_departure_time_ev_assistant_tips;
      TextView txtDepartureTimeEvAssistantTips = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartureTimeEvAssistantTips == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after both
      // lookups succeed.
      return new LayoutDepartureTimeAdditionalControlBinding((LinearLayout) rootView,
          additionalControl, txtDepartureTimeEvAssistantTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
