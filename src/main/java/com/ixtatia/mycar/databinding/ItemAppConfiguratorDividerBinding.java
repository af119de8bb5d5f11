/*
 * Exposes the configurator divider layout through the ViewBinding root alone. inflate creates the
 * view without attaching it, adds it to the parent only when asked, and passes it to bind, which
 * only checks it for null.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtatia.mycar.R;

/**
 * View binding for item_app_configurator_divider: the divider view is the root; it has no
 * children.
 */
public final class ItemAppConfiguratorDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemAppConfiguratorDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppConfiguratorDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppConfiguratorDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_configurator_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppConfiguratorDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No cast is made, so bind accepts a root of any View type; nothing inside it is looked up, so
    // the layout can change without breaking this class.
    return new ItemAppConfiguratorDividerBinding(rootView);
  }
}
