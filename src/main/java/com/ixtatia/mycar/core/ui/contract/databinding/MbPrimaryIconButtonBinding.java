/*
 * Binds the mb_primary_icon_button layout, which pairs an MBPrimaryIconButton with an
 * MBLoadingSpinner under a ConstraintLayout root. inflate creates the tree and passes its root to
 * bind; bind finds both children by id and hands them to the private constructor.
 */
package com.ixtatia.mycar.core.ui.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryIconButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mycar.core.ui.contract.R;

public final class MbPrimaryIconButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBPrimaryIconButton button;

  @NonNull
  public final MBLoadingSpinner progressBar;

  private MbPrimaryIconButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBPrimaryIconButton button, @NonNull MBLoadingSpinner progressBar) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbPrimaryIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbPrimaryIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent layout params, and addView
    // below attaches it; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.mb_primary_icon_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbPrimaryIconButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report its name.
    int id;
    // button is looked up before progressBar, so when both are absent the message names button.
    missingId: {
      id = R.id.button;
      MBPrimaryIconButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MBLoadingSpinner progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new MbPrimaryIconButtonBinding((ConstraintLayout) rootView, button, progressBar);
    }
    // Only a break reaches this point, so id names the lookup that failed, for example progressBar
    // when the button was found but the spinner was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
