/*
 * Wraps one inflated item_vehicle_tab_feature_status_widget view tree, a FrameLayout root holding
 * a badge, an icon and two text views. inflate builds the tree and passes it to bind, which finds
 * the four children by id and throws a NullPointerException naming the first that is missing.
 * remoteControlsItemId is the root itself rather than a looked-up child.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;

public final class ItemVehicleTabFeatureStatusWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as rootView, assigned in bind by casting the root.
   */
  @NonNull
  public final FrameLayout remoteControlsItemId;

  @NonNull
  public final MBBody1TextView txtSubtitle;

  @NonNull
  public final MBSubtitle2TextView txtTitle;

  private ItemVehicleTabFeatureStatusWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView badge, @NonNull ImageView ivIcon,
      @NonNull FrameLayout remoteControlsItemId, @NonNull MBBody1TextView txtSubtitle,
      @NonNull MBSubtitle2TextView txtTitle) {
    this.rootView = rootView;
    this.badge = badge;
    this.ivIcon = ivIcon;
    this.remoteControlsItemId = remoteControlsItemId;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleTabFeatureStatusWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleTabFeatureStatusWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout parameters; attaching afterwards with
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vehicle_tab_feature_status_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleTabFeatureStatusWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run badge, iv_icon, txt_subtitle, txt_title with the root cast in between; if badge
    // and iv_icon exist but txt_subtitle does not, id holds R.id.txt_subtitle at the break.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast happens before the text views are searched, so a root that is not a FrameLayout
      // throws ClassCastException at this step.
      FrameLayout remoteControlsItemId = (FrameLayout) rootView;

      id = R.id.txt_subtitle;
      MBBody1TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MBSubtitle2TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemVehicleTabFeatureStatusWidgetBinding((FrameLayout) rootView, badge, ivIcon,
          remoteControlsItemId, txtSubtitle, txtTitle);
    }
    // Maps the leftover id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
