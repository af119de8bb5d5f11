/*
 * Binds a vehicle-settings picker row: bind looks up two dividers, an icon, the picker value, a
 * description and a title under a ConstraintLayout root, in that fixed order. The first missing
 * view stops binding, and its resource name goes into the exception message. Callers then reach
 * each view through a final public field.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;

public final class ItemRcpVehicleSettingsPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivPickerIcon;

  @NonNull
  public final MBSubtitle2TextView picker;

  @NonNull
  public final MBBody2TextView pickerDescription;

  @NonNull
  public final MBBody1TextView pickerTitle;

  private ItemRcpVehicleSettingsPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull ImageView ivPickerIcon,
      @NonNull MBSubtitle2TextView picker, @NonNull MBBody2TextView pickerDescription,
      @NonNull MBBody1TextView pickerTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivPickerIcon = ivPickerIcon;
    this.picker = picker;
    this.pickerDescription = pickerDescription;
    this.pickerTitle = pickerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcpVehicleSettingsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcpVehicleSettingsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached with parent-derived layout params and added only if asked;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_rcp_vehicle_settings_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcpVehicleSettingsPickerBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, for the error message if it is missing.
    int id;
    // Labeled block: each null lookup breaks out with id still set to the view being sought,
    // skipping the return.
    missingId: {
      // Only the first missing view is reported: if both dividers are absent, the message names
      // divider_1, since the block is left before divider_2 is tried.
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iv_picker_icon;
      ImageView ivPickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPickerIcon == null) {
        break missingId;
      }

      id = R.id.picker;
      // The generic lookup takes its type from the variable, so a view with this id of another
      // class throws ClassCastException here rather than breaking out.
      MBSubtitle2TextView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.picker_description;
      MBBody2TextView pickerDescription = ViewBindings.findChildViewById(rootView, id);
      if (pickerDescription == null) {
        break missingId;
      }

      id = R.id.picker_title;
      MBBody1TextView pickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemRcpVehicleSettingsPickerBinding((ConstraintLayout) rootView, divider1, divider2,
          ivPickerIcon, picker, pickerDescription, pickerTitle);
    }
    // getResourceName gives the readable name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
