/*
 * Binds the fragment_vehicle layout to typed fields. These cover a header, Compose hosts for
 * search, quick filters, recent results and a search shadow, a RecyclerView, and an empty-search
 * group with an image, title and description. Both inflate methods pass the inflated root to bind,
 * which looks up each child by id and either builds the instance or throws, naming the first
 * missing id. The root must be a ConstraintLayout and is exposed twice: privately as rootView and
 * publicly as layoutRoot.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;

public final class FragmentVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivEmptySearch;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llNoSearchResults;

  @NonNull
  public final ComposeView quickFiltersView;

  @NonNull
  public final ComposeView recentResults;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ComposeView searchShadow;

  @NonNull
  public final ComposeView searchView;

  @NonNull
  public final MBBody2TextView tvEmptySearchDescription;

  @NonNull
  public final MBSubtitle1TextView tvEmptySearchTitle;

  /**
   * The same ConstraintLayout arrives as rootView and as layoutRoot, so the two fields always
   * point at one object.
   */
  private FragmentVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ImageView ivEmptySearch,
      @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayout llNoSearchResults,
      @NonNull ComposeView quickFiltersView, @NonNull ComposeView recentResults,
      @NonNull RecyclerView recyclerView, @NonNull ComposeView searchShadow,
      @NonNull ComposeView searchView, @NonNull MBBody2TextView tvEmptySearchDescription,
      @NonNull MBSubtitle1TextView tvEmptySearchTitle) {
    this.rootView = rootView;
    this.header = header;
    this.ivEmptySearch = ivEmptySearch;
    this.layoutRoot = layoutRoot;
    this.llNoSearchResults = llNoSearchResults;
    this.quickFiltersView = quickFiltersView;
    this.recentResults = recentResults;
    this.recyclerView = recyclerView;
    this.searchShadow = searchShadow;
    this.searchView = searchView;
    this.tvEmptySearchDescription = tvEmptySearchDescription;
    this.tvEmptySearchTitle = tvEmptySearchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, and its layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding to it happens afterwards and only when
    // asked. This way bind gets the layout's own root rather than the parent, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order below, and when several views are missing only the first one
    // reached is reported. For example, if both search_view and recycler_view are missing,
    // recycler_view is reported.
    missingId: {
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_empty_search;
      ImageView ivEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptySearch == null) {
        break missingId;
      }

      // layoutRoot is the root view itself, so it is taken by cast instead of a lookup and leaves
      // id unchanged. A root of another class fails here with ClassCastException, before the
      // remaining lookups run.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.ll_no_search_results;
      LinearLayout llNoSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (llNoSearchResults == null) {
        break missingId;
      }

      id = R.id.quick_filters_view;
      ComposeView quickFiltersView = ViewBindings.findChildViewById(rootView, id);
      if (quickFiltersView == null) {
        break missingId;
      }

      id = R.id.recent_results;
      ComposeView recentResults = ViewBindings.findChildViewById(rootView, id);
      if (recentResults == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_shadow;
      ComposeView searchShadow = ViewBindings.findChildViewById(rootView, id);
      if (searchShadow == null) {
        break missingId;
      }

      id = R.id.search_view;
      ComposeView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_empty_search_description;
      MBBody2TextView tvEmptySearchDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySearchDescription == null) {
        break missingId;
      }

      id = R.id.tv_empty_search_title;
      MBSubtitle1TextView tvEmptySearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySearchTitle == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; it is the same object already held in
      // layoutRoot.
      return new FragmentVehicleBinding((ConstraintLayout) rootView, header, ivEmptySearch,
          layoutRoot, llNoSearchResults, quickFiltersView, recentResults, recyclerView,
          searchShadow, searchView, tvEmptySearchDescription, tvEmptySearchTitle);
    }
    // This line is reached only through a break, so id holds the missing view's id, which
    // getResourceName turns into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
