/*
 * Holds typed references to the view pager, tab layout and top divider of the inline_tabs_v2
 * layout under a ConstraintLayout root. inflate creates the layout and hands it to bind. bind
 * finds each view by ID and, if one is missing, throws with that view's resource name.
 */
package com.branovex.mbuidesignkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.branovex.mbuidesignkit.R;
import com.branovex.mbuidesignkit.interoperability.widgets.divider.MBDivider;

/**
 * A view binding class for the layout resource inline_tabs_v2.
 */
public final class InlineTabsV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager myViewPagerV2;

  @NonNull
  public final TabLayout tabLayoutV2;

  @NonNull
  public final MBDivider viewDividerTopV2;

  private InlineTabsV2Binding(@NonNull ConstraintLayout rootView, @NonNull ViewPager myViewPagerV2,
      @NonNull TabLayout tabLayoutV2, @NonNull MBDivider viewDividerTopV2) {
    this.rootView = rootView;
    this.myViewPagerV2 = myViewPagerV2;
    this.tabLayoutV2 = tabLayoutV2;
    this.viewDividerTopV2 = viewDividerTopV2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineTabsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineTabsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; when attachToParent is true it must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.inline_tabs_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineTabsV2Binding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the order pager, tabs, divider; the id variable keeps the one that
    // failed, for the error message below.
    missingId: {
      id = R.id.myViewPager_v2;
      ViewPager myViewPagerV2 = ViewBindings.findChildViewById(rootView, id);
      if (myViewPagerV2 == null) {
        break missingId;
      }

      id = R.id.tabLayout_v2;
      TabLayout tabLayoutV2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutV2 == null) {
        break missingId;
      }

      id = R.id.view_divider_top_v2;
      MBDivider viewDividerTopV2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTopV2 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new InlineTabsV2Binding((ConstraintLayout) rootView, myViewPagerV2, tabLayoutV2,
          viewDividerTopV2);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
