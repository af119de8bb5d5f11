/*
 * Holds typed references to the views of the wash station detail layout so callers can reach them
 * without repeated id lookups. An instance comes from inflate, which inflates the layout and hands
 * the new root to bind, or from bind alone on an already inflated tree. bind looks up six required
 * child views in a fixed order and either builds the binding or throws, naming the first id that
 * was not found. All view fields are final, so a binding keeps pointing at the tree it was bound
 * to.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.washandpay.R;

/**
 * A view binding for the {@code fragment_wash_station_detail.xml} layout.
 */
public final class FragmentWashStationDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the passed view to ConstraintLayout,
   * so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewButton;

  @NonNull
  public final ImageView ivCloseWashStations;

  @NonNull
  public final ImageView ivWashBack;

  @NonNull
  public final ImageView scrollShadow;

  @NonNull
  public final MBSubtitle1TextView tvWashStationName;

  @NonNull
  public final RecyclerView washStationDetailContainer;

  private FragmentWashStationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewButton, @NonNull ImageView ivCloseWashStations,
      @NonNull ImageView ivWashBack, @NonNull ImageView scrollShadow,
      @NonNull MBSubtitle1TextView tvWashStationName,
      @NonNull RecyclerView washStationDetailContainer) {
    this.rootView = rootView;
    this.composeViewButton = composeViewButton;
    this.ivCloseWashStations = ivCloseWashStations;
    this.ivWashBack = ivWashBack;
    this.scrollShadow = scrollShadow;
    this.tvWashStationName = tvWashStationName;
    this.washStationDetailContainer = washStationDetailContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWashStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWashStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params from it
    // without adding the view, and makes it return the layout root rather than the parent;
    // attaching is done separately below so bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_wash_station_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWashStationDetailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block leaves it pointing at
    // the missing view for the error message below.
    missingId: {
      id = R.id.compose_view_button;
      ComposeView composeViewButton = ViewBindings.findChildViewById(rootView, id);
      if (composeViewButton == null) {
        break missingId;
      }

      id = R.id.iv_close_wash_stations;
      ImageView ivCloseWashStations = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWashStations == null) {
        break missingId;
      }

      id = R.id.iv_wash_back;
      ImageView ivWashBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWashBack == null) {
        break missingId;
      }

      id = R.id.scroll_shadow;
      ImageView scrollShadow = ViewBindings.findChildViewById(rootView, id);
      if (scrollShadow == null) {
        break missingId;
      }

      id = R.id.tv_wash_station_name;
      MBSubtitle1TextView tvWashStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvWashStationName == null) {
        break missingId;
      }

      id = R.id.wash_station_detail_container;
      RecyclerView washStationDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (washStationDetailContainer == null) {
        break missingId;
      }

      return new FragmentWashStationDetailBinding((ConstraintLayout) rootView, composeViewButton,
          ivCloseWashStations, ivWashBack, scrollShadow, tvWashStationName,
          washStationDetailContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
