/*
 * Holds typed references to the two dividers and two sorting labels of the station sorting layout.
 * inflate merges that layout's children straight into a given parent and then binds against the
 * parent, so the parent is also the view that getRoot returns. bind looks each view up by id and
 * fails with the resource name of the first one it cannot find.
 */
package com.ixtatia.ris.enterprise.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.ris.enterprise.shared.R;

/**
 * Binds layout_station_sorting_view; a merge layout, so the parent is the root.
 */
public final class LayoutStationSortingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dividerCheapest;

  @NonNull
  public final View dividerClosest;

  @NonNull
  public final TextView textSortingCheapest;

  @NonNull
  public final TextView textSortingClosest;

  private LayoutStationSortingViewBinding(@NonNull View rootView, @NonNull View dividerCheapest,
      @NonNull View dividerClosest, @NonNull TextView textSortingCheapest,
      @NonNull TextView textSortingClosest) {
    this.rootView = rootView;
    this.dividerCheapest = dividerCheapest;
    this.dividerClosest = dividerClosest;
    this.textSortingCheapest = textSortingCheapest;
    this.textSortingClosest = textSortingClosest;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStationSortingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merged layout needs a parent to receive its children, so a null parent is rejected here
    // with the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call attaches the children to parent, so bind must search parent and not a
    // separate root view.
    inflater.inflate(R.layout.layout_station_sorting_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutStationSortingViewBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup in progress, so after a break the error names the exact view
    // that was missing.
    int id;
    // The lookups run in declaration order and stop at the first miss. If divider_closest is
    // absent, the message names it even when later views are missing too.
    missingId: {
      id = R.id.divider_cheapest;
      View dividerCheapest = ViewBindings.findChildViewById(rootView, id);
      if (dividerCheapest == null) {
        break missingId;
      }
      id = R.id.divider_closest;
      View dividerClosest = ViewBindings.findChildViewById(rootView, id);
      if (dividerClosest == null) {
        break missingId;
      }
      id = R.id.text_sorting_cheapest;
      TextView textSortingCheapest = ViewBindings.findChildViewById(rootView, id);
      if (textSortingCheapest == null) {
        break missingId;
      }
      id = R.id.text_sorting_closest;
      TextView textSortingClosest = ViewBindings.findChildViewById(rootView, id);
      if (textSortingClosest == null) {
        break missingId;
      }
      return new LayoutStationSortingViewBinding(rootView, dividerCheapest, dividerClosest,
          textSortingCheapest, textSortingClosest);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
