/*
 * Binds the asset_picker_activity layout, exposing its ConstraintLayout root, a fragment
 * container, a toolbar and the toolbar title. bind is the single place instances are built: it
 * finds each child beneath the root, and any miss aborts with an exception carrying that view's
 * resource name, so callers can use the public fields without null checks. inflate builds the tree
 * from the layout and passes its root straight to bind.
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

public final class AssetPickerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView assetPickerActivityContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MBSubtitle1TextView toolbarTitle;

  private AssetPickerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView assetPickerActivityContainer, @NonNull Toolbar toolbar,
      @NonNull MBSubtitle1TextView toolbarTitle) {
    this.rootView = rootView;
    this.assetPickerActivityContainer = assetPickerActivityContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetPickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the returned root has no layout
    // params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetPickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.asset_picker_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetPickerActivityBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Because each step assigns id before searching, breaking out leaves the failing ID in place;
    // with only the title absent, id ends as R.id.toolbar_title.
    missingId: {
      id = R.id.asset_picker_activity_container;
      FragmentContainerView assetPickerActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (assetPickerActivityContainer == null) {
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

      return new AssetPickerActivityBinding((ConstraintLayout) rootView,
          assetPickerActivityContainer, toolbar, toolbarTitle);
    }
    // Reached only after a break; the exception is a NullPointerException, so callers catching
    // other exception types will not intercept a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
