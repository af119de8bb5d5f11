/*
 * Binds the wallbox settings dialog layout, whose root view is itself a RecyclerView. No child
 * lookup is needed, so list and the root are the same object. inflate builds the layout and passes
 * its root to bind, which only checks the root for null and casts it.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtatia.mycar.R;

public final class DialogWallboxMyWallboxSettingsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private DialogWallboxMyWallboxSettingsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallboxMyWallboxSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallboxMyWallboxSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wallbox_my_wallbox_settings, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallboxMyWallboxSettingsBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RecyclerView. After this line, list
    // and rootView hold the same reference.
    RecyclerView list = (RecyclerView) rootView;

    return new DialogWallboxMyWallboxSettingsBinding((RecyclerView) rootView, list);
  }
}
