/*
 * Binds a layout whose views are inflated straight into a caller's parent. inflate attaches the
 * layout's contents to that parent and then binds against the parent itself, so getRoot returns
 * the parent. bind looks up the primary button first and then its loading spinner by ID under the
 * root. It throws a NullPointerException naming the first ID it cannot find.
 */
package com.ixtatia.mycar.core.ui.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mycar.core.ui.contract.R;

public final class ViewPrimaryButtonWithProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MBPrimaryButton primaryButton;

  @NonNull
  public final MBLoadingSpinner primaryButtonProgress;

  private ViewPrimaryButtonWithProgressBinding(@NonNull View rootView,
      @NonNull MBPrimaryButton primaryButton, @NonNull MBLoadingSpinner primaryButtonProgress) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.primaryButtonProgress = primaryButtonProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrimaryButtonWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail at once with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, this two-argument inflate adds the layout's views to it.
    inflater.inflate(R.layout.view_primary_button_with_progress, parent);
    // The parent is bound because the layout's views now sit among its children.
    return bind(parent);
  }

  @NonNull
  public static ViewPrimaryButtonWithProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.primary_button;
      MBPrimaryButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.primary_button_progress;
      MBLoadingSpinner primaryButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (primaryButtonProgress == null) {
        break missingId;
      }

      return new ViewPrimaryButtonWithProgressBinding(rootView, primaryButton, primaryButtonProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
