/*
 * Binds a temperature zone layout holding a label text and a temperature text. inflate attaches
 * the views to a required parent and binds that parent as the root. bind finds both views by ID
 * and throws a NullPointerException naming the first missing one.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class ViewTemperatureZoneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MBBody2TextView txtLabel;

  /**
   * Same class as txtLabel, so only the IDs distinguish the two fields.
   */
  @NonNull
  public final MBBody2TextView txtTemperature;

  private ViewTemperatureZoneBinding(@NonNull View rootView, @NonNull MBBody2TextView txtLabel,
      @NonNull MBBody2TextView txtTemperature) {
    this.rootView = rootView;
    this.txtLabel = txtLabel;
    this.txtTemperature = txtTemperature;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemperatureZoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views go straight into parent, so calling this twice on one parent adds a second set of
    // children.
    inflater.inflate(R.layout.view_temperature_zone, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTemperatureZoneBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves it holding the ID that was not found.
    missingId: {
      id = R.id.txt_label;
      MBBody2TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_temperature;
      MBBody2TextView txtTemperature = ViewBindings.findChildViewById(rootView, id);
      if (txtTemperature == null) {
        break missingId;
      }

      return new ViewTemperatureZoneBinding(rootView, txtLabel, txtTemperature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
