/*
 * Binds an item whose LinearLayout root holds a rounded loadable image and a text view, exposing
 * both as typed fields. inflate builds the tree and passes it to bind, which looks up the two
 * children by id and throws with the missing id's name if either is absent, so a returned binding
 * always has both.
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

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.ris.enterprise.shared.ui.RoundedLoadableImage;

public final class ItemHomeAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedLoadableImage appLogo;

  @NonNull
  public final MBBody2TextView appName;

  private ItemHomeAppBinding(@NonNull LinearLayout rootView, @NonNull RoundedLoadableImage appLogo,
      @NonNull MBBody2TextView appName) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appName = appName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root rather than parent, while parent still supplies
    // layout params; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAppBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.app_logo;
      RoundedLoadableImage appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_name;
      MBBody2TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemHomeAppBinding((LinearLayout) rootView, appLogo, appName);
    }
    // The message carries the resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
