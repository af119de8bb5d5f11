/*
 * Binds layout_additional_controls_tripple, a LinearLayout with three AdditionalControlView
 * children named first, second and third. inflate builds the tree and calls bind, which fetches
 * the three controls in that order. The instance is built only when all three exist. The layout
 * reuses the ids additional_control_first and additional_control_second that the double-control
 * binding also looks up.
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

public final class LayoutAdditionalControlsTrippleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdditionalControlView additionalControlFirst;

  @NonNull
  public final AdditionalControlView additionalControlSecond;

  /**
   * This third control exists only in this variant; the double layout stops at the second control.
   */
  @NonNull
  public final AdditionalControlView additionalControlThird;

  private LayoutAdditionalControlsTrippleBinding(@NonNull LinearLayout rootView,
      @NonNull AdditionalControlView additionalControlFirst,
      @NonNull AdditionalControlView additionalControlSecond,
      @NonNull AdditionalControlView additionalControlThird) {
    this.rootView = rootView;
    this.additionalControlFirst = additionalControlFirst;
    this.additionalControlSecond = additionalControlSecond;
    this.additionalControlThird = additionalControlThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdditionalControlsTrippleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdditionalControlsTrippleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_additional_controls_tripple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdditionalControlsTrippleBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id at the control being tried. For example, if the first and
    // second controls are found but the third is missing, id is R.id.additional_control_third, and
    // the exception text ends with that resource's entry name.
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

      id = R.id.additional_control_third;
      AdditionalControlView additionalControlThird = ViewBindings.findChildViewById(rootView, id);
      if (additionalControlThird == null) {
        break missingId;
      }

      return new LayoutAdditionalControlsTrippleBinding((LinearLayout) rootView,
          additionalControlFirst, additionalControlSecond, additionalControlThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
