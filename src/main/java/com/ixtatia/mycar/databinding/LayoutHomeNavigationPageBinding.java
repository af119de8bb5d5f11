/*
 * Inflates or binds the home navigation page, whose RelativeLayout root holds a pager, a fragment
 * container, a bottom navigation view and a shadow view. inflate creates the view tree and can add
 * it to a parent, then hands the root to bind. bind searches the tree for each child, stops at the
 * first one it cannot find and throws, or builds the binding through the private constructor.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.main.NoSwipeViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class LayoutHomeNavigationPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoSwipeViewPager containerPager;

  @NonNull
  public final FragmentContainerView limitedConnectionFragment;

  @NonNull
  public final BottomNavigationView viewBottomNavigation;

  @NonNull
  public final View viewShadow;

  /**
   * Called from bind alone, after every argument has been checked for null.
   */
  private LayoutHomeNavigationPageBinding(@NonNull RelativeLayout rootView,
      @NonNull NoSwipeViewPager containerPager,
      @NonNull FragmentContainerView limitedConnectionFragment,
      @NonNull BottomNavigationView viewBottomNavigation, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.containerPager = containerPager;
    this.limitedConnectionFragment = limitedConnectionFragment;
    this.viewBottomNavigation = viewBottomNavigation;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeNavigationPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeNavigationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets layout params fit parent without adding the
    // root yet.
    View root = inflater.inflate(R.layout.layout_home_navigation_page, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeNavigationPageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // id holds the view being looked up, so if container_pager and limited_connection_fragment are
    // found but view_bottom_navigation is not, the error names view_bottom_navigation.
    missingId: {
      id = R.id.container_pager;
      NoSwipeViewPager containerPager = ViewBindings.findChildViewById(rootView, id);
      if (containerPager == null) {
        break missingId;
      }

      id = R.id.limited_connection_fragment;
      FragmentContainerView limitedConnectionFragment = ViewBindings.findChildViewById(rootView, id);
      if (limitedConnectionFragment == null) {
        break missingId;
      }

      id = R.id.view_bottom_navigation;
      BottomNavigationView viewBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomNavigation == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new LayoutHomeNavigationPageBinding((RelativeLayout) rootView, containerPager,
          limitedConnectionFragment, viewBottomNavigation, viewShadow);
    }
    // The resource name has the package:id/entry form, so the message ends in the missing view's
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
