/*
 * Binds a merge layout, whose children are inflated straight into a caller-supplied parent, and
 * exposes the single FragmentContainerView among them. Because the layout has no root of its own,
 * the binding's root is the parent that received the children.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class LeafpageMergeLimitedConnectionViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FragmentContainerView limitedConnectionFragment;

  private LeafpageMergeLimitedConnectionViewBinding(@NonNull View rootView,
      @NonNull FragmentContainerView limitedConnectionFragment) {
    this.rootView = rootView;
    this.limitedConnectionFragment = limitedConnectionFragment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeafpageMergeLimitedConnectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent, so a null parent is rejected up front
    // with a NullPointerException named after the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged children to parent, and bind then searches
    // parent for them.
    inflater.inflate(R.layout.leafpage_merge_limited_connection_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LeafpageMergeLimitedConnectionViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.limited_connection_fragment;
      FragmentContainerView limitedConnectionFragment = ViewBindings.findChildViewById(rootView, id);
      if (limitedConnectionFragment == null) {
        break missingId;
      }

      // No cast is done here, so any View can serve as the root.
      return new LeafpageMergeLimitedConnectionViewBinding(rootView, limitedConnectionFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
