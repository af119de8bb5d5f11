/*
 * Wraps the inline tabs layout, exposing its view pager, tab layout and top divider as typed
 * fields. inflate either returns the new root unattached or adds it to the given parent, and in
 * both cases passes the root to bind, which resolves the three children by id in a fixed order.
 */
package com.ixtatia.mbuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixtatia.mbuikit.R;
import com.google.android.material.tabs.TabLayout;

public final class InlineTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager myViewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View viewDividerTop;

  private InlineTabsBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager myViewPager,
      @NonNull TabLayout tabLayout, @NonNull View viewDividerTop) {
    this.rootView = rootView;
    this.myViewPager = myViewPager;
    this.tabLayout = tabLayout;
    this.viewDividerTop = viewDividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflation: the root is not attached and its layout_ attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root instead of the parent; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.inline_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineTabsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first missing view, so the exception names only that id even if several
    // are absent.
    missingId: {
      id = R.id.myViewPager;
      ViewPager myViewPager = ViewBindings.findChildViewById(rootView, id);
      if (myViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_divider_top;
      View viewDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new InlineTabsBinding((ConstraintLayout) rootView, myViewPager, tabLayout,
          viewDividerTop);
    }
    // The numeric id is turned into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
