/*
 * Holds typed references to the five views of the wallbox access protection dialog layout: a
 * loading spinner, description, icon, protection switch and title. The inflate methods inflate
 * that layout and pass the root to bind, which finds each required view by ID in order and fails
 * with a NullPointerException naming the first one not found.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;

/**
 * A view binding class for the layout: R.layout.dialog_wallbox_access_protection.
 */
public final class DialogWallboxAccessProtectionBinding implements ViewBinding {


  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so a root of another type
   * fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final MBLoadingSpinner authLoading;

  public final MBBody1TextView description;

  public final ImageView icon;

  public final MBSwitch switchProtection;

  public final MBSubtitle2TextView title;

  private DialogWallboxAccessProtectionBinding(ConstraintLayout rootView,
      MBLoadingSpinner authLoading, MBBody1TextView description, ImageView icon,
      MBSwitch switchProtection, MBSubtitle2TextView title) {
    this.rootView = rootView;
    this.authLoading = authLoading;
    this.description = description;
    this.icon = icon;
    this.switchProtection = switchProtection;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallboxAccessProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallboxAccessProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root itself when asked; with attachToParent true a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_wallbox_access_protection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallboxAccessProtectionBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves the block with id still set, so the message names that view and
    // later views are not searched; e.g. with no switch_protection view, auth_loading, description
    // and icon are found and the error names switch_protection.
    missingId: {
      id = R.id.auth_loading;
      MBLoadingSpinner authLoading = ViewBindings.findChildViewById(rootView, id);
      if (authLoading == null) {
        break missingId;
      }

      id = R.id.description;
      MBBody1TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.switch_protection;
      MBSwitch switchProtection = ViewBindings.findChildViewById(rootView, id);
      if (switchProtection == null) {
        break missingId;
      }

      id = R.id.title;
      MBSubtitle2TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new DialogWallboxAccessProtectionBinding((ConstraintLayout) rootView, authLoading,
          description, icon, switchProtection, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
