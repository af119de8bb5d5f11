/*
 * Plain view binding for fragment_sendtocar_loading, whose root is a ShimmerLayout. inflate always
 * inflates without attaching and then adds the view to the parent itself. bind looks up the icon
 * and spinner_item children and throws a NullPointerException naming the first id it could not
 * find. shimmerText is never looked up because it is the root view, so getRoot() and shimmerText
 * return the same object.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.ris.enterprise.mymap.sendtocar.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class FragmentSendtocarLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShimmerLayout shimmerText;

  @NonNull
  public final MBLoadingSpinner spinnerItem;

  private FragmentSendtocarLoadingBinding(@NonNull ShimmerLayout rootView, @NonNull ImageView icon,
      @NonNull ShimmerLayout shimmerText, @NonNull MBLoadingSpinner spinnerItem) {
    this.rootView = rootView;
    this.icon = icon;
    this.shimmerText = shimmerText;
    this.spinnerItem = spinnerItem;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendtocarLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendtocarLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; attaching happens below, so root stays
    // the layout's own root view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_sendtocar_loading, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendtocarLoadingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block with id still holding the id it searched
    // for, and the error message below reports that id.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast expects the view passed in to be the layout's ShimmerLayout root; any other view
      // type throws ClassCastException.
      ShimmerLayout shimmerText = (ShimmerLayout) rootView;

      id = R.id.spinner_item;
      MBLoadingSpinner spinnerItem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItem == null) {
        break missingId;
      }

      return new FragmentSendtocarLoadingBinding((ShimmerLayout) rootView, icon, shimmerText,
          spinnerItem);
    }
    // getResourceName gives the full resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
