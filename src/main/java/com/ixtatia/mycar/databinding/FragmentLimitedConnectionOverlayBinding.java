/*
 * Turns the fragment_limited_connection_overlay layout into an object holding its FrameLayout root
 * and its single LimitedConnectionView. Both inflate overloads end in bind, which looks the child
 * up by id and either builds the binding or throws. Every instance therefore holds non-null views
 * taken from one inflated tree.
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
import com.ixtatia.ris.enterprise.shared.ui.custom.LimitedConnectionView;

/**
 * A view binding class for the fragment_limited_connection_overlay layout file.
 */
public final class FragmentLimitedConnectionOverlayBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the passed view to FrameLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LimitedConnectionView limitedConnectionView;

  private FragmentLimitedConnectionOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull LimitedConnectionView limitedConnectionView) {
    this.rootView = rootView;
    this.limitedConnectionView = limitedConnectionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitedConnectionOverlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitedConnectionOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_limited_connection_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitedConnectionOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.limited_connection_view;
      LimitedConnectionView limitedConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (limitedConnectionView == null) {
        break missingId;
      }

      return new FragmentLimitedConnectionOverlayBinding((FrameLayout) rootView,
          limitedConnectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
