/*
 * Wraps the wallbox settings dialog layout in a typed holder: inflate turns the layout into views
 * and hands its root to bind, which checks for the one required list and builds the binding. The
 * private constructor leaves inflate and bind as the only ways to get an instance, and the root
 * also serves as the container field.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class DialogChinaWallboxSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * When built by bind this is the same object as rootView, so getRoot and this field point to one
   * view.
   */
  @NonNull
  public final ConstraintLayout chinaWallboxSettingsDialogContainer;

  @NonNull
  public final RecyclerView chinaWallboxSettingsRecyclerview;

  private DialogChinaWallboxSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chinaWallboxSettingsDialogContainer,
      @NonNull RecyclerView chinaWallboxSettingsRecyclerview) {
    this.rootView = rootView;
    this.chinaWallboxSettingsDialogContainer = chinaWallboxSettingsDialogContainer;
    this.chinaWallboxSettingsRecyclerview = chinaWallboxSettingsRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChinaWallboxSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChinaWallboxSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so a non-null parent only supplies layout params
    // and the returned view is the layout's own root. With attachToParent true, parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_china_wallbox_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChinaWallboxSettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // findChildViewById searches only the root's children and their subtrees, never the root
      // itself, so the root is cast instead; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout chinaWallboxSettingsDialogContainer = (ConstraintLayout) rootView;

      id = R.id.china_wallbox_settings_recyclerview;
      RecyclerView chinaWallboxSettingsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (chinaWallboxSettingsRecyclerview == null) {
        break missingId;
      }

      return new DialogChinaWallboxSettingsBinding((ConstraintLayout) rootView,
          chinaWallboxSettingsDialogContainer, chinaWallboxSettingsRecyclerview);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
