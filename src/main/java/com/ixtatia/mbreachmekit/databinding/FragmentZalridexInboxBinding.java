/*
 * Holds final references to the views of fragment_zalridex_inbox: the refreshable message list
 * with its loading, error and top-bar views, the bottom navigation, and the layout helpers. Its
 * inflate overloads end in ViewDataBinding.inflateInternal and its bind overloads in the base
 * class bind, both with R.layout.fragment_zalridex_inbox. DataBindingUtil.getDefaultComponent()
 * fills in a missing component. The constructor sets the fields once, and
 * FragmentZalridexInboxBindingImpl calls it after finding every view.
 */
package com.ixtatia.mbreachmekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtatia.mbreachmekit.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner;

/**
 * Typed holder for R.layout.fragment_zalridex_inbox. srMessagesList is the layout root (slot 0 in
 * the Impl), and every other field is a descendant.
 */
public abstract class FragmentZalridexInboxBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationBar;

  /**
   * gEnd is filled from slot 2 and gStart from slot 1, so these two fields do not follow slot
   * order.
   */
  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final Barrier horizontalBarrier;

  @NonNull
  public final MBLoadingSpinner pbLoading;

  @NonNull
  public final RecyclerView rvMessages;

  /**
   * Because srMessagesList is the root, getRoot() and this field refer to the same view.
   */
  @NonNull
  public final SwipeRefreshLayout srMessagesList;

  @NonNull
  public final ComposeView topBarEditModeMessages;

  @NonNull
  public final ComposeView topBarMessages;

  @NonNull
  public final ComposeView vErrorState;

  /**
   * _localFieldCount is 0 when FragmentZalridexInboxBindingImpl calls this, since the layout
   * observes nothing.
   */
  public FragmentZalridexInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationBar, Guideline gEnd, Guideline gStart,
      Barrier horizontalBarrier, MBLoadingSpinner pbLoading, RecyclerView rvMessages,
      SwipeRefreshLayout srMessagesList, ComposeView topBarEditModeMessages,
      ComposeView topBarMessages, ComposeView vErrorState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationBar = bottomNavigationBar;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.horizontalBarrier = horizontalBarrier;
    this.pbLoading = pbLoading;
    this.rvMessages = rvMessages;
    this.srMessagesList = srMessagesList;
    this.topBarEditModeMessages = topBarEditModeMessages;
    this.topBarMessages = topBarMessages;
    this.vErrorState = vErrorState;
  }

  @NonNull
  public static FragmentZalridexInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflater adds the new tree to root. With false and a non-null
    // root, it only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZalridexInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentZalridexInboxBinding>inflateInternal(inflater, R.layout.fragment_zalridex_inbox, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZalridexInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZalridexInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent leaves the root without container layout parameters until the caller
    // adds it.
    return ViewDataBinding.<FragmentZalridexInboxBinding>inflateInternal(inflater, R.layout.fragment_zalridex_inbox, null, false, component);
  }

  public static FragmentZalridexInboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZalridexInboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_zalridex_inbox.
    return (FragmentZalridexInboxBinding)bind(component, view, R.layout.fragment_zalridex_inbox);
  }
}
