/*
 * Binds the dialog_zev_departuretime_since_ntg7 layout to a typed binding that holds its
 * FrameLayout root and one required RecyclerView, itemList. Both inflate overloads inflate without
 * attaching, optionally add the root to a parent by hand, and pass it to bind. bind returns a
 * binding only when itemList exists; otherwise it throws a NullPointerException that names the
 * missing ID.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class DialogZevDeparturetimeSinceNtg7Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  private DialogZevDeparturetimeSinceNtg7Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZevDeparturetimeSinceNtg7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZevDeparturetimeSinceNtg7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which bind
    // needs; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_zev_departuretime_since_ntg7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZevDeparturetimeSinceNtg7Binding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // findChildViewById searches below rootView, so the root itself can never match this ID.
      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or a ClassCastException is
      // thrown.
      return new DialogZevDeparturetimeSinceNtg7Binding((FrameLayout) rootView, itemList);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
