/*
 * View binding for the view_geofence_text layout: it holds the FrameLayout root and two
 * MBBody2TextView labels, one for the active state and one for the inactive state. inflate builds
 * the view and passes it to bind, which finds both labels by id and throws NullPointerException
 * naming the first id it cannot find.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.ris.enterprise.core.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

public final class ViewGeofenceTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MBBody2TextView geofenceActiveLabel;

  @NonNull
  public final MBBody2TextView geofenceInactiveLabel;

  private ViewGeofenceTextBinding(@NonNull FrameLayout rootView,
      @NonNull MBBody2TextView geofenceActiveLabel,
      @NonNull MBBody2TextView geofenceInactiveLabel) {
    this.rootView = rootView;
    this.geofenceActiveLabel = geofenceActiveLabel;
    this.geofenceInactiveLabel = geofenceInactiveLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGeofenceTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGeofenceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params but never attaches, so attaching is done only by
    // the explicit addView.
    View root = inflater.inflate(R.layout.view_geofence_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGeofenceTextBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that fails breaks out of this block and falls through to the throw, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.geofence_active_label;
      // The label is searched for among the root's children by id.
      MBBody2TextView geofenceActiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (geofenceActiveLabel == null) {
        break missingId;
      }

      id = R.id.geofence_inactive_label;
      MBBody2TextView geofenceInactiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (geofenceInactiveLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new ViewGeofenceTextBinding((FrameLayout) rootView, geofenceActiveLabel,
          geofenceInactiveLabel);
    }
    // For example, if the active label is found but the inactive one is not, the message names
    // geofence_inactive_label's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
