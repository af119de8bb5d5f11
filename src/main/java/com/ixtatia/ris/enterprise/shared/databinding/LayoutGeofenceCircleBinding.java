/*
 * Binds the layout_geofence_circle layout to ten child views: four plain views, four Guideline
 * objects, and an image and a text view for a distance bubble. The layout is inflated directly
 * into a caller-given parent, and bind then works on that parent, so getRoot returns the parent
 * itself. bind looks the children up in a fixed order and either returns a binding with all ten
 * set or throws, so a returned binding never has a missing field.
 */
package com.ixtatia.ris.enterprise.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.ris.enterprise.shared.R;

public final class LayoutGeofenceCircleBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind; no cast is applied,
   * so any View type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View geofenceCenterPoint;

  @NonNull
  public final View geofenceDashedCircle;

  @NonNull
  public final View geofenceDashedLine;

  @NonNull
  public final View geofenceRadiusPoint;

  /**
   * The four guidelines are bound like the other children, so each must exist under rootView with
   * its id or bind fails.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView ivDistanceBubble;

  @NonNull
  public final MBBody2TextView txtDistanceBubble;

  private LayoutGeofenceCircleBinding(@NonNull View rootView,
      @NonNull View geofenceCenterPoint, @NonNull View geofenceDashedCircle,
      @NonNull View geofenceDashedLine, @NonNull View geofenceRadiusPoint,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull AppCompatImageView ivDistanceBubble, @NonNull MBBody2TextView txtDistanceBubble) {
    this.rootView = rootView;
    this.geofenceCenterPoint = geofenceCenterPoint;
    this.geofenceDashedCircle = geofenceDashedCircle;
    this.geofenceDashedLine = geofenceDashedLine;
    this.geofenceRadiusPoint = geofenceRadiusPoint;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ivDistanceBubble = ivDistanceBubble;
    this.txtDistanceBubble = txtDistanceBubble;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGeofenceCircleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a null parent a clear "parent" message even though the parameter is
    // annotated non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent during inflation and bind is given parent, so all ten ids
    // are looked up among parent's descendants.
    inflater.inflate(R.layout.layout_geofence_circle, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGeofenceCircleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order; if, say, geofence_center_point exists but
      // geofence_dashed_circle does not, id holds the second id when the break happens and the
      // exception names that one.
      id = R.id.geofence_center_point;
      View geofenceCenterPoint = ViewBindings.findChildViewById(rootView, id);
      if (geofenceCenterPoint == null) {
        break missingId;
      }

      id = R.id.geofence_dashed_circle;
      View geofenceDashedCircle = ViewBindings.findChildViewById(rootView, id);
      if (geofenceDashedCircle == null) {
        break missingId;
      }

      id = R.id.geofence_dashed_line;
      View geofenceDashedLine = ViewBindings.findChildViewById(rootView, id);
      if (geofenceDashedLine == null) {
        break missingId;
      }

      id = R.id.geofence_radius_point;
      View geofenceRadiusPoint = ViewBindings.findChildViewById(rootView, id);
      if (geofenceRadiusPoint == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_distance_bubble;
      AppCompatImageView ivDistanceBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivDistanceBubble == null) {
        break missingId;
      }

      id = R.id.txt_distance_bubble;
      MBBody2TextView txtDistanceBubble = ViewBindings.findChildViewById(rootView, id);
      if (txtDistanceBubble == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null, which is what lets every field be
      // declared non-null.
      return new LayoutGeofenceCircleBinding(rootView, geofenceCenterPoint, geofenceDashedCircle,
          geofenceDashedLine, geofenceRadiusPoint, guidelineBottom, guidelineLeft, guidelineRight,
          guidelineTop, ivDistanceBubble, txtDistanceBubble);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
