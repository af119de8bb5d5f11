/*
 * Exposes the single body-text view of the rain sensor layout as a typed field. inflate adds the
 * layout's views straight into the caller's parent and then binds that parent, so the binding's
 * root is the caller's container, not a new view; bind also works on an already inflated tree.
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

public final class ViewRainSensorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MBBody2TextView viewRainSensorTextValue;

  private ViewRainSensorBinding(@NonNull View rootView,
      @NonNull MBBody2TextView viewRainSensorTextValue) {
    this.rootView = rootView;
    this.viewRainSensorTextValue = viewRainSensorTextValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRainSensorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are inflated into it and the parent itself becomes
    // the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_rain_sensor, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRainSensorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of this block leaves id naming the view that
    // came back null, and the lines after the block report it.
    missingId: {
      id = R.id.view_rain_sensor_text_value;
      MBBody2TextView viewRainSensorTextValue = ViewBindings.findChildViewById(rootView, id);
      if (viewRainSensorTextValue == null) {
        break missingId;
      }

      return new ViewRainSensorBinding(rootView, viewRainSensorTextValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
