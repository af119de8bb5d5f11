/*
 * Binds a layout that pairs a secondary button with a loading spinner. inflate places the views
 * directly inside the given parent, and that parent becomes the root that getRoot returns. bind
 * resolves both children by ID and throws with the resource name of the first one it cannot find.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mycar.R;

public final class ViewSecondaryButtonWithProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MBSecondaryButton secondaryButton;

  @NonNull
  public final MBLoadingSpinner secondaryButtonProgress;

  private ViewSecondaryButtonWithProgressBinding(@NonNull View rootView,
      @NonNull MBSecondaryButton secondaryButton,
      @NonNull MBLoadingSpinner secondaryButtonProgress) {
    this.rootView = rootView;
    this.secondaryButton = secondaryButton;
    this.secondaryButtonProgress = secondaryButtonProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecondaryButtonWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the binding is built from
    // parent rather than from a returned child view.
    inflater.inflate(R.layout.view_secondary_button_with_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSecondaryButtonWithProgressBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that, after a break, it still holds the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.secondary_button;
      MBSecondaryButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button_progress;
      MBLoadingSpinner secondaryButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButtonProgress == null) {
        break missingId;
      }

      // Reached only when both lookups found their views; the constructor stores the references
      // and makes no further checks.
      return new ViewSecondaryButtonWithProgressBinding(rootView, secondaryButton,
          secondaryButtonProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
