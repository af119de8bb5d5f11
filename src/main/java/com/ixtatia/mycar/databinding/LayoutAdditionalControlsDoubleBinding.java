/*
 * Binds layout_additional_controls_double, a LinearLayout holding two AdditionalControlView
 * children. bind resolves the first control and then the second by id, and only then constructs
 * the instance, so both fields are non-null. Besides the inflate path, bind is also called on a
 * view that is already inflated: LayoutAdditionalControlsHepaFilterBinding.bind calls it for its
 * doubles child.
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

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;

public final class LayoutAdditionalControlsDoubleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from additional_control_first; the two fields follow the lookup order in bind.
   */
  @NonNull
  public final AdditionalControlView additionalControlFirst;

  @NonNull
  public final AdditionalControlView additionalControlSecond;

  private LayoutAdditionalControlsDoubleBinding(@NonNull LinearLayout rootView,
      @NonNull AdditionalControlView additionalControlFirst,
      @NonNull AdditionalControlView additionalControlSecond) {
    this.rootView = rootView;
    this.additionalControlFirst = additionalControlFirst;
    this.additionalControlSecond = additionalControlSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdditionalControlsDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdditionalControlsDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take the parent's layout params while
    // the method still returns the LinearLayout root.
    View root = inflater.inflate(R.layout.layout_additional_controls_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdditionalControlsDoubleBinding bind(@NonNull View rootView) {
    int id;
    // If the first control is missing, the second is never looked up. id stays
    // R.id.additional_control_first, and only that name appears in the message.
    missingId: {
      id = R.id.additional_control_first;
      AdditionalControlView additionalControlFirst = ViewBindings.findChildViewById(rootView, id);
      if (additionalControlFirst == null) {
        break missingId;
      }

      id = R.id.additional_control_second;
      AdditionalControlView additionalControlSecond = ViewBindings.findChildViewById(rootView, id);
      if (additionalControlSecond == null) {
        break missingId;
      }

      return new LayoutAdditionalControlsDoubleBinding((LinearLayout) rootView,
          additionalControlFirst, additionalControlSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
