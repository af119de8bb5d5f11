/*
 * Binds layout_additional_control, a FrameLayout wrapping a single AdditionalControlView. inflate
 * inflates the layout and forwards the root to bind. bind requires the additional_control child
 * and casts the root to FrameLayout before building the instance. The single public field is then
 * the way to reach the control.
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

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;

public final class LayoutAdditionalControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdditionalControlView additionalControl;

  private LayoutAdditionalControlBinding(@NonNull FrameLayout rootView,
      @NonNull AdditionalControlView additionalControl) {
    this.rootView = rootView;
    this.additionalControl = additionalControl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdditionalControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdditionalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is the FrameLayout itself, which bind can cast.
    View root = inflater.inflate(R.layout.layout_additional_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdditionalControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.additional_control;
      AdditionalControlView additionalControl = ViewBindings.findChildViewById(rootView, id);
      if (additionalControl == null) {
        break missingId;
      }

      return new LayoutAdditionalControlBinding((FrameLayout) rootView, additionalControl);
    }
    // With only one child there is only one way to reach this line. id is R.id.additional_control,
    // and the message shows that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
