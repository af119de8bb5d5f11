/*
 * Declares the binding type for the account-types overview layout: it holds the RecyclerView and
 * header view and the bindable model, and leaves setModel to a concrete subclass. The static
 * inflate and bind methods all resolve to R.layout.fragment_account_types_overview. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.accountlinkage.types.AccountTypesOverviewViewModel;

import mercedesbenz.feature.common.views.AccountLinkageHeaderView;

public abstract class FragmentAccountTypesOverviewBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerItems;
  @NonNull
  public final AccountLinkageHeaderView viewHeader;
  /**
   * The subclass's setModel writes this field, and getModel and the binding pass read it. It stays
   * null until a model is set.
   */
  @Bindable
  protected AccountTypesOverviewViewModel mModel;

  /**
   * _localFieldCount is the number of observable values the subclass watches. The implementation
   * passes 2, for progress visibility and items.
   */
  protected FragmentAccountTypesOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RecyclerView recyclerItems, @NonNull AccountLinkageHeaderView viewHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerItems = recyclerItems;
    this.viewHeader = viewHeader;
  }

  public abstract void setModel(@Nullable AccountTypesOverviewViewModel Model);
  @Nullable
  public AccountTypesOverviewViewModel getModel() {return mModel;}

  @NonNull
  public static FragmentAccountTypesOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root supplies layout parameters, and attachToRoot decides whether
    // the inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentAccountTypesOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountTypesOverviewBinding>inflateInternal(inflater, R.layout.fragment_account_types_overview, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentAccountTypesOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentAccountTypesOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must add the root
    // view to a container.
    return ViewDataBinding.<FragmentAccountTypesOverviewBinding>inflateInternal(inflater, R.layout.fragment_account_types_overview, null, false, component);
  }

  @NonNull
  public static FragmentAccountTypesOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentAccountTypesOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout resolves to this binding type. The default-component
    // overload above delegates here.
    return (FragmentAccountTypesOverviewBinding)bind(component, view, R.layout.fragment_account_types_overview);
  }
}
