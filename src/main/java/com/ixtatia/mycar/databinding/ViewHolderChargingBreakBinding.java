/*
 * Holds typed references to the edit image, the MBSwitch toggle and the time text of the
 * view_holder_charging_break layout under a ConstraintLayout root. Both inflate overloads build
 * the view tree and pass it to bind, which finds each child by id and builds the binding through
 * the private constructor. bind can also wrap a view tree that was inflated elsewhere.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.ixtatia.mycar.R;

public final class ViewHolderChargingBreakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final MBSwitch btnToggle;

  @NonNull
  public final TextView txtTime;

  private ViewHolderChargingBreakBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnEdit, @NonNull MBSwitch btnToggle, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnToggle = btnToggle;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderChargingBreakBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderChargingBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens separately below. attachToParent true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_holder_charging_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderChargingBreakBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_toggle;
      MBSwitch btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ViewHolderChargingBreakBinding((ConstraintLayout) rootView, btnEdit, btnToggle,
          txtTime);
    }
    // If txt_time is absent, id still holds R.id.txt_time, so the message ends with that view's
    // resource name (a name ending in id/txt_time).
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
