/*
 * Holds typed references to an inflated battery-health item: its root LinearLayoutCompat and the
 * MBBody2TextView inside it. inflate builds the tree, and bind finds and checks the text view
 * once, so callers never look it up again.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class ItemBottomBatteryHealthInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MBBody2TextView txtBatteryHealth;

  private ItemBottomBatteryHealthInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MBBody2TextView txtBatteryHealth) {
    this.rootView = rootView;
    this.txtBatteryHealth = txtBatteryHealth;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root view the binding was built from, typed as LinearLayoutCompat rather than
    // plain View.
    return rootView;
  }

  @NonNull
  public static ItemBottomBatteryHealthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root's layout attributes are not
    // resolved into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomBatteryHealthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_battery_health_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomBatteryHealthInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById is generic, so if the view with this id is not an MBBody2TextView, the
      // assignment throws ClassCastException instead of reaching the null check.
      MBBody2TextView txtBatteryHealth = ViewBindings.findChildViewById(rootView, id = R.id.txt_battery_health);
      if (txtBatteryHealth == null) {
        break missingId;
      }

      return new ItemBottomBatteryHealthInfoBinding((LinearLayoutCompat) rootView, txtBatteryHealth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
