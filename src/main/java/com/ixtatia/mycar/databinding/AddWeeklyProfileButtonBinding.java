/*
 * View binding for the add-weekly-profile button layout, holding its FrameLayout root and one
 * required button. inflate creates the view tree and passes it to bind, which looks the button up
 * by id and either builds the holder or throws with that id's resource name.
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

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mycar.R;

public final class AddWeeklyProfileButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MBPrimaryButton addDepartureTime;

  private AddWeeklyProfileButtonBinding(@NonNull FrameLayout rootView,
      @NonNull MBPrimaryButton addDepartureTime) {
    this.rootView = rootView;
    this.addDepartureTime = addDepartureTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWeeklyProfileButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWeeklyProfileButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards in both cases, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.add_weekly_profile_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWeeklyProfileButtonBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, leaving id on the view that was not found for
    // the message below.
    missingId: {
      id = R.id.add_departure_time;
      MBPrimaryButton addDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (addDepartureTime == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a FrameLayout.
      return new AddWeeklyProfileButtonBinding((FrameLayout) rootView, addDepartureTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
