/*
 * Wraps a two-column picker layout with hour and minute ChinaWallBoxLoopView children under a
 * LinearLayout root. inflate delegates to bind, which finds both pickers by id, hour first, and
 * reports the first missing one through a NullPointerException carrying its resource name.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.wallbox.china.reservation.ChinaWallBoxLoopView;

public final class LayoutChinaWallboxPresetTwoColumnSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChinaWallBoxLoopView wallboxPresetTwoColumnSelectHour;

  @NonNull
  public final ChinaWallBoxLoopView wallboxPresetTwoColumnSelectMinute;

  @NonNull
  public final LinearLayout wallboxPresetTwoColumnSelectRoot;

  private LayoutChinaWallboxPresetTwoColumnSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull ChinaWallBoxLoopView wallboxPresetTwoColumnSelectHour,
      @NonNull ChinaWallBoxLoopView wallboxPresetTwoColumnSelectMinute,
      @NonNull LinearLayout wallboxPresetTwoColumnSelectRoot) {
    this.rootView = rootView;
    this.wallboxPresetTwoColumnSelectHour = wallboxPresetTwoColumnSelectHour;
    this.wallboxPresetTwoColumnSelectMinute = wallboxPresetTwoColumnSelectMinute;
    this.wallboxPresetTwoColumnSelectRoot = wallboxPresetTwoColumnSelectRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChinaWallboxPresetTwoColumnSelectViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChinaWallboxPresetTwoColumnSelectViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, is handed to bind; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_china_wallbox_preset_two_column_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChinaWallboxPresetTwoColumnSelectViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If the hour picker is missing the minute lookup never runs, so the message names only the
    // hour id.
    missingId: {
      id = R.id.wallbox_preset_two_column_select_hour;
      ChinaWallBoxLoopView wallboxPresetTwoColumnSelectHour = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPresetTwoColumnSelectHour == null) {
        break missingId;
      }

      id = R.id.wallbox_preset_two_column_select_minute;
      ChinaWallBoxLoopView wallboxPresetTwoColumnSelectMinute = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPresetTwoColumnSelectMinute == null) {
        break missingId;
      }

      // The root is reused as wallboxPresetTwoColumnSelectRoot since descendant lookup cannot
      // return it; unlike the cast at the start of the preset select binding, this cast runs only
      // after both pickers are found.
      LinearLayout wallboxPresetTwoColumnSelectRoot = (LinearLayout) rootView;

      // rootView is cast a second time here, so both the rootView field and
      // wallboxPresetTwoColumnSelectRoot refer to the same view.
      return new LayoutChinaWallboxPresetTwoColumnSelectViewBinding((LinearLayout) rootView,
          wallboxPresetTwoColumnSelectHour, wallboxPresetTwoColumnSelectMinute,
          wallboxPresetTwoColumnSelectRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
