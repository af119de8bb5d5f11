/*
 * Declares the data-binding form of the fragment_asset_picker layout: seven view references,
 * including the add-payment and done buttons, plus a bindable string provider whose setter the
 * concrete subclass supplies. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with the fragment_asset_picker layout id. The overloads without a
 * component argument pass DataBindingUtil's default component.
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
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner;
import com.drasazo.android.R;
import com.drasazo.android.utils.text.CCStringProvider;
import com.drasazo.android.utils.view.WrappingSwipeRefreshLayout;

/**
 * The view fields are final and set once by the subclass constructor, which casts them from the
 * slots that data binding maps from the inflated tree.
 */
public abstract class FragmentAssetPickerBinding extends ViewDataBinding {
  @NonNull
  public final MBSecondaryButton assetPickerAddPayment;

  @NonNull
  public final MBPrimaryButton assetPickerDone;

  @NonNull
  public final RecyclerView assetsRecyclerview;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MBLoadingSpinner progressBar;

  @NonNull
  public final WrappingSwipeRefreshLayout swipeToRefresh;

  /**
   * Read back by getStringProvider and by the subclass when it sets the done button's text; null
   * until a provider is set.
   */
  @Bindable
  protected CCStringProvider mStringProvider;

  protected FragmentAssetPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBSecondaryButton assetPickerAddPayment, MBPrimaryButton assetPickerDone,
      RecyclerView assetsRecyclerview, LinearLayout buttonsLayout, ConstraintLayout main,
      MBLoadingSpinner progressBar, WrappingSwipeRefreshLayout swipeToRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assetPickerAddPayment = assetPickerAddPayment;
    this.assetPickerDone = assetPickerDone;
    this.assetsRecyclerview = assetsRecyclerview;
    this.buttonsLayout = buttonsLayout;
    this.main = main;
    this.progressBar = progressBar;
    this.swipeToRefresh = swipeToRefresh;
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
  public static FragmentAssetPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssetPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged, along with this layout's id.
    return ViewDataBinding.<FragmentAssetPickerBinding>inflateInternal(inflater, R.layout.fragment_asset_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAssetPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssetPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentAssetPickerBinding>inflateInternal(inflater, R.layout.fragment_asset_picker, null, false, component);
  }

  public static FragmentAssetPickerBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssetPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding.bind produces for the view; the result
    // is cast to this type.
    return (FragmentAssetPickerBinding)bind(component, view, R.layout.fragment_asset_picker);
  }
}
