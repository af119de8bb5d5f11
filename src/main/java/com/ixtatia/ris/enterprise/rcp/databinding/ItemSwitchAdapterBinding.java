/*
 * Binds the switch item layout, exposing two divider views, an icon and a switch under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind requires all
 * four children and stops at the first missing one with an exception carrying that view's resource
 * name.
 */
package com.ixtatia.ris.enterprise.rcp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.ris.enterprise.rcp.R;
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;

/**
 * A view binding for the {@code item_switch_adapter.xml} layout.
 */
public final class ItemSwitchAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider1 and divider2 map to ids divider_1 and divider_2 and are checked in that order, so
   * when both are missing only divider_1 is reported.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivSwitchIcon;

  @NonNull
  public final MBSwitch switchListItem;

  private ItemSwitchAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull ImageView ivSwitchIcon, @NonNull MBSwitch switchListItem) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivSwitchIcon = ivSwitchIcon;
    this.switchListItem = switchListItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_switch_adapter, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must supply a parent; the view is added only after
      // inflation, so the returned binding wraps the item root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only failure path; reaching the return means every
    // required view was found.
    missingId: {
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

      id = R.id.iv_switch_icon;
      ImageView ivSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchIcon == null) {
        break missingId;
      }

      id = R.id.switch_list_item;
      MBSwitch switchListItem = ViewBindings.findChildViewById(rootView, id);
      if (switchListItem == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another type with all children
      // present fails here with a ClassCastException rather than the missing-view error.
      return new ItemSwitchAdapterBinding((ConstraintLayout) rootView, divider1, divider2,
          ivSwitchIcon, switchListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
