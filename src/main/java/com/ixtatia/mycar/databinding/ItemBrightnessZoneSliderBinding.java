/*
 * Holds typed references to the three child views of the brightness-zone slider row, which sit
 * under a ConstraintLayout root. Both inflate overloads inflate
 * R.layout.item_brightness_zone_slider without attaching it, add it to the parent when asked, and
 * pass the root to bind. bind looks up each child by id in a fixed order and either builds the
 * binding or throws on the first id it cannot find.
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

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.discreteslider.MBCompoundSeekBar;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

public final class ItemBrightnessZoneSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider0;

  @NonNull
  public final MBCompoundSeekBar slider;

  @NonNull
  public final MBBody2TextView tvBrightnessZoneName;

  private ItemBrightnessZoneSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider0, @NonNull MBCompoundSeekBar slider,
      @NonNull MBBody2TextView tvBrightnessZoneName) {
    this.rootView = rootView;
    this.divider0 = divider0;
    this.slider = slider;
    this.tvBrightnessZoneName = tvBrightnessZoneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrightnessZoneSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrightnessZoneSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the addView below attaches the view exactly
    // once. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_brightness_zone_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrightnessZoneSliderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check. A break out of this labeled block
    // therefore leaves id set to the first child that was not found, and the code after the block
    // reports that id by its resource name.
    missingId: {
      id = R.id.divider_0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.slider;
      MBCompoundSeekBar slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_brightness_zone_name;
      MBBody2TextView tvBrightnessZoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessZoneName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A root of any other type throws
      // ClassCastException instead of the missing-view error.
      return new ItemBrightnessZoneSliderBinding((ConstraintLayout) rootView, divider0, slider,
          tvBrightnessZoneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
