/*
 * Inflates or wraps the scheduled-charging toggle item, whose FrameLayout root holds a single
 * MBSwitch exposed as toggle. Both inflate overloads end in bind, the only caller of the private
 * constructor. bind fails with a NullPointerException naming R.id.toggle when the switch is
 * missing.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.ixtatia.mycar.R;

public final class ItemWallboxScheduledChargingToggleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MBSwitch toggle;

  private ItemWallboxScheduledChargingToggleBinding(@NonNull FrameLayout rootView,
      @NonNull MBSwitch toggle) {
    this.rootView = rootView;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallboxScheduledChargingToggleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallboxScheduledChargingToggleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the view detached and then adds it by hand, so root stays the item view itself. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_wallbox_scheduled_charging_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallboxScheduledChargingToggleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    missingId: {
      id = R.id.toggle;
      MBSwitch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Any other layout type throws a
      // ClassCastException, even though the toggle was found.
      return new ItemWallboxScheduledChargingToggleBinding((FrameLayout) rootView, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
