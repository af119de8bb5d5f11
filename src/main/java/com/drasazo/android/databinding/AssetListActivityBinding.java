/*
 * Binds the asset_list_activity layout: a ConstraintLayout root containing a fragment container, a
 * toolbar and the toolbar title. inflate only creates the view tree and delegates, and bind
 * returns an instance once all three children are found by ID, throwing NullPointerException that
 * names the first one missing.
 */
package com.drasazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.drasazo.android.R;

public final class AssetListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView assetListActivityContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MBSubtitle1TextView toolbarTitle;

  private AssetListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView assetListActivityContainer, @NonNull Toolbar toolbar,
      @NonNull MBSubtitle1TextView toolbarTitle) {
    this.rootView = rootView;
    this.assetListActivityContainer = assetListActivityContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView afterward keeps attachment under this
    // method's control while still letting parent shape the root's layout params.
    View root = inflater.inflate(R.layout.asset_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetListActivityBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Search order is container, toolbar, title; a root with no children, or one that is not a
    // ViewGroup, makes the first lookup return null, so the container's ID is reported.
    missingId: {
      id = R.id.asset_list_activity_container;
      FragmentContainerView assetListActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (assetListActivityContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      MBSubtitle1TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the root element is a ConstraintLayout; binding some other view hierarchy
      // that happens to contain these IDs fails here.
      return new AssetListActivityBinding((ConstraintLayout) rootView, assetListActivityContainer,
          toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
