/*
 * Holds the views of dialog_shortcuts: a FrameLayout root with a loading spinner and a
 * RecyclerView. Both inflate overloads inflate the layout and pass it to bind. bind looks up each
 * child id and fails, naming the id's resource, when one is absent.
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

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mycar.R;

public final class DialogShortcutsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MBLoadingSpinner loadingIndicator;

  @NonNull
  public final RecyclerView recyclerShortcutsParent;

  private DialogShortcutsBinding(@NonNull FrameLayout rootView,
      @NonNull MBLoadingSpinner loadingIndicator,
      @NonNull RecyclerView recyclerShortcutsParent) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.recyclerShortcutsParent = recyclerShortcutsParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. The view is added
    // explicitly afterwards, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_shortcuts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortcutsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id that was looked up last, so a break leaves it naming the missing view
    // for the message below.
    missingId: {
      id = R.id.loading_indicator;
      MBLoadingSpinner loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_shortcuts_parent;
      RecyclerView recyclerShortcutsParent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShortcutsParent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogShortcutsBinding((FrameLayout) rootView, loadingIndicator,
          recyclerShortcutsParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
