/*
 * Wraps the view tree of the item_home_service_recommendations layout, a ConstraintLayout holding
 * a title and a RecyclerView, in typed final fields. inflate builds the tree and passes it to
 * bind. bind casts the root, finds both children by id and calls the private constructor, throwing
 * if either child is absent.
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

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mycar.R;

public final class ItemHomeServiceRecommendationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout containerStoreRecommendations;

  @NonNull
  public final RecyclerView recyclerStoreRecommendations;

  @NonNull
  public final MBOverlineTextView titleStoreRecommendations;

  private ItemHomeServiceRecommendationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerStoreRecommendations,
      @NonNull RecyclerView recyclerStoreRecommendations,
      @NonNull MBOverlineTextView titleStoreRecommendations) {
    this.rootView = rootView;
    this.containerStoreRecommendations = containerStoreRecommendations;
    this.recyclerStoreRecommendations = recyclerStoreRecommendations;
    this.titleStoreRecommendations = titleStoreRecommendations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeServiceRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays unattached and its layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeServiceRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_service_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeServiceRecommendationsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception after this block.
    int id;
    missingId: {
      // The root needs no lookup and no id. A root that is not a ConstraintLayout throws
      // ClassCastException here, before either search.
      ConstraintLayout containerStoreRecommendations = (ConstraintLayout) rootView;

      id = R.id.recycler_store_recommendations;
      RecyclerView recyclerStoreRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStoreRecommendations == null) {
        break missingId;
      }

      id = R.id.title_store_recommendations;
      MBOverlineTextView titleStoreRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (titleStoreRecommendations == null) {
        break missingId;
      }

      return new ItemHomeServiceRecommendationsBinding((ConstraintLayout) rootView,
          containerStoreRecommendations, recyclerStoreRecommendations, titleStoreRecommendations);
    }
    // id holds the id of the lookup that returned null, either recycler_store_recommendations or
    // title_store_recommendations, turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
