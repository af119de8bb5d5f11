/*
 * Binds the double_tap_buttons layout and exposes its left and right SingleTapActionButton views.
 * inflate adds the layout's content into the caller's parent and then binds against parent itself,
 * so the binding's root is the caller's container, not a newly created view.
 */
package com.ixtatia.mycar.core.ui.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.core.ui.contract.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.SingleTapActionButton;

public final class DoubleTapButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SingleTapActionButton buttonLeft;

  @NonNull
  public final SingleTapActionButton buttonRight;

  private DoubleTapButtonsBinding(@NonNull View rootView,
      @NonNull SingleTapActionButton buttonLeft, @NonNull SingleTapActionButton buttonRight) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleTapButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this explicit check fails with a named message before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches to parent, and the lookups start
    // from parent, so the returned view is not needed.
    inflater.inflate(R.layout.double_tap_buttons, parent);
    return bind(parent);
  }

  @NonNull
  public static DoubleTapButtonsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report its name.
    int id;
    missingId: {
      id = R.id.button_left;
      SingleTapActionButton buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.button_right;
      SingleTapActionButton buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      // rootView is kept uncast, so any View works as the root as long as both buttons are found
      // beneath it.
      return new DoubleTapButtonsBinding(rootView, buttonLeft, buttonRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
