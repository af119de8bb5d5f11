/*
 * Wraps the preset selection layout, whose LinearLayout root holds three ChinaWallBoxLoopView
 * pickers for day, hour and minute. Both inflate overloads end in bind, which looks the pickers up
 * by id in that order and throws a NullPointerException naming the first id it cannot find.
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

public final class LayoutChinaWallboxPresetSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWallboxPresetSelectRoot;

  @NonNull
  public final ChinaWallBoxLoopView wallboxPresetPickerDay;

  @NonNull
  public final ChinaWallBoxLoopView wallboxPresetPickerHour;

  @NonNull
  public final ChinaWallBoxLoopView wallboxPresetPickerMinute;

  private LayoutChinaWallboxPresetSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWallboxPresetSelectRoot,
      @NonNull ChinaWallBoxLoopView wallboxPresetPickerDay,
      @NonNull ChinaWallBoxLoopView wallboxPresetPickerHour,
      @NonNull ChinaWallBoxLoopView wallboxPresetPickerMinute) {
    this.rootView = rootView;
    this.llWallboxPresetSelectRoot = llWallboxPresetSelectRoot;
    this.wallboxPresetPickerDay = wallboxPresetPickerDay;
    this.wallboxPresetPickerHour = wallboxPresetPickerHour;
    this.wallboxPresetPickerMinute = wallboxPresetPickerMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChinaWallboxPresetSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChinaWallboxPresetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.layout_china_wallbox_preset_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChinaWallboxPresetSelectBinding bind(@NonNull View rootView) {
    // The root itself serves as llWallboxPresetSelectRoot, because findChildViewById searches only
    // below rootView and could not return it; this cast fails with ClassCastException before any
    // lookup if the root is not a LinearLayout.
    LinearLayout llWallboxPresetSelectRoot = (LinearLayout) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.wallbox_preset_picker_day;
      ChinaWallBoxLoopView wallboxPresetPickerDay = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPresetPickerDay == null) {
        break missingId;
      }

      id = R.id.wallbox_preset_picker_hour;
      ChinaWallBoxLoopView wallboxPresetPickerHour = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPresetPickerHour == null) {
        break missingId;
      }

      id = R.id.wallbox_preset_picker_minute;
      ChinaWallBoxLoopView wallboxPresetPickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPresetPickerMinute == null) {
        break missingId;
      }

      // The same root object fills both rootView and llWallboxPresetSelectRoot, so getRoot and
      // that field return one view.
      return new LayoutChinaWallboxPresetSelectBinding(llWallboxPresetSelectRoot,
          llWallboxPresetSelectRoot, wallboxPresetPickerDay, wallboxPresetPickerHour,
          wallboxPresetPickerMinute);
    }
    // Reached only after a break; id then holds the first missing picker's id, for example the
    // minute id when day and hour were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
