/*
 * Holds the views of the wallbox charging summary layout: six value TextViews (id, name, energy,
 * start time, duration, order id), a group LinearLayout and the root LinearLayout. inflate creates
 * the tree, attaches it to the parent only on request, and passes it to bind. bind looks up each
 * required view under the root in a fixed order and builds the binding only when all are found;
 * the first missing one ends the lookup with a NullPointerException naming its resource.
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

/**
 * View binding of R.layout.dialog_china_wallbox_charging_summary_new.
 */
public final class DialogChinaWallboxChargingSummaryNewBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wallboxIdValueTxt;

  @NonNull
  public final TextView wallboxNameValueTxt;

  @NonNull
  public final TextView wallboxEnergyValueTxt;

  @NonNull
  public final TextView wallboxStartTimeValueTxt;

  @NonNull
  public final TextView wallboxDurationValueTxt;

  @NonNull
  public final TextView wallboxOrderIdValueTxt;

  /**
   * Container of the summary rows, bound like the TextViews.
   */
  @NonNull
  public final LinearLayout wallboxSummaryGroupLayout;

  private DialogChinaWallboxChargingSummaryNewBinding(@NonNull LinearLayout rootView, @NonNull TextView wallboxIdValueTxt, @NonNull TextView wallboxNameValueTxt, @NonNull TextView wallboxEnergyValueTxt, @NonNull TextView wallboxStartTimeValueTxt, @NonNull TextView wallboxDurationValueTxt, @NonNull TextView wallboxOrderIdValueTxt, @NonNull LinearLayout wallboxSummaryGroupLayout) {
    this.rootView = rootView;
    this.wallboxIdValueTxt = wallboxIdValueTxt;
    this.wallboxNameValueTxt = wallboxNameValueTxt;
    this.wallboxEnergyValueTxt = wallboxEnergyValueTxt;
    this.wallboxStartTimeValueTxt = wallboxStartTimeValueTxt;
    this.wallboxDurationValueTxt = wallboxDurationValueTxt;
    this.wallboxOrderIdValueTxt = wallboxOrderIdValueTxt;
    this.wallboxSummaryGroupLayout = wallboxSummaryGroupLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChinaWallboxChargingSummaryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChinaWallboxChargingSummaryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a given parent supply layout params; adding the
    // view is left to the next step.
    View root = inflater.inflate(R.layout.dialog_china_wallbox_charging_summary_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChinaWallboxChargingSummaryNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a break jumps past the return with id naming the first view not
    // found, so later views are never searched.
    missingId: {
      id = R.id.wallbox_id_value_txt;
      // findChildViewById searches only beneath rootView, which therefore must be the layout's
      // root.
      TextView wallboxIdValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (wallboxIdValueTxt == null) {
        break missingId;
      }

      id = R.id.wallbox_name_value_txt;
      TextView wallboxNameValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (wallboxNameValueTxt == null) {
        break missingId;
      }

      id = R.id.wallbox_energy_value_txt;
      TextView wallboxEnergyValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (wallboxEnergyValueTxt == null) {
        break missingId;
      }

      id = R.id.wallbox_start_time_value_txt;
      TextView wallboxStartTimeValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (wallboxStartTimeValueTxt == null) {
        break missingId;
      }

      id = R.id.wallbox_duration_value_txt;
      TextView wallboxDurationValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (wallboxDurationValueTxt == null) {
        break missingId;
      }

      id = R.id.wallbox_order_id_value_txt;
      TextView wallboxOrderIdValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (wallboxOrderIdValueTxt == null) {
        break missingId;
      }

      id = R.id.wallbox_summary_group_layout;
      LinearLayout wallboxSummaryGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallboxSummaryGroupLayout == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root throws ClassCastException
      // after every lookup succeeded.
      return new DialogChinaWallboxChargingSummaryNewBinding((LinearLayout) rootView, wallboxIdValueTxt, wallboxNameValueTxt, wallboxEnergyValueTxt, wallboxStartTimeValueTxt, wallboxDurationValueTxt, wallboxOrderIdValueTxt, wallboxSummaryGroupLayout);
    }
    // E.g. a missing name field yields com.ixtatia.mycar:id/wallbox_name_value_txt in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
