/*
 * Binds item_remote_control_placeholder, a LinearLayout root holding one icon. bind requires only
 * ic_icon under the root. The root itself also fills remoteControlsItemPlaceholderId, so that
 * field and getRoot return the same object.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class ItemRemoteControlPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icIcon;

  @NonNull
  public final LinearLayout remoteControlsItemPlaceholderId;

  /**
   * Private; built only by bind after the icon lookup succeeds.
   */
  private ItemRemoteControlPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icIcon, @NonNull LinearLayout remoteControlsItemPlaceholderId) {
    this.rootView = rootView;
    this.icIcon = icIcon;
    this.remoteControlsItemPlaceholderId = remoteControlsItemPlaceholderId;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoteControlPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoteControlPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_remote_control_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoteControlPlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_icon;
      // The search covers descendants only, so an ic_icon id placed on the root itself would not
      // be found.
      ImageView icIcon = ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      // The root is this field, and the root is never searched, so it is taken by cast. A root of
      // another class throws ClassCastException.
      LinearLayout remoteControlsItemPlaceholderId = (LinearLayout) rootView;

      return new ItemRemoteControlPlaceholderBinding((LinearLayout) rootView, icIcon,
          remoteControlsItemPlaceholderId);
    }
    // ic_icon is the only lookup that can break, so any message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
