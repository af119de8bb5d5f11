/*
 * Declares the data-binding type for a layout with a back button, a RecyclerView, a close icon, a
 * divider, a nested action-buttons binding, address and title text views, a loading spinner and a
 * bindable AddressViewModel. The class is abstract: a concrete subclass supplies the constructor's
 * views and implements setViewModel. The static inflate and bind methods create that instance
 * through ViewDataBinding using the fragment_address_poi layout id. Non-deprecated overloads pass
 * DataBindingUtil's default component, and the deprecated ones take a component explicitly.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionButtonsBinding;
import com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel;

public abstract class FragmentAddressPoiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView categorySearchRecyclerView;

  @NonNull
  public final ImageView closePoiAddress;

  @NonNull
  public final View divider;

  /**
   * Typed as ItemPoiActionButtonsBinding rather than a View, so callers go through that binding to
   * reach the included layout's views.
   */
  @NonNull
  public final ItemPoiActionButtonsBinding poiActions;

  @NonNull
  public final MBBody1TextView poiAddress;

  @NonNull
  public final MBLoadingSpinner poiAddressProgressBar;

  @NonNull
  public final MBSubtitle1TextView poiLocationTitle;

  /**
   * Null until a view model is set; getViewModel returns it as last stored.
   */
  @Bindable
  protected AddressViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass tracks.
   */
  protected FragmentAddressPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RecyclerView categorySearchRecyclerView, ImageView closePoiAddress,
      View divider, ItemPoiActionButtonsBinding poiActions, MBBody1TextView poiAddress,
      MBLoadingSpinner poiAddressProgressBar, MBSubtitle1TextView poiLocationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.categorySearchRecyclerView = categorySearchRecyclerView;
    this.closePoiAddress = closePoiAddress;
    this.divider = divider;
    this.poiActions = poiActions;
    this.poiAddress = poiAddress;
    this.poiAddressProgressBar = poiAddressProgressBar;
    this.poiLocationTitle = poiLocationTitle;
  }

  public abstract void setViewModel(@Nullable AddressViewModel viewModel);

  @Nullable
  public AddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddressPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding, which inflates fragment_address_poi and returns its binding
    // typed as this class.
    return ViewDataBinding.<FragmentAddressPoiBinding>inflateInternal(inflater, R.layout.fragment_address_poi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<FragmentAddressPoiBinding>inflateInternal(inflater, R.layout.fragment_address_poi, null, false, component);
  }

  @NonNull
  public static FragmentAddressPoiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressPoiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_address_poi, since the result of ViewDataBinding's bind is
    // cast to this type.
    return (FragmentAddressPoiBinding)bind(component, view, R.layout.fragment_address_poi);
  }
}
