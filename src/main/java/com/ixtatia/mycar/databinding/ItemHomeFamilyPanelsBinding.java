/*
 * Binds the home family panels item: a FrameLayout root and the RecyclerView that shows the
 * panels. inflate creates the root without attaching it, adds it to the parent when asked, and
 * passes it to bind, which resolves the RecyclerView by id before building the binding. Nothing
 * here sets an adapter or layout manager on the list.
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

/**
 * Binds item_home_family_panels.
 */
public final class ItemHomeFamilyPanelsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerFamilyPanels;

  private ItemHomeFamilyPanelsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerFamilyPanels) {
    this.rootView = rootView;
    this.recyclerFamilyPanels = recyclerFamilyPanels;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFamilyPanelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFamilyPanelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_family_panels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFamilyPanelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is searched for among the root's children, not the root itself, so the
      // list cannot be the layout's root view.
      id = R.id.recycler_family_panels;
      RecyclerView recyclerFamilyPanels = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFamilyPanels == null) {
        break missingId;
      }

      return new ItemHomeFamilyPanelsBinding((FrameLayout) rootView, recyclerFamilyPanels);
    }
    // Turns the id into its full resource name, e.g. one ending in :id/recycler_family_panels, so
    // the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
