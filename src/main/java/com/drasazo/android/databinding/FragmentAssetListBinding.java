/*
 * Declares the data-binding form of the fragment_asset_list layout: six view references plus a
 * bindable string provider, with the concrete subclass supplying setStringProvider. Every inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with the fragment_asset_list
 * layout id. The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.drasazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner;
import com.drasazo.android.R;
import com.drasazo.android.utils.text.CCStringProvider;
import com.drasazo.android.utils.view.WrappingSwipeRefreshLayout;

/**
 * Fields are final and are filled by the subclass constructor from the views that data binding
 * maps out of the inflated tree.
 */
public abstract class FragmentAssetListBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryButton assetListAddPaymentButton;

  @NonNull
  public final RecyclerView assetsRecyclerview;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MBLoadingSpinner progressBar;

  @NonNull
  public final WrappingSwipeRefreshLayout swipeToRefreshLayout;

  /**
   * Returned as is by getStringProvider, so it stays null until a provider is set.
   */
  @Bindable
  protected CCStringProvider mStringProvider;

  protected FragmentAssetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBPrimaryButton assetListAddPaymentButton, RecyclerView assetsRecyclerview,
      LinearLayout buttonLayout, ConstraintLayout main, MBLoadingSpinner progressBar,
      WrappingSwipeRefreshLayout swipeToRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assetListAddPaymentButton = assetListAddPaymentButton;
    this.assetsRecyclerview = assetsRecyclerview;
    this.buttonLayout = buttonLayout;
    this.main = main;
    this.progressBar = progressBar;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
  }

  /**
   * Implemented by the subclass; setVariable with the stringProvider id also routes here.
   */
  public abstract void setStringProvider(@Nullable CCStringProvider stringProvider);

  @Nullable
  public CCStringProvider getStringProvider() {
    return mStringProvider;
  }

  @NonNull
  public static FragmentAssetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged, along with the layout id that ties the
    // result to this layout.
    return ViewDataBinding.<FragmentAssetListBinding>inflateInternal(inflater, R.layout.fragment_asset_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAssetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached: no parent and no attachment.
    return ViewDataBinding.<FragmentAssetListBinding>inflateInternal(inflater, R.layout.fragment_asset_list, null, false, component);
  }

  public static FragmentAssetListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssetListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view; the result is
    // cast to this type.
    return (FragmentAssetListBinding)bind(component, view, R.layout.fragment_asset_list);
  }
}
